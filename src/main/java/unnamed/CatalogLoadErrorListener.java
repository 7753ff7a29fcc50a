package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The stock-video catalogs could not be loaded: an expired session (401) gets a new token first;
 * otherwise only "Pick Your Own" is offered and, with no catalog at all, the error view shows.
 */
public final class CatalogLoadErrorListener implements Response.ErrorListener {
    public final SearchCatalogFragment fragment;
    public final Boolean showProgress;

    public CatalogLoadErrorListener(SearchCatalogFragment fragment, Boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            fragment.loadGuestCatalogs();
            return;
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (fragment.catalogList.isEmpty() && fragment.errorView != null) {
            fragment.errorView.setVisibility(View.VISIBLE);
            if (fragment.errorProgressBar != null) {
                fragment.errorProgressBar.setVisibility(View.GONE);
            }
        }
        fragment.rebuildTabs();
    }
}
