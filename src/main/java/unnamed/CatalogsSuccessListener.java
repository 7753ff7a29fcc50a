/*
 * Continues the stock-video search once a session token comes back. The token is checked and
 * stored with saveAuthToken, and then loadCatalogs(true) requests the catalogs.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

/**
 * A session token arrived for the stock-video search: it is saved and the catalogs are loaded.
 */
public final class CatalogsSuccessListener implements Response.Listener<SessionResponse> {
    public final SearchCatalogFragment fragment;

    public CatalogsSuccessListener(SearchCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(SessionResponse response) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        String token = response != null ? response.getSessionToken() : null;
        // A null or empty token shows the error view and returns, so loadCatalogs never runs
        // without a token.
        if (token == null || token.isEmpty()) {
            if (fragment.errorView != null) {
                fragment.errorView.setVisibility(View.VISIBLE);
            }
            return;
        }
        fragment.saveAuthToken(token);
        fragment.loadCatalogs(true);
    }
}
