package unnamed;

import java.util.PriorityQueue;

/**
 * A queue of tasks, each due at a time in nanoseconds, that a worker thread drains: it calls
 * processQueue in a loop and waits on this object for as long as processQueue says. post wakes
 * the worker.
 */
public class ChoreographerPoster {
    private static final class Task implements Comparable<Task> {
        final long dueNanos;
        final long order;
        final Runnable runnable;

        Task(long dueNanos, long order, Runnable runnable) {
            this.dueNanos = dueNanos;
            this.order = order;
            this.runnable = runnable;
        }

        @Override
        public int compareTo(Task other) {
            if (dueNanos != other.dueNanos) {
                return dueNanos < other.dueNanos ? -1 : 1;
            }
            return Long.compare(order, other.order);
        }
    }

    private final PriorityQueue<Task> queue = new PriorityQueue<>();
    private long posted;

    /** Queues the task to run once delayNanos have passed, and wakes the worker. */
    public synchronized void post(Runnable runnable, long delayNanos) {
        queue.add(new Task(System.nanoTime() + Math.max(0L, delayNanos), posted++, runnable));
        notifyAll();
    }

    /**
     * Runs every task due by nowNanos. Returns -1 when the queue is empty, otherwise the
     * nanoseconds until the next task is due (0 when one is due already).
     */
    public long processQueue(long nowNanos) {
        while (true) {
            Task task;
            synchronized (this) {
                task = queue.peek();
                if (task == null) {
                    return -1;
                }
                if (task.dueNanos > nowNanos) {
                    return task.dueNanos - nowNanos;
                }
                queue.poll();
            }
            task.runnable.run();
        }
    }
}
