package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

/**
 * A page of search tags could not be loaded: an expired session (401) gets a new token and the
 * page again; otherwise the list stops loading and the error shows.
 */
public final class TagErrorListener implements Response.ErrorListener {
    public final SearchTagFragment fragment;
    public final int page;
    public final Boolean reload;

    public TagErrorListener(SearchTagFragment fragment, int page, Boolean reload) {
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
            fragment.requestUnauthenticatedList(0, page, reload);
            return;
        }
        SearchTagFragment.stopTagRefreshing(fragment);
        SearchTagFragment.finishTagLoading(fragment, page, true);
        SearchTagFragment.showTagErrorSnackbar(fragment, fragment.getString(R.string.err_no_unable_to_connect));
    }
}
