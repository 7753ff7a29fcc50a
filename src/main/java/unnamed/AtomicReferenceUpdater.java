/*
 * Lock-based compare-and-set operations on a future's listener list, result value and waiter
 * stack, plus plain setters for a waiter node's links. Each compare-and-set takes the future's
 * monitor, compares by reference identity, and writes the new value only on a match.
 */
package unnamed;

public final class AtomicReferenceUpdater
extends E8 {
    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean compareAndSetState(FutureBase future, ListenerNode expect, ListenerNode update) {
        // Holding the future's monitor makes the compare and the write one step with respect to
        // other calls that lock the same future.
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(FutureBase future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetTail(FutureBase future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
