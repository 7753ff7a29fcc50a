// Stand-in for com.google.firebase.crashlytics.internal.common.CommonUtils (firebase-crashlytics,
// not served here): only the rooted-device check that the splash screen makes. A device counts as
// rooted when a su binary or the Superuser app is present.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public final class CommonUtils {
    private static final String[] SU_PATHS = {"/system/app/Superuser.apk", "/system/xbin/su", "/system/bin/su",
            "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    private CommonUtils() {
    }

    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
