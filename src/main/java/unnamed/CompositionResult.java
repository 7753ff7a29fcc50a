package unnamed;

/**
 * The result of loading an animation: the parsed animation document, or the failure.
 */
public final class CompositionResult {
    public final Object value;
    public final Throwable exception;

    public CompositionResult(Object value) {
        this.value = value;
        this.exception = null;
    }

    public CompositionResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
