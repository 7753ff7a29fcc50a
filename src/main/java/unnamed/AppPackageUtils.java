/*
 * Looks up this app's own PackageInfo by its package name with no extra flags;
 * NameNotFoundException reaches the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class AppPackageUtils {
    public static PackageInfo getAppPackageInfo(PackageManager pm, Context context) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }
}
