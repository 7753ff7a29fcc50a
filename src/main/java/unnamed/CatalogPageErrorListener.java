package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The catalog sync's request for a catalog's page failed. An expired session (401) gets a new token and
 * the sync goes on; other failures stop it until the next start.
 */
public final class CatalogPageErrorListener implements Response.ErrorListener {
    public final CatalogSyncManager manager;

    public CatalogPageErrorListener(CatalogSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("CatalogSyncManager", "a catalog's page failed: " + (error != null ? error.getMessage() : ""));
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            manager.reportStatus(1);
        }
    }
}
