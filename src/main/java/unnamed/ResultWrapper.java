package unnamed;

/**
 * The outcome handed to a waiting continuation: a success is carried as the value itself.
 */
public final class ResultWrapper {
    private ResultWrapper() {
    }

    /** The outcome of a successful computation with this value. */
    public static Object constructor_impl(Object value) {
        return value;
    }
}
