package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * No session token for the home screen's category list: its loading stops and, with too few
 * categories, the retry view shows.
 */
public final class CollectionSessionErrorListener implements Response.ErrorListener {
    public final HomeFeatureFragment fragment;

    public CollectionSessionErrorListener(HomeFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            if (fragment.categoryLoading != null) {
                fragment.categoryLoading.setVisibility(View.GONE);
            }
            fragment.updateCategoryView();
        }
    }
}
