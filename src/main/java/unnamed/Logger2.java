package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * The app's log helpers (tag and message to the device log, on while enabled), the liveness check
 * of an activity before a dialog or view is touched, and the start of a file download request.
 */
public final class Logger2 {
    public static boolean enabled = true;

    public static void init() {
        enabled = true;
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            Log.w(tag, String.valueOf(message));
        }
    }

    /** True while the activity exists and is neither finishing nor destroyed. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) {
        return isActivityValid(activity);
    }

    public static RequestBuilder download(String url, String dirPath, String fileName) {
        return new RequestBuilder(url, dirPath, fileName);
    }

    public static RequestBuilder newDownload(String url, String dirPath, String fileName) {
        return new RequestBuilder(url, dirPath, fileName);
    }

    public static RequestBuilder createRequest(String url, String dirPath, String fileName) {
        return new RequestBuilder(url, dirPath, fileName);
    }

    /** Holds the url, folder and file name of a download until build() makes its request. */
    public static final class RequestBuilder {
        public final String url;
        public final String dirPath;
        public final String fileName;

        public RequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }
}
