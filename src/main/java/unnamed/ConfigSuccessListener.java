package unnamed;

import com.android.volley.Response;

/**
 * The background picker's session request answered: the token is stored and the catalogs are
 * loaded with the progress shown.
 */
public final class ConfigSuccessListener implements Response.Listener {
    public final BackgroundPickerFragment fragment;

    public ConfigSuccessListener(BackgroundPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        String token = PickerResponses.sessionToken((SessionResponse) obj);
        if (fragment.isAdded() && token != null && token.length() > 0) {
            fragment.storeAuthToken(token);
            fragment.loadCatalogs(Boolean.TRUE);
        }
    }
}
