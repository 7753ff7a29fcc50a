package unnamed;

/**
 * Checks on the elements that a buffer holds before it is reset.
 */
public final class ElementChecks {
    private ElementChecks() {
    }

    /** A held element must be present. */
    public static void check(Object item) {
        if (item == null) {
            throw new IllegalStateException("buffer element is null");
        }
    }
}
