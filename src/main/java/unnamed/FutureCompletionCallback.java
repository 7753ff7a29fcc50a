/*
 * Completion callback that settles a CompleterRef's future from a finished ListenableSource. A
 * null throwable means success, a CancellationException means cancellation, and anything else is a
 * failure. invoke(Object) casts its argument and returns the Unit singleton, so the object fits a
 * function-style callback type.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FutureCompletionCallback extends LambdaBase implements ThrowableCallback {
    final CompleterRef completer;
    final ListenableSource source;

    public FutureCompletionCallback(CompleterRef completerRef, ListenableSource listenableSource) {
        super(1);
        this.completer = completerRef;
        this.source = listenableSource;
    }

    @Override // unnamed.ThrowableCallback
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return UnitValue.INSTANCE;
    }

    /**
     * Every branch first marks the ref as attempted. The ref's tag, future and cancellation future
     * are cleared only when the delegate accepts the outcome, so a delegate that refuses it leaves
     * them in place.
     */
    public final void invoke(final Throwable th) {
        if (th == null) {
            CompleterRef completerRef = this.completer;
            Object value = this.source.getValue();
            completerRef.attemptedSetting = true;
            CompleterFuture future = completerRef.future;
            // getValue is read only on the success path; a null future means the ref was already
            // cleared, and nothing is set.
            if (future != null && future.delegate.set(value)) {
                completerRef.tag = null;
                completerRef.future = null;
                completerRef.cancellationFuture = null;
            }
        } else if (th instanceof CancellationException) {
            CompleterRef completerRef = this.completer;
            completerRef.attemptedSetting = true;
            CompleterFuture future = completerRef.future;
            // cancel(true) also asks for interruption of any running work.
            if (future != null && future.delegate.cancel(true)) {
                completerRef.tag = null;
                completerRef.future = null;
                completerRef.cancellationFuture = null;
            }
        } else {
            CompleterRef completerRef = this.completer;
            completerRef.attemptedSetting = true;
            CompleterFuture future = completerRef.future;
            if (future != null && future.delegate.setException(th)) {
                completerRef.tag = null;
                completerRef.future = null;
                completerRef.cancellationFuture = null;
            }
        }
    }
}
