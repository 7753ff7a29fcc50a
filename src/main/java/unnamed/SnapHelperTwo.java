/*
 * Centre-snapping helper for a RecyclerView that keeps the attached view, so its smooth scroller
 * can use that view's context. Scrolling goes to SnapScroller in mode 1.
 */
package unnamed;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the item nearest the centre, scrolling there with SnapScroller mode 1.
 */
public class SnapHelperTwo extends LinearSnapHelper {
    public RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Returning null means no smooth snap: either the layout manager gives no scroll vectors
        // or the helper was never attached.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) || mRecyclerView == null) {
            return null;
        }
        return new SnapScroller(this, mRecyclerView.getContext(), 1);
    }
}
