package com.ui.oblogger;

import android.util.Log;

/**
 * The app's debug logger: writes a tagged line to the system log.
 */
public final class ObLogger {

    private ObLogger() {
    }

    /** Logs a debug message under the given tag. */
    public static void b(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
