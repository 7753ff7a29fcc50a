package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events of one shown interstitial (kinds as in AdLoadCallback): once it is closed
 * the screen goes on (onAdClosed) and a new ad is asked for; if it can't show, the screen goes on
 * without it (notLoadedYetGoAhead).
 */
public final class AdHolder extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final int kind;

    public AdHolder(InterstitialAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** Forgets the placement's ad and ends its load. */
    public static void clear(InterstitialAdManager manager, int kind) {
        switch (kind) {
            case 0:
                manager.cardClickAd = null;
                manager.cardClickAdLoading = false;
                break;
            case 1:
                manager.interstitial5Ad = null;
                manager.interstitial5AdLoading = false;
                break;
            case 2:
                manager.interstitial4Ad = null;
                manager.interstitial4AdLoading = false;
                break;
            case 3:
                manager.saveAd = null;
                manager.saveAdLoading = false;
                break;
            default:
                manager.editorAd = null;
                manager.editorAdLoading = false;
                break;
        }
        manager.homeAd = null;
    }

    private static AdPlacement placementOf(int kind) {
        switch (kind) {
            case 0:
                return AdPlacement.CARD_CLICK;
            case 1:
                return AdPlacement.INTERSTITIAL_5;
            case 2:
                return AdPlacement.INTERSTITIAL_4;
            case 3:
                return AdPlacement.SAVE;
            default:
                return AdPlacement.INSIDE_EDITOR;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        clear(manager, kind);
        if (manager.timerHandler != null) {
            manager.timerHandler.onAdClosed();
        }
        manager.requestNewInterstitialAd(placementOf(kind));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        clear(manager, kind);
        if (manager.timerHandler != null) {
            manager.timerHandler.notLoadedYetGoAhead();
        }
    }
}
