package unnamed;

/**
 * The callback given to a download request's start or enqueue: told on the main thread when the
 * file is complete.
 */
public interface CompatCallback {
    default void finish() {
    }
}
