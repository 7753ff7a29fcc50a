package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The hidden platform members that recreating an activity below API 28 goes through (the activity
 * thread, the activity's token and the thread's stop and relaunch methods), looked up once; each is
 * null where this platform lacks it.
 */
public final class ActivityRecreatorHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    public static final Method performStopActivity3Params = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2Params = findMethod("performStopActivity", IBinder.class, boolean.class);
    // The stop with a reason (three parameters), and the older one without.
    public static final Method reasonStopMethod = performStopActivity3Params;
    public static final Method legacyStopMethod = performStopActivity2Params;
    public static final Method requestRelaunchActivity = findMethod("requestRelaunchActivity", IBinder.class, java.util.List.class,
            java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
            android.content.res.Configuration.class, boolean.class, boolean.class);

    private ActivityRecreatorHelper() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... types) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
