package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy, found by reflection (null when missing), so
 * cancelled delayed tasks leave the queue at once.
 */
public final class ConcurrentHelper {
    public static final Method removeOnCancelMethod = find();

    private ConcurrentHelper() {
    }

    private static Method find() {
        try {
            return ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable t) {
            return null;
        }
    }
}
