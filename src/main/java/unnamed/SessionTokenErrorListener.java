/*
 * Handles a failed session request for one of three list screens. Only the constructor's fragment
 * is non-null, and that decides the branch. Each branch checks that the screen's activity is still
 * alive before touching any views.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

/**
 * A list screen's session request failed: its progress stops and, with an empty list, its error
 * (retry) view shows with the no-connection message.
 */
public final class SessionTokenErrorListener implements Response.ErrorListener {
    public final BackgroundListFragment backgroundListFragment;
    public final CategoryListFragment categoryListFragment;
    public final StickerListFragment2 stickerListFragment;

    public SessionTokenErrorListener(BackgroundListFragment fragment) {
        this.backgroundListFragment = fragment;
        this.categoryListFragment = null;
        this.stickerListFragment = null;
    }

    public SessionTokenErrorListener(CategoryListFragment fragment) {
        this.backgroundListFragment = null;
        this.categoryListFragment = fragment;
        this.stickerListFragment = null;
    }

    public SessionTokenErrorListener(StickerListFragment2 fragment) {
        this.backgroundListFragment = null;
        this.categoryListFragment = null;
        this.stickerListFragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        if (backgroundListFragment != null) {
            BackgroundListFragment fragment = backgroundListFragment;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                // The progress indicator is hidden first. refreshErrorViews then decides which
                // views show, and finally the no-internet backgrounds string goes to showBannerAd.
                PickerResponses.hide(fragment.progressIndicator);
                BackgroundListFragment.refreshErrorViews(fragment);
                fragment.showBannerAd(fragment.getString(R.string.err_no_internet_backgrounds));
            }
        } else if (categoryListFragment != null) {
            CategoryListFragment fragment = categoryListFragment;
            // updateEmptyView shows the retry view only while the fragment's views exist.
            if (AppUtils.isContextAlive(fragment.activity)) {
                // Unlike the other two branches, this one does not check isAdded, because
                // updateEmptyView checks the fragment's views itself.
                fragment.updateEmptyView();
            }
        } else if (stickerListFragment != null) {
            StickerListFragment2 fragment = stickerListFragment;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                // The sticker list follows the same order as the backgrounds branch: hide
                // progressText, update the error view, then pass the no-internet graphics string
                // to showAdBanner.
                PickerResponses.hide(fragment.progressText);
                StickerListFragment2.updateErrorView(fragment);
                fragment.showAdBanner(fragment.getString(R.string.err_no_internet_graphics));
            }
        }
    }
}
