package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors of the downloader: uiExecutor runs on the main thread, backgroundExecutor on a
 * single background thread (cleanup of temporary files and the like).
 */
public class ExecutorSupplier {
    public final Executor uiExecutor;
    public final ExecutorService backgroundExecutor;

    public ExecutorSupplier() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        this.uiExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
        this.backgroundExecutor = Executors.newSingleThreadExecutor();
    }
}
