package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs a worker's task and records it in the given queue, so disposing the queue cancels it.
 */
public interface ScheduledExecutor {
    Disposable scheduleTask(Runnable runnable, TimeUnit unit, TaskQueue queue);
}
