package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Outcome of a native ad load: when none loaded, the placeholder falls back to a house ad (or
 * hides when there is none).
 */
public final class AdLoadListener2 extends AdListener {
    public final NativeAdManager manager;
    public final FrameLayout placeholder;
    public final LinearLayout prompt;

    public AdLoadListener2(NativeAdManager manager, FrameLayout placeholder, LinearLayout prompt) {
        this.manager = manager;
        this.placeholder = placeholder;
        this.prompt = prompt;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Logger2.log("zM", " onAdFailedToLoad : " + loadAdError);
        if (manager.recentlyUpdated == null || manager.recentlyUpdated.isEmpty()) {
            // Only the house ad: no new load is asked for, so failures do not loop.
            manager.refreshAd(placeholder, prompt, "onAdFailedToLoad", true);
        }
    }
}
