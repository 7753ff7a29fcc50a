package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs tasks on another dispatcher with at most parallelism of them at once: each worker
 * (BackgroundTask2 type 21) takes queued tasks until none is left.
 */
public final class LimitedTaskDispatcher {
    public final Dispatcher dispatcher;
    public final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private int runningWorkers;

    public LimitedTaskDispatcher(Dispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    public void dispatch(Runnable task) {
        queue.add(task);
        synchronized (this) {
            if (runningWorkers >= parallelism) {
                return;
            }
            runningWorkers++;
        }
        Runnable first = takeNextTask();
        if (first != null) {
            dispatcher.dispatch(this, new BackgroundTask2(21, this, first));
        }
    }

    /** The next queued task, or null once the queue is empty (the worker then ends). */
    public Runnable takeNextTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (this) {
                runningWorkers--;
                if (queue.isEmpty()) {
                    return null;
                }
                runningWorkers++;
            }
        }
    }

    /** Where the workers run. */
    public interface Dispatcher {
        boolean isDispatchNeeded();

        void dispatch(Object context, Runnable block);
    }
}
