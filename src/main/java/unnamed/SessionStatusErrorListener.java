package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * No session token for the catalog sync: the sync stops until the next start.
 */
public final class SessionStatusErrorListener implements Response.ErrorListener {
    public final CatalogSyncManager manager;

    public SessionStatusErrorListener(CatalogSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("CatalogSyncManager", "session request failed: " + (error != null ? error.getMessage() : ""));
    }
}
