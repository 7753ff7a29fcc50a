package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drag state of a list whose rows can be dragged and swiped away: the row being dragged, where
 * its drag started and how far it moved, the list's edge scrolling (TaskRunner kind 10 runs it
 * each frame), and the rows still animating back after a swipe (BackgroundTask2 kind 20 hands a
 * finished swipe to the animator once they are done).
 */
public class AppSettings {
    public RecyclerView recyclerView;
    public RecyclerView.ViewHolder selected;
    public float selectedStartX;
    public float selectedStartY;
    public float dx;
    public float dy;
    // Long.MIN_VALUE while the list is not scrolling at an edge.
    public long dragScrollStartTime = Long.MIN_VALUE;
    public Rect tmpRect;
    public DragCallback callback;
    public Runnable scrollRunnable;
    // ItemAnimationHolder entries of the rows animating back.
    public final List items = new ArrayList();
    public SwipeAnimator animator;

    /**
     * Swaps the dragged row with the row now under its centre, when the callback allows it.
     */
    public void moveIfNecessary(RecyclerView.ViewHolder viewHolder) {
        if (recyclerView == null || recyclerView.isLayoutRequested()) {
            return;
        }
        View itemView = viewHolder.itemView;
        float centerX = selectedStartX + dx + itemView.getWidth() / 2f;
        float centerY = selectedStartY + dy + itemView.getHeight() / 2f;
        View under = recyclerView.findChildViewUnder(centerX, centerY);
        if (under == null || under == itemView) {
            return;
        }
        RecyclerView.ViewHolder target = recyclerView.getChildViewHolder(under);
        if (target == null || target.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION
                || viewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        callback.onMove(recyclerView, viewHolder, target);
    }

    /**
     * The list's drag rules.
     */
    public interface DragCallback {
        /**
         * How far to scroll the list this frame while the dragged row (viewSize long) is
         * outOfBounds pixels past an edge, msSinceStart after the edge was reached.
         */
        int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int outOfBounds, long msSinceStart);

        /**
         * Moves the dragged row to the target's place; true when it moved.
         */
        boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);
    }

    /**
     * Finishes a swipe once its row has animated out.
     */
    public interface SwipeAnimator {
        void dispatch(RecyclerView.ViewHolder viewHolder);
    }
}
