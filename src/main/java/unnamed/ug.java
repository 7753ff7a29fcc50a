/*
 * Keeps a context object and lazily builds, caches and later releases a Uk made from this object.
 * intercepted() looks up key eu.c in the context and, if an element is present, caches a new Uk
 * built from it and this, otherwise caches this. releaseIntercepted() waits on that Uk's state,
 * acts on it, then leaves Xd.a in the cache.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ug extends U6 {
    private final Kg _context;
    private transient tg intercepted;

    public ug(tg continuation, Kg coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public Kg getContext() {
        Kg coroutineContext = this._context;
        Intrinsics.i(coroutineContext);
        return coroutineContext;
    }

    /**
     * After releaseIntercepted the field holds Xd.a, which is not null, so later calls return it
     * instead of building a new Uk. The element under eu.c must be a Qg or the cast throws
     * ClassCastException.
     */
    public final tg intercepted() {
        tg continuation = this.intercepted;
        if (continuation == null) {
            vg interceptor = (vg) getContext().get(eu.c);
            if (interceptor != null) {
                Qg dispatcher = (Qg) interceptor;
                continuation = new Uk(dispatcher, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        tg continuation = this.intercepted;
        // Only a Uk built by intercepted() is released; when the cache is null or this, the step
        // is skipped but the field is still overwritten.
        if (continuation != null && continuation != this) {
            Hg element = getContext().get(eu.c);
            Intrinsics.i(element);
            Uk dispatched = (Uk) continuation;
            AtomicReferenceFieldUpdater updater;
            // wait until the reusable state is no longer claimed
            do {
                updater = Uk.j;
            } while (updater.get(dispatched) == gH.c);
            // Read again after the loop; a Wa state gets n() called, any other state is left
            // alone.
            Object state = updater.get(dispatched);
            Wa cancellable;
            if (state instanceof Wa) {
                cancellable = (Wa) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.n();
            }
        }
        this.intercepted = Xd.a;
    }

    public ug(tg continuation) {
        // The context is taken from continuation, or null when continuation is null.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
