/*
 * Handles one failed catalog-list request for one of four picker screens, so each instance serves
 * a single fragment. onErrorResponse walks the fragment fields in order and acts only on the first
 * non-null one. Every branch first checks that the host activity is alive and the fragment is
 * added, then hides the fragment's progress indicator. The first three screens share one order:
 * token refresh and reload, else a session request, then the error view and message. The sticker
 * list skips the token and session steps and shows only its error state and hint.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

/**
 * A catalog-list request of a picker screen failed. A 401 carries a fresh session token in
 * errCause: it is stored and the list is asked again. A 400 means the session is unknown: a new
 * session is asked. Otherwise the progress stops and, with no catalog held, the error view shows.
 */
public final class CatalogErrorListener implements Response.ErrorListener {
    /**
     * Only one of these four fields is non-null, chosen by the public constructor used, and
     * onErrorResponse checks them in the order declared here.
     */
    public final BackgroundFragment backgroundFragment;
    public final StickerFragment stickerFragment;
    public final BackgroundPickerFragment pickerFragment;
    public final StickerListFragment stickerListFragment;
    /**
     * Handed back unchanged to the reload after a token refresh, so the retried request shows
     * progress just as the first one did. The sticker-list constructor fixes it to FALSE, and its
     * branch never reads it.
     */
    public final Boolean showProgress;

    public CatalogErrorListener(BackgroundFragment fragment, Boolean showProgress) {
        this(fragment, null, null, null, showProgress);
    }

    public CatalogErrorListener(StickerFragment fragment, Boolean showProgress) {
        this(null, fragment, null, null, showProgress);
    }

    public CatalogErrorListener(BackgroundPickerFragment fragment, Boolean showProgress) {
        this(null, null, fragment, null, showProgress);
    }

    /** The sticker list's fallback request, sent when it has no session token. */
    public CatalogErrorListener(StickerListFragment fragment) {
        this(null, null, null, fragment, Boolean.FALSE);
    }

    /**
     * Every public constructor funnels into this one and passes null for the three fragment types
     * it does not serve.
     */
    private CatalogErrorListener(BackgroundFragment backgroundFragment, StickerFragment stickerFragment,
            BackgroundPickerFragment pickerFragment, StickerListFragment stickerListFragment, Boolean showProgress) {
        this.backgroundFragment = backgroundFragment;
        this.stickerFragment = stickerFragment;
        this.pickerFragment = pickerFragment;
        this.stickerListFragment = stickerListFragment;
        this.showProgress = showProgress;
    }

    /** 401 with a token: stores it and answers true. */
    private static boolean storeRefreshedToken(VolleyError error) {
        // A 401 whose errCause is null or empty answers false, so the caller goes on to the 400
        // check (which fails) and then shows the error.
        if (error instanceof ApiError && ErrorUtils.getStatusCode((ApiError) error) == 401) {
            String token = ((ApiError) error).getErrCause();
            if (token != null && !token.isEmpty()) {
                AppPrefs.getInstance().setSessionToken(token);
                return true;
            }
        }
        return false;
    }

    private static boolean isUnknownSession(VolleyError error) {
        return error instanceof ApiError && ErrorUtils.getStatusCode((ApiError) error) == 400;
    }

    /**
     * The error view shows only while nothing is listed: with 12 catalogs already shown, listSize
     * is 12 and the view stays as it was, so the old list remains visible.
     */
    private static void showErrorView(View errorView, View errorProgressBar, int listSize) {
        if (listSize == 0 && errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            if (errorProgressBar != null) {
                errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        if (backgroundFragment != null) {
            BackgroundFragment fragment = backgroundFragment;
            // A response can arrive after the user has left the screen; returning here keeps the
            // callback away from detached views.
            if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
                return;
            }
            if (fragment.progressIndicator != null) {
                fragment.progressIndicator.setVisibility(View.GONE);
            }
            // Returning here means no error view or message appears for a request that is being
            // retried with the new token.
            if (storeRefreshedToken(error)) {
                fragment.loadBackgrounds(showProgress);
                return;
            }
            // There is no return after asking for a new session, so the error view (when the list
            // is empty) and the message still show in the 400 case.
            if (isUnknownSession(error)) {
                fragment.loadCategories();
            }
            // A null catalogItems list counts as size 0, so the error view can still show before
            // the first load has made the list.
            showErrorView(fragment.errorView, fragment.errorProgressBar, fragment.catalogItems == null ? 0 : fragment.catalogItems.size());
            // An ApiError carries the server's message; any other VolleyError, such as a failed
            // connection, gets the app's no-internet text instead.
            fragment.showError(error instanceof ApiError ? error.getMessage() : fragment.getString(R.string.err_no_internet_backgrounds));
        } else if (stickerFragment != null) {
            StickerFragment fragment = stickerFragment;
            if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
                return;
            }
            if (fragment.progressIndicator != null) {
                fragment.progressIndicator.setVisibility(View.GONE);
            }
            if (storeRefreshedToken(error)) {
                fragment.fetchCatalogs(showProgress);
                return;
            }
            if (isUnknownSession(error)) {
                fragment.fetchPublicCatalogs();
            }
            showErrorView(fragment.errorView, fragment.errorProgressBar, fragment.catalogs.size());
            fragment.showError(error instanceof ApiError ? error.getMessage() : fragment.getString(R.string.err_no_internet_graphics));
        } else if (pickerFragment != null) {
            BackgroundPickerFragment fragment = pickerFragment;
            if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
                return;
            }
            if (fragment.progressIndicator != null) {
                fragment.progressIndicator.setVisibility(View.GONE);
            }
            if (storeRefreshedToken(error)) {
                fragment.loadCatalogs(showProgress);
                return;
            }
            if (isUnknownSession(error)) {
                fragment.fetchCatalogs();
            }
            showErrorView(fragment.errorView, fragment.errorProgressBar, fragment.catalogList.size());
            // This screen reports through a snackbar, where the other two call showError.
            fragment.showSnackbar(error instanceof ApiError ? error.getMessage() : fragment.getString(R.string.err_no_internet_backgrounds));
        } else if (stickerListFragment != null) {
            StickerListFragment fragment = stickerListFragment;
            if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
                return;
            }
            if (fragment.progressIndicator != null) {
                fragment.progressIndicator.setVisibility(View.GONE);
            }
            // The sticker list decides for itself whether its error view shows; no token or
            // session recovery is tried for it.
            StickerListFragment.toggleErrorView(fragment);
            fragment.showSelectionHint(error instanceof ApiError ? error.getMessage() : fragment.getString(R.string.err_no_internet_graphics));
        }
    }
}
