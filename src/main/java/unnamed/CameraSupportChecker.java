package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the device has a camera the app can record with.
 */
public final class CameraSupportChecker {

    private CameraSupportChecker() {
    }

    /** True when the device reports any camera (front, back or external). */
    public static boolean isCameraSupported(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
