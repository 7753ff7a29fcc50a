package unnamed;

import android.view.View;

/**
 * Buttons of the featured-layouts list: 0 scrolls back to the top, 1 (the error view) loads the
 * first page again.
 */
public final class ClickListener implements View.OnClickListener {
    public final FeaturedLayoutFragment fragment;
    public final int kind;

    public ClickListener(FeaturedLayoutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            if (fragment.recyclerAllFeaturedLayImg != null) {
                fragment.recyclerAllFeaturedLayImg.smoothScrollToPosition(0);
            }
            return;
        }
        FeaturedLayoutFragment.hideErrorView(fragment);
        FeaturedLayoutFragment.reloadFirstPage(fragment);
    }
}
