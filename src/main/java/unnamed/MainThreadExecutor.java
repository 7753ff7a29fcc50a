/*
 * Holds one shared scheduler built on a Handler for the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadExecutor {
    public static final HandlerScheduler2 mainHandler = new HandlerScheduler2(new Handler(Looper.getMainLooper()));
}
