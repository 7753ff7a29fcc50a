/*
 * Handles Volley failures for StickerListFragment requests, doing nothing once the fragment is
 * detached or its activity is gone. It hides the progress indicator, then acts on the error kind.
 * An ApiError with status 401 and a non-empty cause stores that cause as the session token and
 * retries fetchStickerList without showing an error. A 401 with no cause returns silently. Status
 * 400 calls fetchStickerCatalog and then also shows the error view. Other errors are logged and
 * show a no-internet message.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

public final class ElementErrorListener implements Response.ErrorListener {
    public final StickerListFragment fragment;

    public ElementErrorListener(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
        StickerListFragment fragment =  this.fragment;
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {

            fragment.progressIndicator.setVisibility(View.GONE);

            if (error instanceof ApiError) {
                ApiError networkError = (ApiError) error;
                int code = RequestQueueHelper.getStatusCode(networkError);
                // A 400 still falls through to the error view after fetchStickerCatalog starts.
                // Any code other than 400 or 401 goes straight to it.
                if (code != 400) {
                    if (code == 401) {
                        String token = networkError.getErrCause();
                        if (token != null && !token.isEmpty()) {
                            AppPrefs.getInstance().setSessionToken(token);
                            fragment.fetchStickerList();
                        }
                        return;
                    }
                } else {
                    fragment.fetchStickerCatalog();
                }
                networkError.getMessage();
                StickerListFragment.toggleErrorView(fragment);
                fragment.showSelectionHint(error.getMessage());
            } else {
                DebugLog.logError(error);
                // Types 2 and 3 each get their own no-internet string. Any other value gets the
                // graphics message.
                switch (fragment.logoStickerType) {
                    case 2:
                        fragment. showSelectionHint(fragment.getString(R.string.err_no_internet_shapes));
                        break;
                    case 3:
                        fragment.showSelectionHint(fragment.getString(R.string.err_no_internet_text_arts));
                        break;
                    default:
                        fragment.showSelectionHint(fragment.getString(R.string.err_no_internet_graphics));
                }
                StickerListFragment.toggleErrorView(fragment);
            }
        }
    }
}
