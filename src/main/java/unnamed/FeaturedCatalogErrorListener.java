package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The home screen's catalogs could not be loaded. An expired session (401) gets a new token and
 * the request again; otherwise the cached lists, if any, or the error view show.
 */
public final class FeaturedCatalogErrorListener implements Response.ErrorListener {
    public final HomeFeatureFragment fragment;
    public final Boolean featuredCategory;

    public FeaturedCatalogErrorListener(HomeFeatureFragment fragment, Boolean featuredCategory) {
        this.fragment = fragment;
        this.featuredCategory = featuredCategory;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            fragment.loadDefaultFeatured(featuredCategory);
            return;
        }
        HomeFeatureFragment.refreshFeaturedList(fragment);
        HomeFeatureFragment.refreshCollectionList(fragment);
    }
}
