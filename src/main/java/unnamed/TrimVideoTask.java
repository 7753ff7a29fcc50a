package unnamed;

/**
 * A trim job of the trim screen with the callback that hears its outcome.
 */
public final class TrimVideoTask {
    public final TrimVideoTaskCallback callback;

    public TrimVideoTask(TrimVideoTaskCallback callback) {
        this.callback = callback;
    }
}
