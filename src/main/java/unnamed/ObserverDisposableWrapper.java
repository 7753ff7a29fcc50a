/*
 * Passes every onNext, onError and onComplete straight to the downstream observer while it tracks
 * two disposables. The upstream one comes from onSubscribe and lives in a separate reference. The
 * other is set through setDisposable and is held by this object itself, since it is an
 * AtomicReference. dispose clears both, while isDisposed checks only the second.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverDisposableWrapper extends AtomicReference<Disposable> implements ResultObserver, Disposable {
    private static final long serialVersionUID = 8094547886072529208L;
    final ResultObserver downstream;
    final AtomicReference<Disposable> upstream;

    public ObserverDisposableWrapper(ResultObserver downstream) {
        this.downstream = downstream;
        this.upstream = new AtomicReference<>();
    }

    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this.upstream, disposable);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
        DisposableHelper.dispose(this);
    }

    public final void setDisposable(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }
}
