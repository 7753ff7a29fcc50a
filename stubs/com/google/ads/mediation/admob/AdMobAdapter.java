// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (play-services-ads, not served here):
// only its class is used, as the key of the AdMob network extras of an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
