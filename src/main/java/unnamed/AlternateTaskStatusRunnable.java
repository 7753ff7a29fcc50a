package unnamed;

/**
 * The status of the trim screen's unfiltered pass (type 1), shown as TaskStatusRunnable shows it.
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
    }
}
