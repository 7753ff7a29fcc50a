package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * No session token could be had for VideoTimeDialogFragment: the wait dialog closes and the
 * reason is shown.
 */
public final class MusicErrorListener implements Response.ErrorListener {
    public final VideoTimeDialogFragment fragment;

    public MusicErrorListener(VideoTimeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        if (AppUtils.isContextAlive(fragment.getActivity()) && fragment.isAdded() && error != null && error.getMessage() != null) {
            Toast.makeText(fragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
