package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The background thread pool of the trim screen, and its queued tasks.
 */
public final class BackgroundExecutor {
    public static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());
    public static final ArrayList tasks = new ArrayList();
}
