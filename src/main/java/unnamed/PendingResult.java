package unnamed;

/**
 * The outcome of a request: status 0 with its value, or another status code without one.
 */
public final class PendingResult {
    public final int status;
    public final Object value;

    public PendingResult(int status, Object value) {
        this.status = status;
        this.value = value;
    }
}
