package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Tasks the trim screen posted to the main thread; cancelAll drops those not yet run.
 */
public final class PendingTasks {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }
}
