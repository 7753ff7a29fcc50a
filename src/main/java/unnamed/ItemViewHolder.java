package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one pickable item; its view is disabled for a moment after a click
 * (ClickDispatcher2 action 18) so a double tap picks once.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View v) {
        super(v);
    }
}
