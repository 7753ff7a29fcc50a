/*
 * Null checks that throw NullPointerException, and an equality test that accepts null.
 */
package unnamed;

/**
 * Null and equality checks (Kotlin's Intrinsics), and the base of plain result markers.
 */
public class Intrinsics {

    /**
     * Two nulls are equal, and null never equals a non-null value; in all other cases
     * first.equals(second) decides.
     */
    public static boolean f(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void i(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void l(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /**
     * Same check and message as l.
     */
    public static void checkParameter(Object value, String paramName) {
        l(value, paramName);
    }
}
