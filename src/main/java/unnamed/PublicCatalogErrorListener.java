package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

/**
 * The sticker screen's public catalogs could not be had: the progress stops and, with no catalog
 * held, the error view and the no-connection message show.
 */
public final class PublicCatalogErrorListener implements Response.ErrorListener {
    public final StickerFragment fragment;

    public PublicCatalogErrorListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        StickerFragment fragment = this.fragment;
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            PickerResponses.hide(fragment.progressIndicator);
            if (fragment.catalogs.size() == 0 && fragment.errorView != null) {
                fragment.errorView.setVisibility(View.VISIBLE);
                PickerResponses.hide(fragment.errorProgressBar);
            }
            fragment.showError(fragment.getString(R.string.err_no_internet_graphics));
        }
    }
}
