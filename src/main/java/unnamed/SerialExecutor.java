/*
 * Runs submitted tasks one at a time on an underlying executor. execute wraps each command in a
 * TaskRunnable and queues it, and starts the queue head only when no task is active. scheduleNext
 * polls the next wrapper into active and hands it to the executor; when the queue is empty, active
 * becomes null, so the next execute starts its task at once. Every access to the queue happens
 * while holding lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    /**
     * Volatile, so a read outside the lock sees the latest task handed to the executor.
     */
    public volatile Runnable active;
    public final Object lock;
    public final Executor executor;
    public final ArrayDeque queue;


    public SerialExecutor(ExecutorService executor) {

        this.executor = executor;
        queue = new ArrayDeque<>();

        lock = new Object();
    }

    public final boolean hasPending() {
        boolean bl2;
        Object object = this.lock;
        synchronized (object) {
            bl2 = !this.queue.isEmpty();
        }
        return bl2;
    }

    public final void scheduleNext() {
        Object object = this.lock;
        synchronized (object) {
            // An empty queue makes poll return null, which clears active and starts nothing.
            this.active = (Runnable) this.queue.poll();
            Runnable runnable = this.active;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        Object object = this.lock;
        synchronized (object) {
            this.queue.add(new TaskRunnable(this, 7, command, false));
            // A task is already running or handed off, so the new one waits in the queue.
            if (this.active == null) {
                scheduleNext();
            }
            return;
        }
    }

}
