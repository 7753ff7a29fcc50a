package unnamed;

import java.util.concurrent.Executors;

/**
 * The shared dispatchers: background work, and the fallback that takes blocks an executor
 * rejected.
 */
public final class DispatcherProvider {
    public static final ExecutorCoroutineDispatcher BACKGROUND =
            new ExecutorCoroutineDispatcher(Executors.newCachedThreadPool());
    public static final ExecutorCoroutineDispatcher fallback =
            new ExecutorCoroutineDispatcher(Executors.newSingleThreadExecutor());

    private DispatcherProvider() {
    }
}
