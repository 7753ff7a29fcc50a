/*
 * Handles a failed category request for MusicCategoryFragment2. Nothing happens unless the
 * fragment has an activity and is attached. An ApiError is then handled by its status code, and
 * any other error shows a message derived by DebugLog.errorMessage. In every handled case the
 * progress indicator is hidden and, when no category ids are loaded, the error view is shown.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MusicCategoryErrorListener implements Response.ErrorListener {
    public final MusicCategoryFragment2 fragment;

    public MusicCategoryErrorListener(MusicCategoryFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError response) {
            Log.e("ObMusicCategoryFragment", "getAllCategory ResponseOb:" + response.getMessage());
            MusicCategoryFragment2 fragment = this.fragment;
            if (fragment.activity != null && fragment.isAdded()) {
                if (response instanceof ApiError) {
                    ApiError apiError = (ApiError) response;
                    Log.e("ObMusicCategoryFragment", "Status Code: " + apiError.getCode());
                    int code = apiError.getCode();
                    // Code 400 finishes the activity with result code 66666. A 401 retries only
                    // when errCause is non-empty, storing it as the session token before
                    // fetchAllCategories so the retry sees it. A 401 with an empty errCause does
                    // nothing and shows no toast.
                    if (code != 400) {
                        if (code == 401) {
                            String errCause = apiError.getErrCause();
                            if (errCause != null && !errCause.isEmpty()) {
                                AdsManager.getInstance().sessionToken = errCause;
                                fragment.fetchAllCategories();
                            }
                        }
                    } else {
                        fragment.activity.setResult(66666);
                        fragment.activity.finish();
                    }
                    // A 401 never shows the error message
                    if (code != 401 && response.getMessage() != null && !response.getMessage().isEmpty()) {
                        fragment.showErrorToast(response.getMessage());
                    }
                } else {
                    String errorMessage = DebugLog.errorMessage(response);
                    if (errorMessage != null && !errorMessage.isEmpty()) {
                        fragment.showErrorToast(errorMessage);
                    }
                }
                View view = fragment.progressIndicator;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                // This still runs after a 401 retry has been started, and a null list counts as
                // empty.
                if (fragment.catalogIdList == null || fragment.catalogIdList.size() == 0) {
                    fragment.errorView.setVisibility(View.VISIBLE);
                }
            }
    }
}
