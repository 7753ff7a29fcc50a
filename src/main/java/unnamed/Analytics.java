package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;

/**
 * The app's shared state and small helpers that many screens call: the application context, the
 * gradient being edited, network state, copying streams and arrays, mapping a file, a view's
 * place on screen; and event markers of the code paths, which record nothing.
 */
public final class Analytics {
    /** The application context, set when the application starts. */
    public static Context context;
    /** The gradient that the gradient picker shows as current. */
    public static GradientColor currentGradient;
    /** The gradient the user picked last. */
    public static GradientColor selectedGradient;

    private Analytics() {
    }

    // Event markers of the code paths; there is no analytics service here, so they record nothing.
    public static void debug() {
    }

    public static void dismissProgress() {
    }

    public static void flush() {
    }

    public static void log() {
    }

    public static void logDebug() {
    }

    public static void logEvent() {
    }

    public static void onReset() {
    }

    public static void prepare() {
    }

    public static void reportMissingListener() {
    }

    public static void track() {
    }

    /** True when the device has a connected network. */
    public static boolean isOnline() {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isOnline();
    }

    public static boolean isValid(Activity activity) {
        return ActivityUtils.isContextAlive(activity);
    }

    public static float[] copyOf(float[] values, int length) {
        return Arrays.copyOf(values, length);
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }

    /** The file behind the uri mapped read-only, or null when it can't be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** Where the view is on the screen. */
    public static RectF getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
