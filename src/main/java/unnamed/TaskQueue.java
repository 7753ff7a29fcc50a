/*
 * add and remove touch the list only under the queue's lock. dispose sets the flag, copies the
 * list and clears it inside that lock, then disposes each item outside it, so no item's dispose
 * code runs while the lock is held. A second dispose returns at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of Disposables disposed together; after dispose, anything added is disposed at once.
 * kind tells the queues of a worker apart (1 immediate, 0 delayed).
 */
public final class TaskQueue implements Disposable {
    public final int kind;
    private final List<Disposable> items = new ArrayList<>();
    /**
     * Volatile so that isDisposed can read it without taking the lock.
     */
    private volatile boolean disposed;

    public TaskQueue(int kind) {
        this.kind = kind;
    }

    public boolean add(Disposable disposable) {
        synchronized (this) {
            if (!disposed) {
                items.add(disposable);
                return true;
            }
        }
        // Reached only after dispose: the late item is disposed here, outside the lock, and add
        // reports false.
        disposable.dispose();
        return false;
    }

    public boolean remove(Disposable disposable) {
        synchronized (this) {
            return items.remove(disposable);
        }
    }

    @Override
    public void dispose() {
        List<Disposable> toDispose;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            toDispose = new ArrayList<>(items);
            items.clear();
        }
        for (Disposable disposable : toDispose) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
