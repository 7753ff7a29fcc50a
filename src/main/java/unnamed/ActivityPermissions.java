package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Runtime permission requests from an activity; state is the request code of the last request
 * (0 before any).
 */
public final class ActivityPermissions {
    public static int state;

    private ActivityPermissions() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        state = requestCode;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
