/*
 * A null check that throws with the given message and otherwise returns the value, so it can wrap
 * an assignment.
 */
package unnamed;

/**
 * Argument checks.
 */
public final class IntentUtil {

    private IntentUtil() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
