package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ui.activity.ShareImgActivity;

/**
 * Watches the share screen's banner container (kind 7): once premium is active the container is
 * hidden, and the listener removes itself when the screen is gone.
 */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShareImgActivity activity;
    public final int kind;

    public BannerLayoutListener(ShareImgActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        View banner = activity.bannerAdView;
        if (banner == null) {
            return;
        }
        if (!AppUtils.isContextAlive(activity)) {
            banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }
        if (AppPrefs.getInstance().isReady() && banner.getVisibility() != View.GONE) {
            banner.setVisibility(View.GONE);
        }
    }
}
