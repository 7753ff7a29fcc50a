/*
 * Process-wide display values kept in static fields: density starts at 1.0, and the Point and
 * DisplayMetrics start empty for other code to fill.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

public abstract class ScreenMetrics {
    public static float density = 1.0f;
    public static Point screenSize = new Point();
    public static DisplayMetrics displayMetrics = new DisplayMetrics();

    static {
        new Handler(Looper.getMainLooper());
    }
}
