package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The category list (of the home screen, or of the catalog sync) could not be loaded. An expired
 * session (401) gets a new token first; on the home screen other failures stop the loading and
 * show the stored categories or the retry view.
 */
public final class CategoryErrorListener implements Response.ErrorListener {
    public final HomeFeatureFragment fragment;
    public final CatalogSyncManager manager;
    public final boolean showProgress;

    public CategoryErrorListener(HomeFeatureFragment fragment, boolean showProgress) {
        this.fragment = fragment;
        this.manager = null;
        this.showProgress = showProgress;
    }

    public CategoryErrorListener(CatalogSyncManager manager) {
        this.fragment = null;
        this.manager = manager;
        this.showProgress = false;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        boolean expired = error != null && error.networkResponse != null && error.networkResponse.statusCode == 401;
        if (manager != null) {
            if (expired) {
                manager.reportStatus(0);
            }
            return;
        }
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            fragment.loadDefaultCollection(showProgress);
            return;
        }
        if (fragment.categoryLoading != null) {
            fragment.categoryLoading.setVisibility(View.GONE);
        }
        fragment.updateCategoryView();
    }
}
