/*
 * Handles a failed Volley template request. When the owning CatalogHandler's context is alive and
 * it is added, the listener logs the error, reports a load failure for the stored template type,
 * and shows a no-internet snackbar only while the fragment is visible to the user.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

public final class TemplateLoadErrorListener implements Response.ErrorListener {
    public final CatalogHandler fragment;
    public final int templateType;

    public TemplateLoadErrorListener(CatalogHandler fragment, int templateType) {
        this.fragment = fragment;
        this.templateType = templateType;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
        CatalogHandler frag = this.fragment;
        // The check is skipped's opposite: nothing at all happens once the context is gone or the
        // handler is detached, including the string lookup and the snackbar.
        if (AppUtils.isContextAlive(frag.context) && frag.isAdded()) {
            DebugLog.logError(error);
            CatalogHandler.handleLoadFailure(frag, this.templateType, true);
            String msg = frag.getString(R.string.err_no_internet_templates);
            // The failure is recorded either way, but the message is shown only to a visible
            // fragment.
            if (frag.getUserVisibleHint()) {
                AppUtils.showSnackbarText(frag.host, frag.rootView, msg);
            }
        }
    }
}
