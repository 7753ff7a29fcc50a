package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The catalog sync's request for the first page failed. An expired session (401) gets a new token and
 * the sync goes on; other failures stop it until the next start.
 */
public final class FirstPageErrorListener implements Response.ErrorListener {
    public final CatalogSyncManager manager;

    public FirstPageErrorListener(CatalogSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("CatalogSyncManager", "the first page failed: " + (error != null ? error.getMessage() : ""));
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            manager.reportStatus(4);
        }
    }
}
