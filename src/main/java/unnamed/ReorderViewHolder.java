/*
 * Finds the views of one card_audio_item row once, when the holder is created, so each bind in
 * ReorderAdapter sets text and toggles without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

/**
 * Holder for one audio row of ReorderAdapter (R.layout.card_audio_item).
 */
public final class ReorderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView durationText;
    /**
     * ReorderAdapter makes this visible for a layer row only when its layerToggles is set, and
     * gone otherwise.
     */
    public final View layerToggles;
    public final CheckBox hiddenBox;
    public final CheckBox lockedBox;

    public ReorderViewHolder(View v) {
        super(v);
        this.titleText = (TextView) v.findViewById(R.id.txtTitle);
        this.durationText = (TextView) v.findViewById(R.id.txtDuration);
        this.layerToggles = v.findViewById(R.id.layLayerToggles);
        this.hiddenBox = v.findViewById(R.id.chkLayerHidden);
        this.lockedBox = v.findViewById(R.id.chkLayerLocked);
    }
}
