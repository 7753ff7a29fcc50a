/*
 * Runs submitted runnables through the dispatcher c while keeping at most d of its own workers
 * active, counted in runningWorkers through the field updater i. B adds the runnable to f and, if
 * E reserves a slot, sends one worker to c. D hands a worker its next runnable or gives the slot
 * back when f reports none, and both counter changes happen under g.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs queued tasks on another dispatcher with at most {@code d} workers at a time.
 */
public final class LimitedDispatcher extends Qg implements dk {
    public static final AtomicIntegerFieldUpdater i = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");
    private volatile int runningWorkers;
    public final Qg c;
    public final int d;
    public final IF f;
    public final Object g;

    public LimitedDispatcher(Gj0 delegate, int limit) {
        this.c = delegate;
        this.d = limit;
        if (((Object) delegate instanceof dk ? (dk) (Object) delegate : null) == null) {
            dk fallback = kj.a;
        }
        f = new IF();
        g = new Object();
    }

    @Override
    public final void B(Kg kg, Runnable runnable) {
        f.a(runnable);
        // The unlocked count check skips the lock when the limit is already reached; E then
        // re-checks the count under g before reserving.
        if (i.get(this) < d && E()) {
            Runnable next = D();
            if (next != null) {
                W0 task = new W0(21, this, next);
                c.B(this, task);
            }
        }
    }

    public final Runnable D() {
        while (true) {
            Runnable runnable = (Runnable) f.d();
            if (runnable != null) {
                return runnable;
            }
            // The slot is released before f.c() is read under g; if f.c() is not zero the slot is
            // taken back and polling repeats, so runnables added after the empty poll still get a
            // worker.
            synchronized (g) {
                AtomicIntegerFieldUpdater updater = LimitedDispatcher.i;
                updater.decrementAndGet(this);
                if (f.c() == 0) {
                    return null;
                }
                updater.incrementAndGet(this);
            }
        }
    }

    public final boolean E() {
        // Example: with d = 2 and two workers running, this returns false and the runnable waits
        // in f for a running worker to reach it.
        synchronized (g) {
            AtomicIntegerFieldUpdater updater = LimitedDispatcher.i;
            if (updater.get(this) < d) {
                updater.incrementAndGet(this);
                return true;
            }
        }
        return false;
    }
}
