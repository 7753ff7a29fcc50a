package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The feature cards run in a loop: once the last card is in view the list starts again from the
 * first.
 */
public final class PremiumScrollListener extends RecyclerView.OnScrollListener {
    public final PremiumFragment fragment;
    public final int kind;

    public PremiumScrollListener(PremiumFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx > 0 && !recyclerView.canScrollHorizontally(1)) {
            recyclerView.scrollToPosition(0);
        }
    }
}
