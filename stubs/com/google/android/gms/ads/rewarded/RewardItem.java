// Stand-in for play-services-ads' com.google.android.gms.ads.rewarded.RewardItem (not served):
// only the members that the app calls. Ads load none here, so no reward item is ever handed out.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
