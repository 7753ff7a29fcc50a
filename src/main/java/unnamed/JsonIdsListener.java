package unnamed;

import android.content.ContentResolver;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;

/**
 * The server named the stored templates that it no longer has: they are removed, and the sync
 * goes on with the categories.
 */
public final class JsonIdsListener implements Response.Listener<IdListResponse> {
    public final CatalogSyncManager manager;

    public JsonIdsListener(CatalogSyncManager manager) {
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
                if (id != null) {
                    resolver.delete(BusinessCardContentProvider.JSON_URI, "json_id = ?", new String[]{String.valueOf(id)});
                }
            }
        }
        manager.syncCategories();
    }
}
