package unnamed;

/**
 * Carries a checked exception through code that may only throw unchecked ones.
 */
public class WrappedException extends RuntimeException {
    public final Exception exception;

    public WrappedException(Exception exception) {
        super(exception);
        this.exception = exception;
    }
}
