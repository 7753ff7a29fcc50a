package unnamed;

import android.util.Log;

/**
 * Log of animation loading: trace() marks a step, warning() reports a problem that loading
 * survives.
 */
public final class TraceLog {
    private static final String TAG = "LOTTIE";

    private TraceLog() {
    }

    public static void trace() {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "trace");
        }
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
