/*
 * RecyclerView holder for a colour-picker row that looks up its cards, layouts and pro-label
 * images once, when the holder is created. Binding code can then read these fields instead of
 * searching the view tree on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorPickerViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardCanvasColorPicker;
    public final CardView cardColorPicker;
    public final CardView cardTrans;
    public final RelativeLayout laySelectTransColor;
    public final RelativeLayout layTransBorder;
    public final ImageView proLabelCanvasColorPicker;
    public final ImageView proLabelSolidColorPicker;

    /**
     * Each findViewById searches only the given item view, and an id absent from that layout
     * leaves its field null. The holder therefore needs a layout that contains all seven ids.
     */
    public ColorPickerViewHolder(View view) {
        super(view);
        this.cardColorPicker = (CardView) view.findViewById(ControlIds.cardColorPicker);
        this.cardCanvasColorPicker = (CardView) view.findViewById(ControlIds.cardCanvasColorPicker);
        this.laySelectTransColor = (RelativeLayout) view.findViewById(ControlIds.laySelectTransColor);
        this.layTransBorder = (RelativeLayout) view.findViewById(ControlIds.layTransBorder);
        this.cardTrans = (CardView) view.findViewById(ControlIds.cardTrans);
        this.proLabelCanvasColorPicker = (ImageView) view.findViewById(ControlIds.proLabelCanvasColorPicker);
        this.proLabelSolidColorPicker = (ImageView) view.findViewById(ControlIds.proLabelSolidColorPicker);
    }
}
