/*
 * Handles a successful stock-video catalogs response for SearchCatalogFragment. Once the fragment
 * is known to be attached, it hides the progress indicator, replaces catalogList with the server's
 * list, hides the error view and rebuilds the tabs.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

/**
 * The stock-video catalogs arrived: they become the search screen's tabs, after "Pick Your Own".
 */
public final class CatalogLoadListener implements Response.Listener<CatalogResponse> {
    public final SearchCatalogFragment fragment;

    public CatalogLoadListener(SearchCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CatalogResponse response) {
        // A response that arrives after the activity ended or the fragment detached is dropped, so
        // no stale view is touched.
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        // With no usable list, the previous catalogs stay, and the tabs are still rebuilt from
        // them.
        if (response != null && response.getData() != null && response.getData().getCatalogList() != null) {
            fragment.catalogList.clear();
            fragment.catalogList.addAll(response.getData().getCatalogList());
        }
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.GONE);
        }
        fragment.rebuildTabs();
    }
}
