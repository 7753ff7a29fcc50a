package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Small helpers that screens share: whether an activity can still be used, dates, file names,
 * sharing an image, snackbars, permissions and logging.
 */
public final class ActivityUtils {

    /** Format of the dates stored as text (the reward time): day precision. */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private ActivityUtils() {
    }

    /** True when the context is there and, if it is an activity, neither finishing nor destroyed. */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper && ((ContextWrapper) base).getBaseContext() != base
                && ((ContextWrapper) base).getBaseContext() != null && !(base instanceof android.app.Application)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isActive(Context context) {
        return isContextAlive(context);
    }

    public static boolean isActivityAlive(Context context) {
        return isContextAlive(context);
    }

    public static boolean isActivityValid(Context context) {
        return isContextAlive(context);
    }

    public static boolean isAlive(Context context) {
        return isContextAlive(context);
    }

    public static boolean isValid(Context context) {
        return isContextAlive(context);
    }

    /** Today in dateFormat. */
    public static String getCurrentDate() {
        return dateFormat.format(new Date());
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e("ActivityUtils", String.valueOf(throwable.getMessage()), throwable);
    }

    /** The last path segment of the URL (without a query). */
    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The extension after the last dot of the file name, without the dot; "" when none. */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = getFileNameFromUrl(path);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /** "mm:ss" (or "h:mm:ss" from an hour on) of a duration in milliseconds. */
    public static String formatDuration(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    /** The same for a duration written as "HH:mm:ss" or "mm:ss"; other text is returned as it is. */
    public static String formatDuration(String duration) {
        if (duration == null || !duration.matches("\\d+(:\\d+){1,2}")) {
            return duration;
        }
        long seconds = 0;
        for (String part : duration.split(":")) {
            seconds = seconds * 60 + Long.parseLong(part);
        }
        return formatDuration(seconds * 1000L);
    }

    /** "#RRGGBB" of a colour (alpha dropped). */
    public static String toHexColor(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /** Deletes the file (a "file://" prefix is allowed); true when it is gone. */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path.replace("file://", ""));
        return !file.exists() || file.delete();
    }

    /** Logs a picked file that could not be used. */
    public static void onInvalidFile(String path) {
        Log.w("ActivityUtils", "Invalid file: " + path);
    }

    /** Forgets a pending download of the URL: its partly written file is removed. */
    public static void cancelPending(String path) {
        if (path != null && !path.startsWith("http")) {
            deleteFile(path);
        }
    }

    /** True when every permission is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void hideKeyboard(Activity activity) {
        if (!isContextAlive(activity)) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Opens the link in whatever app handles it, from the application context. */
    public static void open(String url) {
        Context context = DebugLog.appRef != null ? (Context) DebugLog.appRef.get() : null;
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ActivityUtils", "No app opens " + url);
        }
    }

    /**
     * Shares the image file with the app of the package, or with any app when the package is
     * empty; a missing app is told to the user.
     */
    public static void shareImage(Activity activity, String path, String packageName) {
        if (!isContextAlive(activity) || path == null || path.isEmpty()) {
            return;
        }
        Uri uri;
        if (path.startsWith("content://")) {
            uri = Uri.parse(path);
        } else {
            File file = new File(path.replace("file://", ""));
            try {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            } catch (IllegalArgumentException e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    logException(e);
                    return;
                }
                uri = Uri.fromFile(file);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            if (packageName != null && !packageName.isEmpty()) {
                intent.setPackage(packageName);
                activity.startActivity(intent);
            } else {
                activity.startActivity(Intent.createChooser(intent, "Share"));
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "App is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /** A short snackbar on the view, or a toast when there is no view. */
    public static void showSnackbarText(Context context, View view, String message) {
        if (!isContextAlive(context)) {
            return;
        }
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A short snackbar on the view, shown above the anchor when there is one. */
    public static void showSnackbarWithAnchor(Context context, View view, View anchor, String message) {
        if (!isContextAlive(context)) {
            return;
        }
        if (view == null) {
            showSnackbarText(context, anchor, message);
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        if (anchor != null) {
            snackbar.setAnchorView(anchor);
        }
        snackbar.show();
    }
}
