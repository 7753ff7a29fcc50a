/*
 * Merges a catalogs response into CategoryListFragment once the fragment is confirmed attached. It
 * stops the swipe refresh and restores the search cursor. It saves last_sync_time under
 * "category_last_sync", appends each new catalog to sourceList, and copies sourceList into the
 * adapter's all list. Finally it updates the empty view.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * The catalog list of the category screen arrived: its sync time is saved and the catalogs not
 * shown yet are appended after the custom-design row.
 */
public final class CategoryListListener implements Response.Listener<CategoryResponse2> {
    public final CategoryListFragment fragment;

    public CategoryListListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CategoryResponse2 response) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        if (fragment.searchInput != null) {
            fragment.searchInput.setCursorVisible(true);
        }
        if (response != null && response.getData() != null) {
            String syncTime = response.getData().getLastSyncTime();
            if (syncTime != null && !syncTime.isEmpty()) {
                // commit writes the preference synchronously on the calling thread, before the
                // list is merged.
                AppPrefs appPrefs = AppPrefs.getInstance();
                appPrefs.editor.putString("category_last_sync", syncTime);
                appPrefs.editor.commit();
            }
            ArrayList<CatalogItem2> catalogs = response.getCatalogsList();
            if (catalogs != null) {
                // Duplicates are found by catalog id with a linear scan, so each response costs
                // catalogs × sourceList comparisons. A catalog whose id is null never matches and
                // is always appended.
                for (CatalogItem2 catalog : catalogs) {
                    boolean shown = false;
                    for (CatalogItem2 item : fragment.sourceList) {
                        if (item.getCatalogId() != null && item.getCatalogId().equals(catalog.getCatalogId())) {
                            shown = true;
                            break;
                        }
                    }
                    if (!shown) {
                        fragment.sourceList.add(catalog);
                    }
                }
                // The adapter's full list is rebuilt from sourceList instead of appended to, so it
                // keeps exactly sourceList's order and content.
                if (fragment.adapter != null) {
                    fragment.adapter.all.clear();
                    fragment.adapter.all.addAll(fragment.sourceList);
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }
        // One row is the custom-design row, so a size of 2 means at least one catalog is present.
        // A size of 1 leaves the views to updateEmptyView.
        if (fragment.sourceList.size() >= 2 && fragment.emptyView != null && fragment.recyclerView != null) {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
        fragment.updateEmptyView();
    }
}
