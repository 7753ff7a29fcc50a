package unnamed;

import android.content.Context;

/**
 * Network checks of the stock-video screens: online means an active, connected network.
 */
public final class ConnectionUtils {

    public static boolean isOnline(Context context) {
        return AppUtils.isOnline(context);
    }

    public static boolean isConnected(Context context) {
        return AppUtils.isOnline(context);
    }
}
