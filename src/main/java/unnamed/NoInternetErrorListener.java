/*
 * Volley error listener for a DownloadFragment request. If the fragment's activity is still valid
 * and the fragment is attached, it hides the progress indicator, records an error for its request
 * code, logs the error and shows a short no-internet Snackbar.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

public final class NoInternetErrorListener implements Response.ErrorListener {
    public final DownloadFragment fragment;
    public final int requestCode;

    public NoInternetErrorListener(DownloadFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        DownloadFragment fragment = this.fragment;
        if (Logger2.isActivityValid(fragment.activity) && fragment.isAdded()) {
            fragment.hideProgress();
            DownloadFragment.updateErrorState(fragment, this.requestCode, true);
            DebugLog.logError(volleyError);
            int messageRes = StringIds.ob_cs_err_no_internet;
            // rootView may be null even while the fragment is attached, and the Snackbar needs a
            // view to attach to; -1 is Snackbar.LENGTH_SHORT.
            if (fragment.rootView != null && Logger2.isActivityValid(fragment.activity)) {
                Snackbar.make(fragment.rootView, messageRes, -1).show();
            }
        }
    }
}
