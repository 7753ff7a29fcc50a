package unnamed;

/**
 * Number of items that one page of a catalog list asks the server for.
 */
public final class Limits {
    public static final int limit = 20;

    private Limits() {
    }
}
