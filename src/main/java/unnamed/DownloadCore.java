package unnamed;

/**
 * The download engine's shared parts: one executor supplier whose UI executor delivers
 * callbacks on the main thread and whose background executor does the file work.
 */
public final class DownloadCore {
    private static DownloadCore instance;
    public final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    private DownloadCore() {
    }

    public static synchronized DownloadCore getInstance() {
        if (instance == null) {
            instance = new DownloadCore();
        }
        return instance;
    }
}
