/*
 * Tracks a timeout per work spec id on a single scheduled thread. startTimer replaces any earlier
 * entry for the id and schedules a TimeoutTask. stopTimer removes the id's task and listener from
 * the maps. Both maps are changed only while holding lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {
    public static final String TAG = Logger.tagWithPrefix("WorkTimer");
    public final ScheduledExecutorService executor;
    public final HashMap<String, TimeoutTask> timeouts;
    public final HashMap<String, WorkTimeoutListener> listeners;
    public final Object lock;

    public WorkTimer() {
        WorkTimerThreadFactory threadFactory = new WorkTimerThreadFactory();
        threadFactory.threadCount = 0;
        this.timeouts = new HashMap<>();
        this.listeners = new HashMap<>();
        this.lock = new Object();
        this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String workSpecId, WorkTimeoutListener listener) {
        synchronized (this.lock) {
            Logger.get().debug(TAG, "Starting timer for " + workSpecId);
            // Stopping first clears any existing entry, so a repeated start for the same id
            // replaces its task and listener.
            stopTimer(workSpecId);
            TimeoutTask timeoutTask = new TimeoutTask(this, workSpecId);
            this.timeouts.put(workSpecId, timeoutTask);
            this.listeners.put(workSpecId, listener);
            // 600000 ms is ten minutes.
            this.executor.schedule(timeoutTask, 600000, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (this.lock) {
            if (this.timeouts.remove(workSpecId) != null) {
                Logger.get().debug(TAG, "Stopping timer for " + workSpecId);
                this.listeners.remove(workSpecId);
            }
        }
    }
}
