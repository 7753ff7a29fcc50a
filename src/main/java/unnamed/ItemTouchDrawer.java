package unnamed;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a dragged or swiped card the way ItemTouchHelper does by default (raised elevation while
 * active, translated by the offsets); used on the card inside a row instead of the row itself.
 */
public final class ItemTouchDrawer {
    public static final ItemTouchDrawer INSTANCE = new ItemTouchDrawer();

    public void onDraw(RecyclerView recyclerView, View view, float dX, float dY, boolean isCurrentlyActive) {
        // The default drawer reads no canvas: it only sets elevation and translation.
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(null, recyclerView, view, dX, dY, ItemTouchHelper.ACTION_STATE_SWIPE, isCurrentlyActive);
    }
}
