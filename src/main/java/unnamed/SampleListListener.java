package unnamed;

import com.android.volley.Response;

/**
 * A new session token arrived for VideoListFragment: it is stored and the catalog's videos are
 * asked for again.
 */
public final class SampleListListener implements Response.Listener {
    public final VideoListFragment fragment;

    public SampleListListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        String token = PickerResponses.sessionToken((SessionResponse) obj);
        if (fragment.isAdded() && token != null && token.length() > 0) {
            AppPrefs.getInstance().setSessionToken(token);
            fragment.fetchCatalogVideos();
        }
    }
}
