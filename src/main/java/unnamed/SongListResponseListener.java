/*
 * Volley success callback for VideoToolsFragment's session-token request. It hides the spinner,
 * reads the token from the SessionResponse, saves it in AppPrefs and opens the result screen with
 * it.
 */
package unnamed;

import com.android.volley.Response;

/**
 * A session token arrived for VideoToolsFragment: it is stored and the music picker opens.
 */
public final class SongListResponseListener implements Response.Listener {
    public final VideoToolsFragment fragment;

    public SongListResponseListener(VideoToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.hideProgressBar();
        String token = PickerResponses.sessionToken((SessionResponse) obj);
        // With a null or empty token the screen stays as it is, and the spinner is already hidden.
        if (token != null && token.length() > 0) {
            AppPrefs.getInstance().setSessionToken(token);
            fragment.showResultScreen(token);
        }
    }
}
