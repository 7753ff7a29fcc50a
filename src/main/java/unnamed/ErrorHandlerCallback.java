package unnamed;

/**
 * The context of a failure that no handler of its own took: Preconditions2.reportError hands it to
 * the thread's uncaught-exception handler.
 */
public final class ErrorHandlerCallback {
    public static final ErrorHandlerCallback INSTANCE = new ErrorHandlerCallback();

    private ErrorHandlerCallback() {
    }
}
