package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener
implements Response.Listener {
    public final RetryState owner;
    public final int requestType;
    public final Boolean forceRefresh;

    public SessionTokenListener(RetryState retryState, int requestType, Boolean forceRefresh) {
        this.owner = retryState;
        this.requestType = requestType;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void onResponse(Object object) {
        SessionResponse sessionResponse = (SessionResponse)object;
        RetryState retryState = this.owner;
        // Stores the token and retries the original request only for a non-empty token. A null
        // response, a null inner response, or a null or empty token stops the refresh spinner and
        // reports failure.
        if (sessionResponse != null && sessionResponse.getResponse() != null && sessionResponse.getResponse().getSessionToken() != null) {
            String sessionToken = sessionResponse.getResponse().getSessionToken();
            if (sessionToken != null && sessionToken.length() > 0) {
                AppPrefs.getInstance().setSessionToken(sessionResponse.getResponse().getSessionToken());
                retryState.retryRequest(this.requestType, this.forceRefresh);
                return;
            }
            retryState.swipeRefreshLayout.setRefreshing(false);
            retryState.onRefreshFailed();
            return;
        }
        retryState.swipeRefreshLayout.setRefreshing(false);
        retryState.onRefreshFailed();
    }
}
