package unnamed;

/**
 * A subscription or scheduled task that can be cancelled once.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
