// Stand-in for launcher.init.ActivityInitializer (outside code that runs on the home screen
// before its onCreate; not available here): a plain stand-in that only records that the activity
// was initialised.
package launcher.init;

import android.app.Activity;

public final class ActivityInitializer {
    private static int count;

    private ActivityInitializer() {
    }

    public static void initialize(Activity activity) {
        if (activity != null) {
            count++;
        }
    }

    public static int initializedCount() {
        return count;
    }
}
