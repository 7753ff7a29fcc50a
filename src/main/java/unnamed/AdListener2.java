package unnamed;

import com.google.android.gms.ads.LoadAdError;

/**
 * Told by AdManager.showInterstitialAd how an interstitial went: shown (progress dialog, then
 * closed), failed, or not loaded so the caller goes ahead without one.
 */
public interface AdListener2 {
    void showProgressDialog();

    void hideProgressDialog();

    void notLoadedYetGoAhead();

    void onAdClosed();

    void onAdFailedToLoad(LoadAdError loadAdError);

    /** A banner ad of the screen could not be loaded. */
    default void onBannerAdFailed(LoadAdError loadAdError) {
    }
}
