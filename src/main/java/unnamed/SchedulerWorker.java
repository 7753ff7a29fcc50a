/*
 * A Worker that hands tasks to a ScheduledExecutor and tracks them in two TaskQueues, one for
 * schedule and one for enqueue. Both queues are added to a third TaskQueue, which dispose
 * disposes. After dispose, schedule returns EmptyDisposable and enqueue drops the task.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class SchedulerWorker extends Worker {
    public final TaskQueue compositeDisposable;
    public final ScheduledExecutor executor;
    public final TaskQueue immediateQueue;
    /**
     * Volatile, so a dispose made on one thread is seen by schedule and enqueue calls on other
     * threads.
     */
    public volatile boolean disposed;
    public final TaskQueue delayedQueue;

    public SchedulerWorker(final ScheduledExecutor executor) {
        this.executor = executor;
        this.immediateQueue = new TaskQueue(1);
        this.delayedQueue = new TaskQueue(0);
        this.compositeDisposable = new TaskQueue(1);
        this.compositeDisposable.add(this.immediateQueue);
        this.compositeDisposable.add(this.delayedQueue);
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.compositeDisposable.dispose();
        }
    }

    @Override
    public final Disposable schedule(final Runnable runnable, final TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        // The task is registered in delayedQueue so that disposing the worker reaches it.
        return this.executor.scheduleTask(runnable, timeUnit, this.delayedQueue);
    }

    @Override
    public final void enqueue(final Runnable runnable) {
        if (this.disposed) {
            return;
        }
        // Immediate tasks pass TimeUnit.MILLISECONDS and go into immediateQueue. The returned
        // disposable is discarded.
        this.executor.scheduleTask(runnable, TimeUnit.MILLISECONDS, this.immediateQueue);
    }
}
