package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

/**
 * The app's debug and runtime helpers: the application and service settings the application
 * sets at start, trace logging (empty markers), volley error texts, screen sizes, asset text, and
 * running work on a background thread or the main thread.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    /** The application, set when it starts. */
    public static WeakReference appRef;
    public static String serviceName;
    public static String serviceUrl;
    public static String tutorialVideoUrl;
    public static String bucketName;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DebugLog() {
    }

    // Trace markers of the code paths; they log nothing.
    public static void log() {
    }

    public static void logVerbose() {
    }

    public static void trace() {
    }

    public static void v() {
    }

    public static void verbose() {
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error == null ? null : error.getMessage()), error);
    }

    /** A text for the user that says what kind of network failure the error is. */
    public static String getErrorMessage(VolleyError error) {
        if (error instanceof NoConnectionError || error instanceof NetworkError) {
            return "No internet connection. Please check your network and try again.";
        }
        if (error instanceof TimeoutError) {
            return "The server took too long to respond. Please try again.";
        }
        if (error instanceof AuthFailureError) {
            return "Authentication failed. Please try again.";
        }
        if (error instanceof ServerError) {
            return "Server error. Please try again later.";
        }
        if (error instanceof ParseError) {
            return "Unexpected answer from the server.";
        }
        return "Something went wrong. Please try again.";
    }

    public static String errorMessage(VolleyError error) {
        return getErrorMessage(error);
    }

    public static int getScreenWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    /** Height of the window's display in pixels. */
    public static int getWindowHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    private static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** The asset file's text (UTF-8), or null when it can't be read. */
    public static String readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "readAssetFile: " + name, e);
            return null;
        }
    }

    /**
     * Runs the work on the main thread, in the order given (the card editor's export progress, which
     * shows in a dialog, before the export's end).
     */
    public static void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Runs the work on the main thread. */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** The callback throttled when it is a runnable; any other callback is handed back as it is. */
    public static Object throttle(long intervalMs, Object callback) {
        return callback instanceof Runnable ? throttle(intervalMs, (Runnable) callback) : callback;
    }

    /** A runnable that runs the given one at most once in each interval of the given milliseconds. */
    public static Runnable throttle(final long intervalMs, final Runnable runnable) {
        return new Runnable() {
            private long last = -1;

            @Override
            public void run() {
                long now = SystemClock.uptimeMillis();
                if (last < 0 || now - last >= intervalMs) {
                    last = now;
                    runnable.run();
                }
            }
        };
    }
}
