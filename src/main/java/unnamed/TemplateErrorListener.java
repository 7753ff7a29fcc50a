/*
 * Handles a failed Volley request in one of two constructor-chosen modes: the editor mode logs and
 * shows the activity's error state; the search mode logs, hides the matching loading state,
 * requests the same page again and shows a snackbar. editActivity is checked first, so kind and
 * fragment are then ignored.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

public final class TemplateErrorListener implements Response.ErrorListener {
    public final SearchTagFragment fragment;
    public final int kind;
    public final int page;

    public TemplateErrorListener(SearchTagFragment fragment, int kind, int page) {
        super();
        this.fragment = fragment;
        this.kind = kind;
        this.page = page;
        this.editActivity = null;
    }

    /** The editor screen's template request (page is the json id): failing shows its retry state. */
    public final com.ui.activity.EditActivity editActivity;

    public TemplateErrorListener(com.ui.activity.EditActivity editActivity, int jsonId) {
        this.fragment = null;
        // kind -1 matches neither case of the switch, and the editActivity check returns before
        // the switch is reached.
        this.kind = -1;
        this.page = jsonId;
        this.editActivity = editActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        if (this.editActivity != null) {
            DebugLog.logError(error);
            if (AppUtils.isContextAlive(this.editActivity)) {
                this.editActivity.showErrorState();
            }
            return;
        }
        SearchTagFragment fragment = this.fragment;
        // Nothing runs once the fragment's activity is gone or the fragment is detached, not even
        // logging.
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            Activity activity = fragment.activity;
            DebugLog.logError(error);
            int page = this.page;
            // 0 reloads tags, 1 reloads the sample list for the fragment's current categoryName;
            // any other kind only logs.
            switch (this.kind) {
                case 0: {
                    fragment.hideTagLoadingState();
                    fragment.loadTags(page, true);
                    SearchTagFragment.showTagErrorSnackbar(fragment, fragment.getString(R.string.err_no_internet_popular_tag));
                    break;
                }
                case 1: {
                    fragment.hideSampleLoadingState();
                    fragment.loadSampleList(page, fragment.categoryName, true);
                    SearchTagFragment.showSampleErrorSnackbar(fragment, fragment.getString(R.string.err_no_internet_templates));
                    break;
                }
            }
        }
    }
}
