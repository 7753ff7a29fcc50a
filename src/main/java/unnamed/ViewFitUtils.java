package unnamed;

import java.lang.reflect.Method;

/**
 * View.computeFitSystemWindows found once by reflection for platforms before API 29;
 * lookupDone is set after the first attempt, fitMethod stays null if it was not found.
 */
public final class ViewFitUtils {
    public static boolean lookupDone;
    public static Method fitMethod;

    private ViewFitUtils() {
    }
}
