/*
 * Handles a failed Volley request made by a StickerCategoryFragment. Errors are acted on only
 * while the fragment's activity is alive and the fragment is added. A 401 ApiError with a
 * non-empty errCause stores that cause as the new session token and reloads stickers. A 400
 * ApiError triggers the catalog fallback. Other failures set up the view pager only when no
 * catalogs are loaded. The progress text is hidden afterwards in every case.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FragmentErrorListener implements Response.ErrorListener {
    public final StickerCategoryFragment fragment;
    /**
     * Passed back unchanged to loadStickers when a 401 causes a retry.
     */
    public final Boolean flag;

    public FragmentErrorListener(final StickerCategoryFragment fragment, final Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        volleyError.getMessage();
        final StickerCategoryFragment fragment = this.fragment;
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            if (volleyError instanceof ApiError) {
                final ApiError apiError = (ApiError)volleyError;
                final int code = ErrorUtils.getCode(apiError);
                if (code == 401) {
                    // Refresh the session token and retry
                    final String errCause = apiError.getErrCause();
                    // With a null or empty cause nothing happens on this path: no retry and no
                    // view pager setup.
                    if (errCause != null && !errCause.isEmpty()) {
                        AppPrefs.getInstance().setSessionToken(errCause);
                        fragment.loadStickers(flag);
                    }
                }
                else {
                    if (code == 400) {
                        fragment.loadCatalogsFallback();
                    }
                    apiError.getMessage();
                    // An empty catalog list still gets a pager. For a 400 this check runs after
                    // the fallback call has been made.
                    if (fragment.catalogs.size() == 0) {
                        fragment.setupViewPager();
                    }
                }
            }
            else {
                ErrorLogger.log(volleyError);
                if (fragment.catalogs.size() == 0) {
                    fragment.setupViewPager();
                }
            }
        }
        // Sits outside the alive check, so the indicator is also hidden when the fragment is
        // detached.
        final View progressIndicatorText = fragment.progressIndicatorText;
        if (progressIndicatorText != null) {
            progressIndicatorText.setVisibility(View.GONE);
        }
    }
}
