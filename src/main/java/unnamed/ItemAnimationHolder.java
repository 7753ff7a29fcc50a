package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item whose animation the list waits for: its holder, whether the item was removed, and
 * whether its animation is done (BackgroundTask2 type 20).
 */
public final class ItemAnimationHolder {
    public final RecyclerView.ViewHolder holder;
    public boolean removed;
    public boolean done;

    public ItemAnimationHolder(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }
}
