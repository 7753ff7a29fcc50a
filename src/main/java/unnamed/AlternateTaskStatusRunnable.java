package unnamed;

import com.ui.filtervideo.activity.TrimVideoActivity;

/**
 * The status of the trim screen's unfiltered pass (type 1), shown as TaskStatusRunnable shows it;
 * once that pass is done, the filtered pass runs (TrimVideoActivity.applyFilter).
 */
public final class AlternateTaskStatusRunnable implements Runnable {
    public final TrimVideoTaskCallback callback;
    public final int status;

    public AlternateTaskStatusRunnable(TrimVideoTaskCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        TaskStatusRunnable.showStatus(callback.activity, status);
        if (status == 0) {
            TrimVideoActivity.applyFilter(callback.activity, callback.outputPath);
        }
    }
}
