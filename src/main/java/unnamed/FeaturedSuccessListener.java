/*
 * Handles a successful session-token response for the featured layouts page. Nothing happens once
 * the fragment has left its activity. A non-empty token is stored in AppPrefs, and the same page
 * is then loaded again with the same progress flag. A missing or empty token stops the refresh and
 * reports the page as not loaded.
 */
package unnamed;

import com.android.volley.Response;

/**
 * A session token arrived for the featured layouts: it is saved and the page is loaded.
 */
public final class FeaturedSuccessListener implements Response.Listener<SessionResponse> {
    public final FeaturedLayoutFragment fragment;
    public final int page;
    public final Boolean updateProgress;

    public FeaturedSuccessListener(FeaturedLayoutFragment fragment, int page, Boolean updateProgress) {
        this.fragment = fragment;
        this.page = page;
        this.updateProgress = updateProgress;
    }

    @Override
    public void onResponse(SessionResponse response) {
        // The fragment may have been detached while the request was in flight, so its views and
        // activity are checked before use.
        if (!AppUtils.isValidContext(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        String token = response != null ? response.getSessionToken() : null;
        if (token == null || token.isEmpty()) {
            FeaturedLayoutFragment.stopRefreshing(fragment);
            FeaturedLayoutFragment.onPageLoaded(fragment, page, false);
            return;
        }
        AppPrefs.getInstance().setSessionToken(token);
        fragment.loadPage(page, updateProgress);
    }
}
