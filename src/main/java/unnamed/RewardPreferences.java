/*
 * Provides SharedPreferences access through two lazily created singletons, each built on first
 * request and returned unchanged afterwards. getRewardCount reads the stored reward count from
 * prefs.
 */
package unnamed;

import android.content.SharedPreferences;

public final class RewardPreferences {
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public static RewardPreferences instance = null;
    public static RewardPreferences altInstance = null;

    public static RewardPreferences getAltInstance() {
        if (altInstance != null) {
            return altInstance;
        }
        altInstance = new RewardPreferences();
        return altInstance;
    }

    public static RewardPreferences getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new RewardPreferences();
        return instance;
    }

    public int getRewardCount() {
        // Returns 0 when the key has never been written; prefs must be assigned before this is
        // called.
        return prefs.getInt("obstockvideo_reward_count", 0);
    }
}
