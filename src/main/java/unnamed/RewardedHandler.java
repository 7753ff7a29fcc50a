package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Loads and holds the rewarded video ad. The listener gets the retry events; the callbacks are
 * made once by the application and reused.
 */
public final class RewardedHandler {
    public Context context;
    public String adUnitId;
    public boolean adLoading;
    public boolean adShowing;
    public boolean directShowOnRetry;
    public RewardedAd rewardedAd;
    public AdDisplayListener listener;
    /** Events of the shown ad. */
    public ContentCallback loadCallback;
    /** Answer of a load request. */
    public RewardedListener rewardedListener;
    /** Reward of a shown ad. */
    public MultiCallbackAdapter callback;
    public RewardCallback onUserEarnedRewardCallback;

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    /**
     * Requests an ad unless one is held or a request is under way, or ads may not be requested.
     */
    public void load() {
        Logger2.debug("CM", "loadRewardedVideoAd: adLoading " + adLoading);
        if (isLoaded() || adLoading || AdManager.getInstance().isPurchased() || !AdManager.getInstance().canRequestAds()) {
            return;
        }
        if (rewardedListener == null) {
            rewardedListener = new RewardedListener(this);
        }
        adLoading = true;
        RewardedAd.load(context, adUnitId, AdManager.getInstance().initAdRequest(), rewardedListener);
    }

    /**
     * Full-screen events of the shown rewarded ad: once it is closed or fails to show, the ad is
     * used up, the listener is told and the next one is loaded.
     */
    public static final class ContentCallback extends FullScreenContentCallback {
        public final RewardedHandler handler;

        public ContentCallback(RewardedHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            handler.adShowing = true;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            handler.adShowing = false;
            handler.rewardedAd = null;
            if (handler.listener != null) {
                handler.listener.onRewardAdClosed();
            }
            handler.load();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            handler.adShowing = false;
            handler.rewardedAd = null;
            if (handler.listener != null) {
                handler.listener.onAdFailedToShow(adError, AdManager.getInstance().rewardedShowFailText);
            }
            handler.load();
        }
    }
}
