package unnamed;

/**
 * Listener of the rewarded ad (AdManager.loadRewardedVideoAd, showRewardedAd,
 * showRetryRewardedAd).
 */
public interface AdDisplayListener {
    // Called before a retry load starts: the rewarded ad is loading.
    default void onRetryPrepared() {
        onRewardedAdLoading();
    }

    // Called when a retried rewarded ad could not be shown; gets the rewarded ad unit id.
    default void onRetryRequested(String adUnitId) {
        onRewardedAdShowFailed(adUnitId);
    }

    // The rewarded ad's own events, as the screens that show one hear them.
    default void onRewardedAdLoading() {
    }

    default void onRewardedAdLoaded() {
    }

    default void onRewardedAdShowFailed(String message) {
    }

    default void onRewardedAdClosed() {
    }

    default void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
    }

    default void onAdFailedToShow(com.google.android.gms.ads.AdError adError, String message) {
    }

    default void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
    }

    // Called when a rewarded ad is ready to show.
    default void onAdReady() {
    }

    // Called when an ad failed; gets the error and a message to show.
    default void onAdFailed(com.google.android.gms.ads.AdError adError, String message) {
    }

    // Called after a rewarded ad that earned its reward was closed.
    default void onRewardGranted() {
    }

    // Called when a rewarded ad was closed, so that the next one can be loaded.
    default void onRewardAdClosed() {
    }

    // Called when a loaded ad is to be shown.
    default void showAd() {
    }

    // Called with the reward of a watched rewarded ad.
    default void onRewardEarned(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
    }

    // Called when an ad failed; gets the error and a message about it.
    default void onAdErrorMessage(com.google.android.gms.ads.AdError adError, String info) {
    }

    // Called when the screen returns from a rewarded ad, to hand out what was earned.
    default void handleRewardReturn() {
    }

    // The editor's template screen (EditActivity) hears these: the reward progress to show, the
    // ad that could not load, the loaded ad to show now, and a message when it could not be shown.
    default void showRewardProgress() {
    }

    default void onRewardAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
    }

    default void onAdDismissed() {
    }

    // A rewarded ad that failed to load: the screens that show one hear it as a failed show.
    default void onRewardError(String message) {
        onRewardedAdShowFailed(message);
    }

    // Called when a shown ad starts.
    default void onAdStarted() {
    }

    // Called with a message about the ad for the user.
    default void showToast(String text) {
    }

    // Called when an ad could not be loaded.
    default void onAdLoadError(com.google.android.gms.ads.LoadAdError adError) {
    }
}
