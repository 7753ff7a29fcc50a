package unnamed;

import com.android.volley.Response;

/**
 * A session token arrived for VideoTimeDialogFragment: it is stored, the wait dialog closes and
 * the music picker opens with it.
 */
public final class MusicLoadListener implements Response.Listener {
    public final VideoTimeDialogFragment fragment;

    public MusicLoadListener(VideoTimeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        String token = PickerResponses.sessionToken((SessionResponse) obj);
        if (fragment.isAdded() && token != null && token.length() > 0) {
            AppPrefs.getInstance().setSessionToken(token);
            fragment.openTrimmer(token);
        }
    }
}
