package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The catalog sync's request for template ids failed. An expired session (401) gets a new token and
 * the sync goes on; other failures stop it until the next start.
 */
public final class JsonIdsErrorListener implements Response.ErrorListener {
    public final CatalogSyncManager manager;

    public JsonIdsErrorListener(CatalogSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("CatalogSyncManager", "template ids failed: " + (error != null ? error.getMessage() : ""));
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            manager.reportStatus(2);
        }
    }
}
