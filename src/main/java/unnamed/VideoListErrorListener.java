package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The catalog's videos could not be loaded: an expired session (401) asks for a new token first;
 * otherwise the error view shows (with nothing listed) and the reason is shown as a message.
 */
public final class VideoListErrorListener implements Response.ErrorListener {
    public final VideoListFragment fragment;

    public VideoListErrorListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        PickerResponses.hide(fragment.progressIndicator);
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            fragment.fetchSampleList();
            return;
        }
        VideoListFragment.updateLoadingVisibility(fragment);
        if (error != null && error.getMessage() != null) {
            fragment.showMessage(error.getMessage());
        }
    }
}
