package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small shared helpers: bitmap sizes, context checks, asset reading, paths and fonts.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** Reads a text asset; an asset that is missing or unreadable gives "". */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getBitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap);
        }
        return bitmap.getAllocationByteCount();
    }

    public static int computeBitmapByteSize(int width, int height, Bitmap.Config config) {
        int bytesPerPixel;
        if (config == Bitmap.Config.ALPHA_8) {
            bytesPerPixel = 1;
        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            bytesPerPixel = 2;
        } else if (config == Bitmap.Config.RGBA_F16) {
            bytesPerPixel = 8;
        } else {
            bytesPerPixel = 4;
        }
        return width * height * bytesPerPixel;
    }

    /** True when the context is set and, for an activity, neither finishing nor destroyed. */
    public static boolean isContextValid(Context context) {
        return ActivityChecker.isValid(context);
    }

    public static boolean isAlive(Context context) {
        return ActivityChecker.isValid(context);
    }

    public static boolean isActivityAlive(Context context) {
        return ActivityChecker.isValid(context);
    }

    public static boolean isActivityValid(Context context) {
        return ActivityChecker.isValid(context);
    }

    public static boolean isValidContext(Context context) {
        return ActivityChecker.isValid(context);
    }

    public static boolean isValidActivity(Context activity) {
        return ActivityChecker.isValid(activity);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** A local path as a file URL ("/a/b" gives "file:///a/b"); a URL stays as it is. */
    public static String toFileUrl(String path) {
        if (path == null || path.startsWith("file://") || path.contains("://")) {
            return path;
        }
        return "file://" + path;
    }

    /** A downloaded font's path as the stored font list keeps it: a file URL. */
    public static String pathToUrl(String path) {
        return toFileUrl(path);
    }

    /** Reads a system property as a number in [min, max]; a missing one gives the default. */
    public static long readIntProperty(long defaultValue, long min, long max, String name) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    /** The font of a font file, named after the file; null when the file is missing or unreadable. */
    public static FontItem loadFontItem(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try {
            FontItem item = new FontItem();
            item.typeface = Typeface.createFromFile(file);
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            item.fontName = dot > 0 ? name.substring(0, dot) : name;
            return item;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hands an element that was not delivered to its callback; a failure of the callback comes
     * back as a Cancellation holding it (joined to previous, if there was one), otherwise previous.
     */
    public static Cancellation createCancellation(ThrowableCallback callback, Object element, Cancellation previous) {
        try {
            callback.invoke(element);
        } catch (Throwable th) {
            if (previous != null && previous.cause != null && previous.cause != th) {
                previous.cause.addSuppressed(th);
                return previous;
            }
            return new Cancellation(true, new RuntimeException("Exception in undelivered element handler for " + element, th));
        }
        return previous;
    }

    /**
     * The shared elements of an activity transition: the given ones plus the status and
     * navigation bar backgrounds, when shown, so that they do not flicker during the transition.
     */
    @SafeVarargs
    public static android.util.Pair<android.view.View, String>[] buildSharedElements(android.app.Activity activity,
            android.util.Pair<android.view.View, String>... sharedElements) {
        java.util.ArrayList<android.util.Pair<android.view.View, String>> participants = new java.util.ArrayList<>();
        android.view.View decor = activity.getWindow().getDecorView();
        android.view.View statusBar = decor.findViewById(android.R.id.statusBarBackground);
        if (statusBar != null) {
            participants.add(android.util.Pair.create(statusBar, statusBar.getTransitionName()));
        }
        android.view.View navBar = decor.findViewById(android.R.id.navigationBarBackground);
        if (navBar != null) {
            participants.add(android.util.Pair.create(navBar, navBar.getTransitionName()));
        }
        if (sharedElements != null) {
            for (android.util.Pair<android.view.View, String> element : sharedElements) {
                if (element != null && element.first != null) {
                    participants.add(element);
                }
            }
        }
        @SuppressWarnings("unchecked")
        android.util.Pair<android.view.View, String>[] result = participants.toArray(new android.util.Pair[0]);
        return result;
    }

    /** The failed outcome that a continuation is resumed with. */
    public static Object toFailure(Throwable error) {
        return new FailureResult(error);
    }
}
