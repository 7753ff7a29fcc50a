/*
 * Holds the device SDK level, read once at class load through reflection so the class still loads
 * where android.os.Build cannot be found; callers must handle null.
 */
package unnamed;

public abstract class BuildVersion {

    public static final Integer sdkInt;

    // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive.
    static {
        Integer access = null;
        try {
            Object sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (sdkInt instanceof Integer) {
                access = (Integer) sdkInt;
            }
        } catch (Throwable th) {
        }
        sdkInt = access != null && access.intValue() > 0 ? access : null;
    }
}
