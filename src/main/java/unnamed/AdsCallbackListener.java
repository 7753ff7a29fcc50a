package unnamed;

/**
 * A picker screen that offers the in-house ads library (more apps) from the stock video screens.
 * The stock previews call the one registered in AdsConfigHolder as their InHouseAdsCallback.
 */
public interface AdsCallbackListener extends InHouseAdsCallback {
    /** The stock previews' chosen file (portrait, landscape) goes to onVideoSelected. */
    @Override
    default void onFileSelected(String path) {
        onVideoSelected(path);
    }

    @Override
    default void setImagePath(String path) {
        onVideoSelected(path);
    }

    // Callbacks of the stock-video picker to the screen that hosts it.

    /** The picker has nothing to show. */
    default void onEmptyCallback() {
    }

    /** A locked item needs the premium (sign-up) screen. */
    default void openSignup() {
    }

    /** A video was chosen; gets its path. */
    default void onVideoSelected(String path) {
    }

    default void showSnackbarMessage(String message) {
    }

    default void showToast(String message) {
    }

    /** An ad could not be shown; gets the error and a message for the user. */
    default void showAdErrorToast(com.google.android.gms.ads.AdError adError, String message) {
    }

    /** An ad flow (rewarded unlock) started. */
    default void markAdFlowStarted() {
    }

    /** The picker got a new session token. */
    default void saveAuthToken(String token) {
    }

    /** The ad flow ended; the next one may start. */
    default void resetAdFlag() {
    }

    /** The picker asks the host to show its interstitial ad. */
    default void showInterstitialAd() {
    }

    /** A watched rewarded ad unlocks the current item. */
    default void markRewardedCatalogFree() {
    }

    /** An ad of the picker could not be loaded. */
    default void onAdLoadFailed(com.google.android.gms.ads.LoadAdError loadAdError) {
    }
}
