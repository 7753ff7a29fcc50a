package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks in order on one thread or handler of a scheduler until it is disposed.
 */
public abstract class Worker {
    public abstract Disposable schedule(Runnable runnable, TimeUnit unit);

    /** Runs the task as soon as possible. */
    public void enqueue(Runnable runnable) {
        schedule(runnable, TimeUnit.MILLISECONDS);
    }

    public abstract void dispose();
}
