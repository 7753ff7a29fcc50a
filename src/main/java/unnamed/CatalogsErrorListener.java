/*
 * Handles a failed session-token request of SearchCatalogFragment. It neither retries nor rebuilds
 * the tabs; it only ends the loading state.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * No session token for the stock-video search: loading stops and, with no catalog, the error
 * view shows.
 */
public final class CatalogsErrorListener implements Response.ErrorListener {
    public final SearchCatalogFragment fragment;

    public CatalogsErrorListener(SearchCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        // The error view appears only when nothing was loaded earlier, so catalogs already shown
        // stay usable. Its own progress bar is hidden so the view does not look busy.
        if (fragment.catalogList.isEmpty() && fragment.errorView != null) {
            fragment.errorView.setVisibility(View.VISIBLE);
            if (fragment.errorProgressBar != null) {
                fragment.errorProgressBar.setVisibility(View.GONE);
            }
        }
    }
}
