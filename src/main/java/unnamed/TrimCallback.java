package unnamed;

/**
 * Told when a trim step has finished.
 */
public interface TrimCallback {
    void onComplete();
}
