package unnamed;

/**
 * Listener of the rewarded ad (AdManager.loadRewardedVideoAd, showRewardedAd,
 * showRetryRewardedAd).
 */
public interface AdDisplayListener {
    // Called before a retry load starts.
    void onRetryPrepared();

    // Called when a retried rewarded ad could not be shown; gets the rewarded ad unit id.
    void onRetryRequested(String adUnitId);
}
