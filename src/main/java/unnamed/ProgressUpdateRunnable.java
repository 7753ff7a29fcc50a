/*
 * Turns the fraction done of a video job into a whole percent and passes it to TrimVideoActivity,
 * but only while the callback's activity is still alive.
 */
package unnamed;

import com.ui.filtervideo.activity.TrimVideoActivity;

/**
 * Shows a video job's progress (0 to 1) as a percentage on the trim screen.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final TrimVideoTaskCallback callback;
    public final double progress;
    public final int mode;

    public ProgressUpdateRunnable(TrimVideoTaskCallback callback, double progress, int mode) {
        this.callback = callback;
        this.progress = progress;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (AppUtils.isContextAlive(callback.activity)) {
            // Rounded, not truncated: 0.456 gives Math.round(45.6) = 46.
            TrimVideoActivity.updateProgress(callback.activity, (int) Math.round(progress * 100.0d));
        }
    }
}
