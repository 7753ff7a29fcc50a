/*
 * Scheduled thread pool built from a core pool size and a rejection handler, both passed unchanged
 * to ScheduledThreadPoolExecutor.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ScheduledPool extends ScheduledThreadPoolExecutor{
    public static final int DEFAULT_THREADS = 0;
    public ScheduledPool(int corePoolSize, RejectedExecutionHandler handler){
        super(corePoolSize, handler);
    }
}
