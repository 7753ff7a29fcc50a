package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback of the audio lists in a shorter form: subclasses give fixed movement
 * flags, handle a move between two holders and a swipe, and may act when an item is picked up,
 * moved or released. By default a swiped item is handed to deleteSwipedItem.
 */
public abstract class ItemTouchCallback extends ItemTouchHelper.Callback {

    public static int makeFlags(int dragFlags, int swipeFlags) {
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /** Movement flags of every item; makeMovementFlags(drag, swipe). */
    public int getMovementFlags() {
        return getDefaultMovementFlags();
    }

    public int getDefaultMovementFlags() {
        return 0;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return getMovementFlags();
    }

    public void onMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        onMove(viewHolder, target);
        onMoved(viewHolder, target);
        return true;
    }

    public void onMoved(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    }

    public void onSwiped(RecyclerView.ViewHolder viewHolder) {
        deleteSwipedItem(viewHolder);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        onSwiped(viewHolder);
    }

    public void deleteSwipedItem(RecyclerView.ViewHolder viewHolder) {
    }

    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder) {
    }

    public void onItemReleased(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder == null) {
            return;
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            onItemReleased(viewHolder);
        } else {
            onSelectedChanged(viewHolder);
        }
    }
}
