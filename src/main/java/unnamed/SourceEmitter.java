/*
 * Emitter that a source pushes values into; it forwards them to one ResultObserver until it is
 * disposed. An error or a completion is delivered once and then disposes the emitter, so later
 * calls are dropped. An atomic flag makes the cleanup in dispose run once. The cleanup calls the
 * registered CancelCallback and disposes the registered Disposable, and either one registered
 * after disposal runs at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The emitter a source pushes its values into: each value, error or completion goes to the
 * observer until the stream is disposed (by the observer or by the end of the stream); disposing
 * runs the cancel work that the source set.
 */
public final class SourceEmitter implements StreamEmitter, Disposable {
    public final ResultObserver observer;
    private final AtomicBoolean disposed = new AtomicBoolean();
    private volatile CancelCallback cancellable;
    private volatile Object resource;

    public SourceEmitter(ResultObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onNext(Object value) {
        // A null value becomes an error, which also ends the stream.
        if (value == null) {
            onError(new NullPointerException("onNext called with null."));
            return;
        }
        if (!isDisposed()) {
            observer.onNext(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null.");
        }
        if (!isDisposed()) {
            try {
                observer.onError(error);
            } finally {
                dispose();
            }
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            try {
                observer.onComplete();
            } finally {
                dispose();
            }
        }
    }

    @Override
    public void setCancellable(CancelCallback cancellable) {
        this.cancellable = cancellable;
        // A callback set after disposal would otherwise never run, so it is called here at once.
        if (cancellable != null && isDisposed()) {
            try {
                cancellable.cancel();
            } catch (Exception e) {
                android.util.Log.w("SourceEmitter", "cancel failed", e);
            }
        }
    }

    @Override
    public void setDisposable(Disposable disposable) {
        this.resource = disposable;
        if (disposable != null && isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void dispose() {
        // compareAndSet lets only the first of racing callers run the cleanup.
        if (!disposed.compareAndSet(false, true)) {
            return;
        }
        CancelCallback callback = cancellable;
        if (callback != null) {
            try {
                callback.cancel();
            } catch (Exception e) {
                android.util.Log.w("SourceEmitter", "cancel failed", e);
            }
        }
        Object res = resource;
        // The instanceof check also skips a null resource.
        if (res instanceof Disposable) {
            ((Disposable) res).dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
