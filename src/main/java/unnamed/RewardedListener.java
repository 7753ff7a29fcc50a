package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Answer of a rewarded ad request: keeps the loaded ad, or clears the loading state on failure and,
 * when the user asked to watch one (showRetryRewardedAd), tells the listener the ad could not load.
 */
public final class RewardedListener extends RewardedAdLoadCallback {
    public final RewardedHandler handler;

    public RewardedListener(RewardedHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Logger2.debug("CM", "onAdLoaded: rewarded ad loaded");
        handler.adLoading = false;
        handler.rewardedAd = rewardedAd;
        if (rewardedAd != null && handler.loadCallback != null) {
            rewardedAd.setFullScreenContentCallback(handler.loadCallback);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Logger2.debug("CM", "onAdFailedToLoad: " + (loadAdError != null ? loadAdError.getMessage() : ""));
        handler.adLoading = false;
        handler.rewardedAd = null;
        if (handler.directShowOnRetry && handler.listener != null) {
            handler.directShowOnRetry = false;
            handler.listener.onRewardError(AdManager.getInstance().rewardedLoadFailText);
        }
    }
}
