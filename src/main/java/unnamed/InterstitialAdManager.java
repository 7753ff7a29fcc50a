/*
 * Keeps interstitial state for several placements (the ad, its unit id, a loading flag, a load
 * callback and a holder) and starts loads on request. requestNewInterstitialAd returns early for
 * users who have purchased or when AdManager disallows requests. Otherwise it starts one load for
 * the chosen placement, but only if no ad is stored and none is in flight. Each placement's
 * callback is built on first use with its own code and then reused. initTimer swaps in a fresh
 * CountdownTimer bound to this manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdManager {
    public static final int DEFAULT_VALUE = 0;
    public Activity activity;

    // for saving
    public InterstitialAd saveAd;
    public String saveAdUnitId;
    public boolean saveAdLoading;

    public AdPlacement adConfig;

    //InsideEditor
    public InterstitialAd editorAd;
    public String editorAdUnitId;

    public Context context;

    public boolean editorAdLoading;
    public CountdownTimer timer;

    public AdListener2 timerHandler;
    // for save
    public AdLoadCallback saveAdListener;

    public AdLoadCallback editorAdListener;
    public AdHolder interstitial5Holder;
    public AdLoadCallback interstitial5Listener;
    public AdHolder cardClickListenerHolder;
    public InterstitialAd cardClickAd;
    public String cardClickAdUnitId;
    public boolean cardClickAdLoading;
    public AdLoadCallback cardClickListener;
    public AdHolder interstitial4Holder;
    public InterstitialAd interstitial4Ad;
    public String interstitial4AdUnitId;
    public boolean interstitial4AdLoading;
    public AdLoadCallback interstitial4Listener;

    public InterstitialAd homeAd;
    public boolean homeAdLoading;
    //InsideEditor
    public AdHolder editorHolder;
    public InterstitialAd interstitial5Ad;
    public String interstitial5AdUnitId;
    public boolean interstitial5AdLoading;
    public AdHolder saveHolder;


    /**
     * Treats any non-null ad as loaded without asking the ad itself, and logs the outcome either
     * way.
     */
    public static boolean isAdLoaded(InterstitialAd interstitialAd) {
        Logger2.debug("vM", "isAdLoaded: ");

        if (interstitialAd != null) {
            Logger2.debug("vM", "isAdLoaded: isLoadedInterstitialAd: TRUE");
            return true;
        }
        Logger2.debug("vM", "isAdLoaded: isLoadedInterstitialAd: FALSE");
        return false;
    }


    public final void initTimer() {

        Logger2.debug("vM", " initTimer : ");
        // Removes the old timer's queued messages with what 1 before dropping it, so the replaced
        // timer cannot fire once the new one exists.
        if (this.timer != null) {
            this.timer.handler.removeMessages(1);
            this.timer = null;
        }
        this.timer = new CountdownTimer(this);
    }

    // loading interstitial ad
    public final void requestNewInterstitialAd(AdPlacement adPlacement) {

        Logger2.debug("vM", " requestNewInterstitialAd : ");


        Logger2.info("vM", "Has purchased pro? " + (AdManager.getInstance().isPurchased()));
        // A purchase or a disallowed request ends the call before any loading flag is touched.
        if (AdManager.getInstance().isPurchased() || !AdManager.getInstance().canRequestAds()) {
            return;
        }
        // A null placement throws NullPointerException here, because a switch on an enum reads the
        // constant. A placement with no case below starts no load.
        switch (adPlacement) {
            case SAVE:
                Logger2.debug("vM", "[--initInterstitialAdd--]: SAVE ");
                // The loading flag is set before the load starts, so a repeat call while the
                // request is pending is ignored; nothing in this class resets it.
                if (!isAdLoaded(saveAd) && !saveAdLoading) {
                    saveAdLoading = true;
                    // Uses this.context rather than activity, so context must be set before any
                    // request. The SAVE callback is built with code 3 on first use and reused
                    // afterwards.
                    InterstitialAd.load(
                            this.context,
                            saveAdUnitId,
                            AdManager.getInstance().initAdRequest(),
                            saveAdListener == null ? (saveAdListener = new AdLoadCallback(this, 3)) : saveAdListener
                    );
                }
                break;
            case INSIDE_EDITOR:
                Logger2.debug("vM", "[--initInterstitialAdd--]:  INSIDE_EDITOR ");
                if (!isAdLoaded(editorAd) && !editorAdLoading) {
                    editorAdLoading = true;
                    // INSIDE_EDITOR follows the same pattern, with callback code 4.
                    InterstitialAd.load(
                            this.context,
                            editorAdUnitId,
                            AdManager.getInstance().initAdRequest(),
                            editorAdListener == null ? (editorAdListener = new AdLoadCallback(this, 4)) : editorAdListener
                    );
                }
                break;
            case CARD_CLICK:
                Logger2.debug("vM", "[--initInterstitialAdd--]:  CARD_CLICK ");

                if (!isAdLoaded(cardClickAd) && !cardClickAdLoading) {
                    cardClickAdLoading = true;
                    // CARD_CLICK uses callback code 0.
                    InterstitialAd.load(
                            this.context,
                            cardClickAdUnitId,
                            AdManager.getInstance().initAdRequest(),
                            cardClickListener == null ? (cardClickListener = new AdLoadCallback(this, 0)) : cardClickListener
                    );
                }

                break;
            case INTERSTITIAL_4:
                Logger2.debug("vM", "[--initInterstitialAdd--]:  INTERSTITIAL_4 ");
                if (!isAdLoaded(interstitial4Ad) && !interstitial4AdLoading) {
                    interstitial4AdLoading = true;
                    // INTERSTITIAL_4 uses callback code 2.
                    InterstitialAd.load(
                            this.context,
                            interstitial4AdUnitId,
                            AdManager.getInstance().initAdRequest(),
                            interstitial4Listener == null ? (interstitial4Listener = new AdLoadCallback(this, 2)) : interstitial4Listener
                    );
                }

                break;
            case INTERSTITIAL_5:
                Logger2.debug("vM", "[--initInterstitialAdd--]:  INTERSTITIAL_5 ");
                if (!isAdLoaded(interstitial5Ad) && !interstitial5AdLoading) {
                    interstitial5AdLoading = true;
                    // INTERSTITIAL_5 uses callback code 1.
                    InterstitialAd.load(
                            this.context,
                            interstitial5AdUnitId,
                            AdManager.getInstance().initAdRequest(),
                            interstitial5Listener == null ? (interstitial5Listener = new AdLoadCallback(this, 1)) : interstitial5Listener
                    );

                }

                break;

        }

    }
}
