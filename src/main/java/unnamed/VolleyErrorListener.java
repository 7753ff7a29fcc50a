/*
 * Volley error callback bound to one ErrorHandlingFragment: it flushes Analytics, then hides the
 * fragment's progress and shows a message built from the error, but only while the fragment's
 * activity is alive and the fragment is still added.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener implements Response.ErrorListener {
    public final ErrorHandlingFragment fragment;

    public VolleyErrorListener(ErrorHandlingFragment errorHandlingFragment) {
        this.fragment = errorHandlingFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        Analytics.flush();
        ErrorHandlingFragment errorHandlingFragment = this.fragment;
        if (BitmapUtil.isAlive(errorHandlingFragment.activity) && errorHandlingFragment.isAdded()) {
            ErrorHandlingFragment.hideProgress(errorHandlingFragment);
            errorHandlingFragment.showError(DebugLog.getErrorMessage(volleyError));
        }
    }
}
