/*
 * Volley response listener built by one of two constructors: the first binds a catalog handler
 * with a request type and refresh flag, the second binds a category list fragment, stores its flag
 * in the same field and fixes the request type at 0. onResponse picks its path by which target is
 * set. A usable token is written to app preferences before the request reruns; anything else goes
 * to the handler's failure path or, for the fragment, stops its refresh spinner and updates its
 * empty view.
 */
package unnamed;

import com.android.volley.Response;

/**
 * A session token arrived for a screen that lacked one: it is saved and the screen's request is
 * made again (the home pager's catalog page, or the category screen's catalog list).
 */
public final class SessionTokenListener
implements Response.Listener {
    public final CatalogHandler owner;
    public final CategoryListFragment categoryListFragment;
    public final int requestType;
    public final Boolean forceRefresh;

    public SessionTokenListener(CatalogHandler retryState, int requestType, Boolean forceRefresh) {
        this.owner = retryState;
        this.categoryListFragment = null;
        this.requestType = requestType;
        this.forceRefresh = forceRefresh;
    }

    public SessionTokenListener(CategoryListFragment fragment, boolean showError) {
        this.owner = null;
        this.categoryListFragment = fragment;
        this.requestType = 0;
        // The boolean is autoboxed into the Boolean field and handed back to getAllLiveCategory on
        // retry.
        this.forceRefresh = showError;
    }

    @Override
    public final void onResponse(Object object) {
        SessionResponse sessionResponse = (SessionResponse)object;
        // Only the fragment constructor sets this field, so a non-null value selects the fragment
        // path.
        if (categoryListFragment != null) {
            onCategoryListToken(sessionResponse);
            return;
        }
        CatalogHandler retryState = this.owner;
        // A null response, a null inner response or a null token all fall through to
        // handleLoadFailure.
        if (sessionResponse != null && sessionResponse.getResponse() != null && sessionResponse.getResponse().getSessionToken() != null) {
            String sessionToken = sessionResponse.getResponse().getSessionToken();
            // An empty token string also counts as a failure.
            if (sessionToken != null && sessionToken.length() > 0) {
                AppPrefs.getInstance().setSessionToken(sessionResponse.getResponse().getSessionToken());
                retryState.loadCatalogData(this.requestType, this.forceRefresh);
                return;
            }
            CatalogHandler.handleLoadFailure(retryState, this.requestType, this.forceRefresh);
            return;
        }
        CatalogHandler.handleLoadFailure(retryState, this.requestType, this.forceRefresh);
    }

    private void onCategoryListToken(SessionResponse sessionResponse) {
        CategoryListFragment fragment = this.categoryListFragment;
        // The fragment path reads the token from the response object itself, not from its inner
        // response, and treats a null response as no token.
        String sessionToken = sessionResponse != null ? sessionResponse.getSessionToken() : null;
        if (sessionToken != null && sessionToken.length() > 0) {
            AppPrefs.getInstance().setSessionToken(sessionToken);
            fragment.getAllLiveCategory(this.forceRefresh);
            return;
        }
        // The spinner is stopped only when the fragment has a swipe refresh view; the empty view
        // is updated either way.
        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        fragment.updateEmptyView();
    }
}
