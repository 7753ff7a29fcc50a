package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

/**
 * A page of featured layouts could not be loaded: an expired session (401) gets a new token and
 * the page again; otherwise loading stops and the error shows.
 */
public final class PageErrorListener implements Response.ErrorListener {
    public final FeaturedLayoutFragment fragment;
    public final Integer page;
    public final Boolean canLoad;

    public PageErrorListener(FeaturedLayoutFragment fragment, Integer page, Boolean canLoad) {
        this.fragment = fragment;
        this.page = page;
        this.canLoad = canLoad;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isValidContext(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            fragment.fetchFeaturedWithoutAuth(page, canLoad);
            return;
        }
        FeaturedLayoutFragment.stopRefreshing(fragment);
        FeaturedLayoutFragment.onPageLoaded(fragment, page, true);
        if (fragment.bgImageAdapterNEW != null) {
            fragment.bgImageAdapterNEW.isLoading = false;
        }
        FeaturedLayoutFragment.showErrorMessage(fragment, fragment.getString(R.string.err_no_unable_to_connect));
    }
}
