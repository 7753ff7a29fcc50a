// Stand-in for play-services-ads' com.google.android.gms.ads.OnUserEarnedRewardListener (not served):
// only the member that the app implements. Ads load none here, so no reward is ever earned.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
