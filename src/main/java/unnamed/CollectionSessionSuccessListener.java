package unnamed;

import com.android.volley.Response;

/**
 * A session token arrived for the home screen's category list: it is saved and the categories
 * are requested again.
 */
public final class CollectionSessionSuccessListener implements Response.Listener<SessionResponse> {
    public final HomeFeatureFragment fragment;
    public final boolean showProgress;

    public CollectionSessionSuccessListener(HomeFeatureFragment fragment, boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public void onResponse(SessionResponse response) {
        String token = response != null ? response.getSessionToken() : null;
        if (token == null || token.isEmpty()) {
            fragment.updateCategoryView();
            return;
        }
        AppPrefs.getInstance().setSessionToken(token);
        if (AppUtils.isContextAlive(fragment.activity)) {
            fragment.getAllLiveCategory(showProgress);
        }
    }
}
