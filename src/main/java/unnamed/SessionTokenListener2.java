/*
 * Volley success listener for a session-token request. When the response carries a non-empty
 * token, it saves the token in AppPrefs. It then asks the owning CatalogHandler to load the
 * catalog again, using the stored id and reload flag.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener2 implements Response.Listener {
    public final CatalogHandler owner;
    public final Boolean forceReload;
    public final int catalogId;

    @Override
    public final void onResponse(Object result) {
        SessionResponse response = (SessionResponse) result;
        // A null at any level, or an empty token, ends the call silently, and the catalog load is
        // then not repeated. The token is saved before loadCatalogData runs.
        if (response != null) {
            if (response.getResponse() != null) {
                if (response.getResponse().getSessionToken() != null) {
                    String sessiontoken = response.getResponse().getSessionToken();
                    if (sessiontoken != null && sessiontoken.length() > 0) {
                        AppPrefs.getInstance()
                                .setSessionToken(response.getResponse().getSessionToken());
                        Integer catalogId = this.catalogId;
                        this.owner.loadCatalogData(catalogId, this.forceReload);
                    }
                }
            }
        }
    }

    public SessionTokenListener2(CatalogHandler owner, int catalogId, Boolean forceReload) {

        this.owner = owner;
        this.catalogId = catalogId;
        this.forceReload = forceReload;
    }
}
