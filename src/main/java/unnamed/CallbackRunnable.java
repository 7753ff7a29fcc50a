package unnamed;

/**
 * Hands a request's value to its callback on the thread it is posted to (kind 5).
 */
public final class CallbackRunnable implements Runnable {
    public final RequestCallback callback;
    public final int kind;
    public final Object value;

    public CallbackRunnable(RequestCallback callback, int kind, Object value, boolean unused) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        callback.onResult(value);
    }
}
