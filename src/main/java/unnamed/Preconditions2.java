package unnamed;

/**
 * Null checks for values that must be present, and the base of result values such as
 * FailureResult.
 */
public class Preconditions2 {

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Reports a failure that happened while cancelling work in the given context (the cause of
     * the cancellation); it is logged, not rethrown.
     */
    public static void dispatchCancel(ExecutionContext context, Cancellation cancellation) {
        if (cancellation != null && cancellation.cause != null) {
            android.util.Log.e("Preconditions2", "Failure while cancelling in " + context, cancellation.cause);
        }
    }

    /** A failure that nothing else handled goes to the current thread's uncaught-exception handler. */
    public static void reportError(Object context, Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
