package unnamed;

/**
 * The handle of a task that was never scheduled: already disposed.
 */
public enum EmptyWorkHandle implements WorkHandle {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
