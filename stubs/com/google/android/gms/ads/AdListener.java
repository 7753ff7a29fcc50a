// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads, not served here): the
// callbacks of a banner or native ad load; ads load none, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
