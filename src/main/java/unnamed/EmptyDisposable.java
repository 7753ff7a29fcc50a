package unnamed;

/**
 * The result of scheduling on a disposed worker: nothing to cancel.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
