package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The catalog list of the category screen could not be loaded: an expired session (401) gets a
 * new token and the list again; otherwise loading stops and the error view shows when there is
 * nothing to show.
 */
public final class CategoryListErrorListener implements Response.ErrorListener {
    public final CategoryListFragment fragment;
    public final boolean showError;

    public CategoryListErrorListener(CategoryListFragment fragment, boolean showError) {
        this.fragment = fragment;
        this.showError = showError;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            fragment.fetchCategories(showError);
            return;
        }
        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        if (fragment.searchInput != null) {
            fragment.searchInput.setCursorVisible(true);
        }
        fragment.updateEmptyView();
    }
}
