/*
 * Handles a failed request for one page of featured layouts. Once the fragment is known to be
 * usable, it stops the refresh indicator, reports the requested page back with a false flag, and
 * shows the connection error text.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

/**
 * No session token for the featured layouts: loading stops and the error shows.
 */
public final class FeaturedErrorListener implements Response.ErrorListener {
    public final FeaturedLayoutFragment fragment;
    public final int page;

    public FeaturedErrorListener(FeaturedLayoutFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A detached fragment has no screen to update, so it returns at once.
        if (!AppUtils.isValidContext(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        FeaturedLayoutFragment.stopRefreshing(fragment);
        FeaturedLayoutFragment.onPageLoaded(fragment, page, false);
        FeaturedLayoutFragment.showErrorMessage(fragment, fragment.getString(R.string.err_no_unable_to_connect));
    }
}
