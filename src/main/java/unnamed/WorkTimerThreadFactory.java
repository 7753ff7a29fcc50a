package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A factory to create threads for the WorkManager work timer.
 */
public final class WorkTimerThreadFactory implements ThreadFactory {

    public int threadCount;

    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        // The first thread is named WorkManager-WorkTimer-thread-0, and each later call takes the
        // next number.
        thread.setName("WorkManager-WorkTimer-thread-" + threadCount);
        threadCount++;
        return thread;
    }
}
