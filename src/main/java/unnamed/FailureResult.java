/*
 * Wraps the Throwable of a failed result and renders it as FAILURE (message).
 */
package unnamed;

public final class FailureResult extends Preconditions2 {
    public final Throwable cause;

    public FailureResult(Throwable th) {
        this.cause = th;
    }

    @Override
    public final String toString() {
        // A null cause makes this throw NullPointerException.
        return RequestQueueHelper.concat("FAILURE (", this.cause.getMessage(), ")");
    }
}
