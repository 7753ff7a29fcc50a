/*
 * Handles a failed session request for one of three catalog screens. Each constructor sets exactly
 * one fragment field and leaves the others null, so onErrorResponse takes only the branch for that
 * screen. Every branch acts only while the fragment's activity is alive and the fragment is added,
 * so a screen that has already gone is left alone.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

/**
 * A session request of a catalog screen failed: without a token nothing can load, so the
 * screen's progress stops and, when it holds no catalog yet, its error (retry) view shows.
 */
public final class SessionErrorListener implements Response.ErrorListener {
    public final BackgroundFragment backgroundFragment;
    public final HomeFeatureFragment homeFeatureFragment;
    public final StickerCategoryFragment stickerCategoryFragment;

    public SessionErrorListener(BackgroundFragment fragment) {
        this.backgroundFragment = fragment;
        this.homeFeatureFragment = null;
        this.stickerCategoryFragment = null;
    }

    public SessionErrorListener(HomeFeatureFragment fragment) {
        this.backgroundFragment = null;
        this.homeFeatureFragment = fragment;
        this.stickerCategoryFragment = null;
    }

    public SessionErrorListener(StickerCategoryFragment fragment) {
        this.backgroundFragment = null;
        this.homeFeatureFragment = null;
        this.stickerCategoryFragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        if (backgroundFragment != null) {
            BackgroundFragment fragment = backgroundFragment;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                if (fragment.progressIndicator != null) {
                    fragment.progressIndicator.setVisibility(View.GONE);
                }
                // The error view shows only when the catalog list exists and is empty. A screen
                // that already shows catalogs keeps them and only gets the message.
                if (fragment.catalogItems != null && fragment.catalogItems.size() == 0 && fragment.errorView != null) {
                    fragment.errorView.setVisibility(View.VISIBLE);
                    if (fragment.errorProgressBar != null) {
                        fragment.errorProgressBar.setVisibility(View.GONE);
                    }
                }
                fragment.showError(fragment.getString(R.string.err_no_internet_backgrounds));
            }
        } else if (homeFeatureFragment != null) {
            HomeFeatureFragment fragment = homeFeatureFragment;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                // The home screen has no error view of its own here, so both its category and
                // featured sections are refreshed.
                fragment.updateCategoryView();
                fragment.updateFeaturedView();
            }
        } else if (stickerCategoryFragment != null) {
            StickerCategoryFragment fragment = stickerCategoryFragment;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                if (fragment.progressIndicatorText != null) {
                    fragment.progressIndicatorText.setVisibility(View.GONE);
                }
                // setupViewPager is called only when no catalogs were loaded. A screen with
                // catalogs keeps its pager.
                if (fragment.catalogs.size() == 0) {
                    fragment.setupViewPager();
                }
                fragment.showErrorMessage(error.getMessage());
            }
        }
    }
}
