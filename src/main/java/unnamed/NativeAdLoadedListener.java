/*
 * Handles a loaded native ad for NativeAdManager by adding it to the manager's lists and then
 * displaying it when the activity and placeholder allow.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad has loaded: it joins the manager's ads not shown yet and is shown in the
 * placeholder (large layout).
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager manager;
    public final FrameLayout placeholder;
    public final LinearLayout prompt;

    public NativeAdLoadedListener(NativeAdManager manager, FrameLayout placeholder, LinearLayout prompt) {
        this.manager = manager;
        this.placeholder = placeholder;
        this.prompt = prompt;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Logger2.log("zM", " onNativeAdLoaded : ");
        if (manager.nativeAds != null) {
            manager.nativeAds.add(nativeAd);
            if (manager.recentlyUpdated != null) {
                // Records the new ad's index, for example 2 when it is the third ad in nativeAds.
                manager.recentlyUpdated.add(manager.nativeAds.size() - 1);
            }
        }
        // The ad is stored even if the activity is no longer valid or no placeholder was given;
        // only the display is skipped.
        if (ActivityChecker.isValid(manager.activity) && placeholder != null) {
            manager.displayLiveNative(placeholder, prompt, nativeAd, 2, true);
        }
    }
}
