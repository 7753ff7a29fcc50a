package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.videoflyermaker.R;

/**
 * The background picker's session request failed: the progress stops, the error view shows when
 * no catalog is held, and the no-connection message is shown.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final BackgroundPickerFragment fragment;

    public ConfigErrorListener(BackgroundPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        BackgroundPickerFragment fragment = this.fragment;
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            PickerResponses.hide(fragment.progressIndicator);
            if (fragment.catalogList.size() == 0 && fragment.errorView != null) {
                fragment.errorView.setVisibility(View.VISIBLE);
                PickerResponses.hide(fragment.errorProgressBar);
            }
            fragment.showSnackbar(fragment.getString(R.string.err_no_internet_backgrounds));
        }
    }
}
