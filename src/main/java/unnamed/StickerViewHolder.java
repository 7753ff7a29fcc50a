/*
 * RecyclerView holder wrapping one item view, with a label field that the constructor leaves null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public StickerViewHolder(View itemView){
        super(itemView);
    }

    public TextView label;
}
