package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Installs the secondary dex files of the app. From API 21 the runtime loads every dex file of
 * the package itself, so there is nothing to install there.
 */
public final class MultiDexInstaller {

    private MultiDexInstaller() {
    }

    public static void install(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        }
    }
}
