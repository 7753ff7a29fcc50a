/*
 * Handles a failed background-list request. It hides the progress indicator, then either retries,
 * stores a session token or shows the error views and a banner, depending on the error.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

public final class FragmentErrorListener2 implements Response.ErrorListener {
  public final BackgroundListFragment fragment;
  public FragmentErrorListener2(BackgroundListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    volleyError.getMessage();
    var fragment = this.fragment;
    // Nothing happens once the activity is gone or the fragment is detached.
    if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
      var pb = fragment.progressIndicator;
      if (pb != null) pb.setVisibility(View.GONE);
      if (volleyError instanceof ApiError) {
        var apiError = (ApiError) volleyError;
        switch (ErrorUtils.getStatusCode(apiError)) {
          // A 400 fetches the catalog, then falls through to the default error display.
          case 400:
            fragment.fetchCatalog();
            // falls through
          default:
            apiError.getMessage();
            BackgroundListFragment.refreshErrorViews(fragment);
            fragment.showBannerAd(volleyError.getMessage());
            return;
          // A 401 stores the error cause as the session token when it is non-empty and requests
          // the list again, without showing an error.
          case 401:
            String authToken = apiError.getErrCause();
            if (authToken != null && !authToken.isEmpty()) {
              AppPrefs.getInstance().setSessionToken(authToken);
            }
            fragment.requestBackgroundList();
            return;
        }

      } else {
        // Any Volley error that is not an ApiError shows the no-internet message.
        DebugLog.logError(volleyError);
        fragment.showBannerAd(fragment.getString(R.string.err_no_internet_backgrounds));
        BackgroundListFragment.refreshErrorViews(fragment);
      }
    }
  }
}
