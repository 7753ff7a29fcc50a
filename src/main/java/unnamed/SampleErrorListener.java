package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

/**
 * A page of found templates could not be loaded: an expired session (401) gets a new token and
 * the page again; otherwise the list stops loading and the error shows.
 */
public final class SampleErrorListener implements Response.ErrorListener {
    public final SearchTagFragment fragment;
    public final int page;
    public final Boolean reload;

    public SampleErrorListener(SearchTagFragment fragment, int page, Boolean reload) {
        this.fragment = fragment;
        this.page = page;
        this.reload = reload;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            fragment.requestUnauthenticatedList(1, page, reload);
            return;
        }
        SearchTagFragment.stopSampleRefreshing(fragment);
        SearchTagFragment.finishSampleLoading(fragment, page, true);
        SearchTagFragment.showSampleErrorSnackbar(fragment, fragment.getString(R.string.err_no_unable_to_connect));
    }
}
