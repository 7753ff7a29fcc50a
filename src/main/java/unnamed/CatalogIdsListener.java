package unnamed;

import android.content.ContentResolver;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;

/**
 * The server named the synced catalogs that it no longer has: their templates and sync rows are
 * removed, and the sync goes on with the template ids.
 */
public final class CatalogIdsListener implements Response.Listener<IdListResponse> {
    public final CatalogSyncManager manager;

    public CatalogIdsListener(CatalogSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(IdListResponse response) {
        if (manager.appContext == null) {
            return;
        }
        ArrayList<Integer> ids = response != null ? response.getIdList() : null;
        if (ids != null && ids.size() > 0) {
            ContentResolver resolver = manager.appContext.getContentResolver();
            for (Integer id : ids) {
                if (id == null) {
                    continue;
                }
                String[] args = {String.valueOf(id)};
                resolver.delete(BusinessCardContentProvider.JSON_URI, "catalog_id = ?", args);
                resolver.delete(BusinessCardContentProvider.SYNC_CATALOG_URI, "sync_catalog_id = ?", args);
            }
        }
        CatalogSyncManager.syncJsonIds(manager);
    }
}
