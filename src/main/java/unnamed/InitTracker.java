package unnamed;

/**
 * Counts the steps that the in-house ads set-up went through.
 */
public final class InitTracker {
    public static int marks;

    private InitTracker() {
    }

    public static void mark() {
        marks++;
    }
}
