/*
 * Ties one FeaturedCollectionsFragment to a click action chosen at construction; the fragment's
 * fields are read at click time, not when the listener is created.
 */
package unnamed;

import android.view.View;

public final class ErrorRetryClickListener implements View.OnClickListener {
    public final int action;

    public final FeaturedCollectionsFragment fragment;

    public ErrorRetryClickListener(FeaturedCollectionsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // 0 scrolls the list back to the top, anything else retries loading
    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                // If the list view does not exist yet, the scroll click does nothing.
                if (this.fragment.recyclerAllFeaturedLayImg != null) {
                    this.fragment.recyclerAllFeaturedLayImg.scrollToPosition(0);
                    return;
                }
                break;
            default:
                // The progress bar is shown before the static retry starts loading again.
                this.fragment.errorProgressBar.setVisibility(View.VISIBLE);
                FeaturedCollectionsFragment.retryLoadFeatured(this.fragment);
        }

    }
}
