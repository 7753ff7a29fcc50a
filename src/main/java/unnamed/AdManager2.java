package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Banner ads of the stock-video and audio-picker screens; the banner goes through the app's
 * AdManager (whose ads load none, so the container stays empty).
 */
public final class AdManager2 {
    public static AdManager2 instance;

    public static AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
        }
        return instance;
    }

    public void show(FrameLayout container, Activity activity, boolean adaptive, unnamed.AdPosition position, Object listener) {
        showBanner(container, activity, adaptive, position, listener);
    }

    public void showBanner(FrameLayout container, Activity activity, boolean adaptive, unnamed.AdPosition position, Object listener) {
        AdManager.getInstance().loadAdaptiveBannerAd(container, activity, position);
    }

    public static final class AdPosition {
        public static final unnamed.AdPosition TOP = unnamed.AdPosition.TOP;
        public static final unnamed.AdPosition BOTTOM = unnamed.AdPosition.BOTTOM;
        public static final unnamed.AdPosition BOTH = unnamed.AdPosition.BOTH;
    }
}
