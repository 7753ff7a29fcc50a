/*
 * Receives the load result of one interstitial placement, chosen by kind. A loaded ad gets a new
 * AdHolder with the same manager and kind as its full-screen callback. The ad and that holder are
 * then stored in the placement's fields, and the placement's loading flag is cleared. A failed
 * load goes through AdHolder.clear, which forgets the placement's ad and loading flag. The kind
 * numbers match AdHolder's own mapping, so a dismissed ad asks again for the same placement.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load outcome of one interstitial placement of the manager (kind 0 card click, 1 placement 5,
 * 2 placement 4, 3 save, 4 editor): a loaded ad is kept with its full-screen callback; either way
 * the placement's loading flag is cleared.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final int kind;

    public AdLoadCallback(InterstitialAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Logger2.debug("vM", " onAdLoaded : " + kind);
        // The callback is attached before the ad is stored, so a stored ad already reports its
        // dismiss or show failure.
        AdHolder holder = new AdHolder(manager, kind);
        ad.setFullScreenContentCallback(holder);
        switch (kind) {
            case 0:
                manager.cardClickAd = ad;
                manager.cardClickListenerHolder = holder;
                manager.cardClickAdLoading = false;
                break;
            case 1:
                manager.interstitial5Ad = ad;
                manager.interstitial5Holder = holder;
                manager.interstitial5AdLoading = false;
                break;
            case 2:
                manager.interstitial4Ad = ad;
                manager.interstitial4Holder = holder;
                manager.interstitial4AdLoading = false;
                break;
            case 3:
                manager.saveAd = ad;
                manager.saveHolder = holder;
                manager.saveAdLoading = false;
                break;
            // Any kind outside 0 to 3, for example 7, fills the editor fields just as kind 4 does.
            default:
                manager.editorAd = ad;
                manager.editorHolder = holder;
                manager.editorAdLoading = false;
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Logger2.debug("vM", " onAdFailedToLoad : " + kind + " " + loadAdError);
        // AdHolder.clear also sets manager.homeAd to null, whatever the kind.
        AdHolder.clear(manager, kind);
    }
}
