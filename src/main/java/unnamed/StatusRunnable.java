package unnamed;

/**
 * Hands a request's failure status to its callback on the thread it is posted to.
 */
public final class StatusRunnable implements Runnable {
    public final int status;
    public final int kind;
    public final RequestCallback callback;

    public StatusRunnable(int status, int kind, RequestCallback callback) {
        this.status = status;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailed(status);
    }
}
