package unnamed;

/**
 * A page whose load can be asked to run again, for example from the retry button of its error
 * view.
 */
public interface RetryablePage {
    void retry();
}
