package unnamed;

import android.util.Log;

import com.android.volley.VolleyError;

/**
 * Logs a request error that needs no other handling.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(VolleyError error) {
        Log.e("ErrorLogger", "request failed: " + (error != null ? error.toString() : "null"), error);
    }
}
