package unnamed;

import com.android.volley.Response;

/**
 * A session token arrived for the catalog sync: it is saved and the step that lacked it runs
 * again (0 categories, 1 a catalog's page, 2 template ids, 3 catalog ids, 4 the first page).
 */
public final class SessionStatusListener implements Response.Listener<SessionResponse> {
    public final CatalogSyncManager manager;
    public final int state;

    public SessionStatusListener(CatalogSyncManager manager, int state) {
        this.manager = manager;
        this.state = state;
    }

    @Override
    public void onResponse(SessionResponse response) {
        String token = response != null ? response.getSessionToken() : null;
        if (token == null || token.isEmpty() || manager.appContext == null) {
            return;
        }
        AppPrefs.getInstance().setSessionToken(token);
        switch (state) {
            case 0:
                manager.syncCategories();
                break;
            case 1:
                CatalogSyncManager.loadCatalogPage(manager);
                break;
            case 2:
                CatalogSyncManager.syncJsonIds(manager);
                break;
            case 3:
                manager.syncCatalogIds();
                break;
            case 4:
                manager.loadFirstPage();
                break;
            default:
                break;
        }
    }
}
