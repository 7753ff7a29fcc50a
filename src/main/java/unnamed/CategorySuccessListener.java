package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The home screen's categories from the catalog server (CategoryResponse2): they replace the
 * category list (each with one of the six gradients, in turn), and the sync time is kept for the
 * next request.
 */
public final class CategorySuccessListener implements Response.Listener<CategoryResponse2> {
    public final HomeFeatureFragment fragment;

    public CategorySuccessListener(HomeFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CategoryResponse2 response) {
        HomeFeatureFragment fragment = this.fragment;
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (fragment.categoryLoading != null) {
            fragment.categoryLoading.setVisibility(View.GONE);
        }
        ArrayList<CatalogItem2> catalogs = response != null ? response.getCatalogsList() : null;
        if (catalogs != null && !catalogs.isEmpty()) {
            if (response.getData().getLastSyncTime() != null) {
                SharedPreferences.Editor editor = AppPrefs.getInstance().prefs.edit();
                editor.putString("category_last_sync", response.getData().getLastSyncTime()).apply();
            }
            Gson gson = new Gson();
            fragment.categoryList.clear();
            for (int i = 0; i < catalogs.size(); i++) {
                // Same JSON names (catalog_id, name, compressed_img), so the catalog reads as a
                // category.
                SearchItem item = gson.fromJson(gson.toJsonTree(catalogs.get(i)), SearchItem.class);
                item.setGradient_id(i % 6);
                fragment.categoryList.add(item);
            }
            if (fragment.gradientAdapter != null) {
                fragment.gradientAdapter.notifyDataSetChanged();
            }
        }
        fragment.updateCategoryView();
    }
}
