package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Told by the rewarded-ad manager when the user has earned the reward of the ad shown.
 */
public interface RewardCallback {
    void onUserEarnedReward(RewardItem rewardItem);
}
