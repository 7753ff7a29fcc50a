package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Tells whether a context can still be used: not null and, for an activity, neither finishing
 * nor destroyed.
 */
public final class ActivityChecker {

    private ActivityChecker() {
    }

    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isAlive(Context context) {
        return isValid(context);
    }

    public static boolean isActivityAlive(Activity activity) {
        return isValid(activity);
    }
}
