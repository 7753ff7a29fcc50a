/*
 * Lets the user reorder items of a ReorderAdapter list by dragging, with swiping and long-press
 * dragging turned off. onMove moves the dragged item through adjacent swaps and then notifies the
 * adapter and the listener. clearView reports the finished order to the listener once the drag
 * ends.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public final class ListReorderCallback extends ItemTouchCallback {

    public final ReorderAdapter adapter;

    public ListReorderCallback(ReorderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags() {
        return makeFlags(3, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Moving from 1 to 3 swaps 1 with 2 and then 2 with 3. The item lands at 3 and the items
        // between shift back by one, which is the change notifyItemMoved describes.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List items = (List) adapter.items;

        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        adapter.notifyItemMoved(from, to);

        ReorderListener listener = (ReorderListener) adapter.listener;
        if (listener != null) {
            listener.onLayerMoved(from, to);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        ((List) adapter.items).remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The superclass clean-up runs before the listener hears of the final order.
        super.clearView(recyclerView, viewHolder);

        ReorderListener listener = (ReorderListener) adapter.listener;
        if (listener != null) {
            listener.onLayerOrderChanged();
        }
    }
}
