/*
 * Volley error callback for VideoListFragment that ends its waiting state.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * No session token could be had for VideoListFragment: its error view shows.
 */
public final class SampleListErrorListener implements Response.ErrorListener {
    public final VideoListFragment fragment;

    public SampleListErrorListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dropped once the activity is gone or the fragment is detached.
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            PickerResponses.hide(fragment.progressIndicator);
            // Runs after the indicator is hidden, so visibility is recomputed without it.
            VideoListFragment.updateLoadingVisibility(fragment);
        }
    }
}
