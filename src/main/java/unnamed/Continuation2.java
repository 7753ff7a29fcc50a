package unnamed;

/**
 * A suspended computation waiting for a result, which can also be cancelled. resumeWith takes the
 * result wrapper (a value or a failure).
 */
public interface Continuation2 {
    void resumeWith(Object result);

    /** Cancels the wait, with the cause if there is one; false when it had already finished. */
    boolean cancel(Throwable cause);
}
