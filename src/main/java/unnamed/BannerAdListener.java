/*
 * Wraps an AdMob banner's load lifecycle. Each callback logs, adjusts the surrounding views,
 * forwards to an optional inner AdListener when one is set, and then calls the superclass. On a
 * successful load the placeholder is hidden. If AdManager reports a purchase, the whole ad
 * container is removed from the layout; otherwise a random entrance animation may be played on the
 * AdView. A failed load only hides the placeholder and leaves the container as it was.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Random;

public final class BannerAdListener extends AdListener {
    /**
     * Selects whether onAdLoaded plays a random animation on adView for users without a purchase.
     */
    public final boolean animateOnLoad;
    public final AdView adView;
    /**
     * Optional delegate that each callback forwards to only when it is non-null, after this
     * class's own view changes.
     */
    public final AdListener wrappedListener;
    public final LinearLayout placeholderView;
    public final AdHostFragment host;
    public final FrameLayout adContainer;

    public BannerAdListener(AdHostFragment host,
                            LinearLayout placeholder,
                            AdView adView,
                            FrameLayout adContainer) {
        this.host = host;
        this.wrappedListener = null;
        this.placeholderView = placeholder;
        this.animateOnLoad = false;
        this.adView = adView;
        this.adContainer = adContainer;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        Logger2.debug("jM", "onAdClosed()");
        if (this.wrappedListener != null) {
            this.wrappedListener.onAdClosed();
        }
        super.onAdClosed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.getInstance().getClass();
        Logger2.debug("jM", "onAdFailedToLoad: ");
        // INVISIBLE rather than GONE, so the placeholder keeps its space and the layout does not
        // shift when loading fails.
        if (this.placeholderView != null) {
            this.placeholderView.setVisibility(View.INVISIBLE);
        }
        if (this.wrappedListener != null) {
            this.wrappedListener.onAdFailedToLoad(loadAdError);
        }
        super.onAdFailedToLoad(loadAdError);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        AdManager adManagerInstance;
        Logger2.debug("jM", "onAdLoaded()");
        // The placeholder is hidden before the purchase check, so it disappears in both branches
        // below.
        placeholderView.setVisibility(View.INVISIBLE);
        
        adManagerInstance = AdManager.getInstance();
        // Purchased users get GONE, which also frees the container's layout space, and no
        // animation is attempted.
        if (adManagerInstance.isPurchased()) {
            this.adContainer.setVisibility(View.GONE);
        } else if (this.animateOnLoad) {
            host.getClass();
            Logger2.debug("jM", " loadRandomAnimation : ");
            try {
                Logger2.debug("jM", " randInt : ");
                // nextInt(8) yields 0..7 and the switch adds one, so cases 1..8 have equal odds.
                // For example, 3 selects case 4: FlipInX for 700 ms with repeat count 1. The
                // default branch is not reachable from these values.
                int randInt = new Random().nextInt(8);
                AdView adView = this.adView;
                
                YoYo.AnimationComposer runAnim;
                switch (randInt + 1) {
                    case 1: runAnim = YoYo.with(Techniques.Flash).duration(700L).repeat(1); break;
                    case 2: runAnim = YoYo.with(Techniques.FadeIn).duration(700L).repeat(2); break;
                    case 3: runAnim = YoYo.with(Techniques.Landing).duration(700L).repeat(1); break;
                    case 4: runAnim = YoYo.with(Techniques.FlipInX).duration(700L).repeat(1); break;
                    case 5: runAnim = YoYo.with(Techniques.Shake).duration(700L).repeat(2); break;
                    case 6: runAnim = YoYo.with(Techniques.BounceIn).duration(700L).repeat(2); break;
                    case 7: runAnim = YoYo.with(Techniques.RubberBand).duration(700L).repeat(2); break;
                    case 8: runAnim = YoYo.with(Techniques.StandUp).duration(700L).repeat(2); break;
                    default: runAnim = null;
                }
                if (runAnim != null) {
                    runAnim.playOn(adView);
                }
            } catch (Throwable th) {
                // A failure building or starting the animation is only printed, so the delegate
                // and super calls below still run.
                th.printStackTrace();
            }
        }

        // Forwarding happens after this class has already updated the placeholder and container.
        if (this.wrappedListener != null) {
            this.wrappedListener.onAdLoaded();
        }
        super.onAdLoaded();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        Logger2.debug("jM", "onAdOpened()");
        if (this.wrappedListener != null) {
            this.wrappedListener.onAdOpened();
        }
        super.onAdOpened();
    }
}
