/*
 * Handles a failed Volley request for a fragment: after logging, it stops the pull-to-refresh
 * spinner and turns the error into fragment callbacks. An ApiError with code 401 and a non-empty
 * cause stores that cause as the auth token and retries. Code 400 runs the bad-request handler and
 * then the general failure path, which every other code also takes. Any other error shows a
 * message derived from the error itself.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final ErrorHandlingFragment fragment;

    public ErrorResponseListener(ErrorHandlingFragment errorHandlingFragment) {
        this.fragment = errorHandlingFragment;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        volleyError.getMessage();
        Analytics.logEvent();
        final ErrorHandlingFragment errorHandlingFragment = this.fragment;
        // Nothing beyond logging runs once the activity context is invalid or the fragment is no
        // longer added, so a detached fragment's views are not touched.
        if (!BitmapUtil.isValidContext(errorHandlingFragment.baseActivity) || !errorHandlingFragment.isAdded()) {
            return;
        }
        final SwipeRefreshLayout swipeRefreshLayout = errorHandlingFragment.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (volleyError instanceof ApiError) {
            final ApiError apiError = (ApiError) volleyError;
            apiError.getCode();
            Analytics.logEvent();
            // Case 400 only breaks out of the switch, so it also reaches onRequestFailed and the
            // message below; 401 always returns, and with an empty cause it ends with no retry and
            // no message.
            switch (apiError.getCode()) {
                case 400: {
                    errorHandlingFragment.handleBadRequest(1, 0);
                    break;
                }
                case 401: {
                    final String errorMessage = apiError.getErrCause();
                    if (errorMessage != null && !errorMessage.isEmpty()) {
                        AppPaths.getInstance().authToken = errorMessage;
                        errorHandlingFragment.retryRequest();
                        return;
                    }
                    return;
                }
            }
            apiError.getMessage();
            Analytics.logEvent();
            ErrorHandlingFragment.onRequestFailed(errorHandlingFragment);
            if (apiError.getMessage() != null && !apiError.getMessage().isEmpty()) {
                errorHandlingFragment.showErrorMessage(apiError.getMessage());
            }
        } else {
            final String errorMessage2 = DebugLog.getErrorMessage(volleyError);
            Analytics.logEvent();
            ErrorHandlingFragment.onRequestFailed(errorHandlingFragment);
            if (errorMessage2 != null && !errorMessage2.isEmpty()) {
                errorHandlingFragment.showErrorMessage(errorMessage2);
            }
        }
    }
}
