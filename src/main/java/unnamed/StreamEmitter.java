/*
 * Receives pushed values, completion or errors, and registers cancellation or disposal hooks.
 */
package unnamed;

public interface StreamEmitter {

    boolean isDisposed();

    void onComplete();

    void onError(Throwable error);

    void onNext(Object value);

    void setCancellable(CancelCallback cancellable);

    void setDisposable(Disposable disposable);
}
