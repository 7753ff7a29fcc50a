/*
 * A pager snap helper that keeps the list it is attached to, so that it can build its own smooth
 * scroller from that list's context.
 */
package unnamed;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps one page at a time with a quick scroll (SnapScroller mode 0: at most 100 ms).
 */
public class FastSnapHelper extends PagerSnapHelper {
    public RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Returns null when the layout manager cannot give a scroll direction or no list is
        // attached yet, since the scroller needs both.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) || mRecyclerView == null) {
            return null;
        }
        return new SnapScroller(this, mRecyclerView.getContext(), 0);
    }
}
