package unnamed;

import android.app.Activity;

/**
 * Whether a screen can still be used, and (as a delayed task's target) the item state it marks
 * ready.
 */
public final class ActivityState {
    public ListItemState owner;

    /**
     * True while the activity exists and is neither finishing nor destroyed.
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
