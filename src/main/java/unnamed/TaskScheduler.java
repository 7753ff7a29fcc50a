package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Where tasks run: hands out workers and schedules single tasks.
 */
public abstract class TaskScheduler {
    public abstract Worker createWorker();

    public abstract WorkHandle schedule(TaskRunnable runnable, TimeUnit unit);
}
