package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

/**
 * The sticker list request of StickerListFragment2 failed. A 401 carries a fresh token: it is
 * stored and the list asked again; a 400 asks for a new session; otherwise the error view and
 * message show.
 */
public final class StickerListErrorListener implements Response.ErrorListener {
    public final StickerListFragment2 fragment;

    public StickerListErrorListener(StickerListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        StickerListFragment2 fragment = this.fragment;
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        PickerResponses.hide(fragment.progressText);
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            int code = ErrorUtils.getStatusCode(apiError);
            if (code == 401) {
                String token = apiError.getErrCause();
                if (token != null && !token.isEmpty()) {
                    AppPrefs.getInstance().setSessionToken(token);
                    fragment.fetchStickerList();
                }
                return;
            }
            if (code == 400) {
                fragment.fetchStickerCatalogs();
            }
            StickerListFragment2.updateErrorView(fragment);
            fragment.showAdBanner(error.getMessage());
        } else {
            StickerListFragment2.updateErrorView(fragment);
            fragment.showAdBanner(fragment.getString(R.string.err_no_internet_graphics));
        }
    }
}
