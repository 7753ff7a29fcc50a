/*
 * Volley error callback for VideoToolsFragment's session-token request. It stops the spinner, and
 * when the error has a message and the fragment still has an activity, it shows that message in a
 * short toast.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * No session token could be had for VideoToolsFragment: the spinner goes and the reason shows.
 */
public final class SongListErrorListener implements Response.ErrorListener {
    public final VideoToolsFragment fragment;

    public SongListErrorListener(VideoToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A reply that arrives after the fragment was detached is dropped.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.hideProgressBar();
        if (error != null && error.getMessage() != null && fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
