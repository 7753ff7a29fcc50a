package unnamed;

import android.content.SharedPreferences;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * The catalogs of the synced sub category arrived: their sync time is saved, and their templates
 * are loaded one catalog after the other, from the first page.
 */
public final class CategoryListener implements Response.Listener<CategoryResponse2> {
    public final CatalogSyncManager manager;

    public CategoryListener(CatalogSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(CategoryResponse2 response) {
        if (manager.appContext == null || response == null || response.getData() == null) {
            return;
        }
        String syncTime = response.getData().getLastSyncTime();
        if (syncTime != null && !syncTime.isEmpty()) {
            AppPrefs appPrefs = AppPrefs.getInstance();
            appPrefs.editor.putString("category_last_sync", syncTime);
            appPrefs.editor.commit();
        }
        ArrayList<CatalogItem2> catalogs = response.getCatalogsList();
        if (catalogs == null || catalogs.size() == 0) {
            return;
        }
        manager.items.clear();
        manager.items.addAll(catalogs);
        manager.results.clear();
        manager.itemIndex = 0;
        manager.page = 1;
        CatalogSyncManager.loadCatalogPage(manager);
    }
}
