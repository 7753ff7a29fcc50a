package unnamed;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

import com.videoflyermaker.R;

/**
 * A tap on a house ad in a native ad slot: opens the ad's link (its store page) and counts the
 * click.
 */
public final class HouseAdClickListener implements View.OnClickListener {
    public final NativeAdManager manager;
    public final Integer adsId;
    public final String url;

    public HouseAdClickListener(NativeAdManager manager, Integer adsId, String url) {
        this.manager = manager;
        this.adsId = adsId;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        if (adsId == null || url == null || url.length() <= 1 || !ActivityChecker.isValid(manager.activity)) {
            return;
        }
        try {
            ContextOperatorsKt.openUrl(manager.activity, url);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(manager.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        }
        AdLauncher.getInstance().logEvent(adsId, 0x7, true);
    }
}
