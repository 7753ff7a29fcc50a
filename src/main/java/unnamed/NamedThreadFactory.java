package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads that carry the given name. Mode 0 makes them run at background (lowest) priority.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int mode;

    public NamedThreadFactory(String name, int mode) {
        this.name = name;
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        if (mode == 0) {
            thread.setPriority(Thread.MIN_PRIORITY);
        }
        return thread;
    }
}
