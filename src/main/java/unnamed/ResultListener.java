package unnamed;

/**
 * Receives the one result of a step that finishes later: a value, or an error object when the
 * step failed or timed out. Holders that do not take the result ignore it.
 */
public interface ResultListener {
    default void onResult(Object result) {
    }
}
