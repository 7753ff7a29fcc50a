/*
 * Receives a session response for one of two list screens, saves the token from it to the app
 * preferences and then repeats that screen's list request. Each constructor sets exactly one of
 * the two fragment fields, so onResponse only ever runs one branch.
 */
package unnamed;

import com.android.volley.Response;

/**
 * A list screen's session request answered: the token is stored and the list is asked again.
 */
public final class SessionTokenResponseListener implements Response.Listener {
    public final BackgroundListFragment backgroundListFragment;
    public final StickerListFragment2 stickerListFragment;

    public SessionTokenResponseListener(BackgroundListFragment fragment) {
        this.backgroundListFragment = fragment;
        this.stickerListFragment = null;
    }

    public SessionTokenResponseListener(StickerListFragment2 fragment) {
        this.backgroundListFragment = null;
        this.stickerListFragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        String token = PickerResponses.sessionToken((SessionResponse) obj);
        if (backgroundListFragment != null) {
            // Nothing is saved or requested when the fragment is no longer added or the token is
            // null or empty, so in that case no second list request follows.
            if (backgroundListFragment.isAdded() && token != null && token.length() > 0) {
                AppPrefs.getInstance().setSessionToken(token);
                backgroundListFragment.requestBackgroundList();
            }
        } else if (stickerListFragment != null) {
            if (stickerListFragment.isAdded() && token != null && token.length() > 0) {
                AppPrefs.getInstance().setSessionToken(token);
                stickerListFragment.fetchStickerList();
            }
        }
    }
}
