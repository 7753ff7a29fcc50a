package unnamed;

import android.app.Activity;

/**
 * Asks for permissions on behalf of an activity; when they are refused for good, its dialog sends
 * the user to the app's settings page, whose result comes back to the activity.
 */
public class PermissionHelper {
    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }
}
