/*
 * Reacts to a failed category fetch for SoundCategoryFragment, but only while the fragment has an
 * activity and is attached. ApiError codes choose the action, and other errors show a message from
 * DebugLog.errorMessage. The progress indicator is then hidden, and the error view shown if no
 * category ids are loaded.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SoundCategoryErrorListener implements Response.ErrorListener {
    public final SoundCategoryFragment fragment;

    public SoundCategoryErrorListener(SoundCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError response) {
        Log.e("ObSoundCategoryFragment", "getAllCategory ResponseOb:" + response.getMessage());
        SoundCategoryFragment fragment = this.fragment;
        if (fragment.activity != null && fragment.isAdded()) {
            if (response instanceof ApiError) {
                ApiError apiError = (ApiError) response;
                Log.e("ObSoundCategoryFragment", "Status Code: " + apiError.getCode());
                int code = apiError.getCode();
                // Sample paths: 400 sets result 66666 and finishes the activity, then still toasts
                // any non-empty message. A 401 with errCause "abc" stores it as AdsManager's
                // session token and refetches, with no toast. A 500 only toasts.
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
            // A null list counts as empty here, so the error view shows before any category ids
            // have loaded.
            if (fragment.catalogIdList == null || fragment.catalogIdList.size() == 0) {
                fragment.errorView.setVisibility(View.VISIBLE);
            }
        }
    }
}
