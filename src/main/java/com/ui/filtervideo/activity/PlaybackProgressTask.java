package com.ui.filtervideo.activity;

import android.os.Build;

/**
 * Stops playback progress at the end of the selected range, updates the seek bar
 * with the current position in seconds and reschedules itself.
 */
public final class PlaybackProgressTask implements Runnable {
    public final TrimVideoActivity activity;

    public PlaybackProgressTask(TrimVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int currentPosition = activity.mediaPlayer.getCurrentPosition();
        // Reaching durationMs, the end of the selectable range, takes playback back to the range's
        // start (0) and restarts the progress animation from there.
        if (currentPosition >= activity.durationMs) {
            activity.mediaPlayer.seekTo(0);
            if (activity.progressAnimator != null && activity.progressAnimator.isRunning()) {
                activity.progressAnimator.cancel();
            }
            activity.startProgressAnimation();
        }

        if (activity.mediaPlayer != null) {
            // Math.toIntExact needs API 24 and throws ArithmeticException on int overflow; older
            // devices truncate with a plain cast.
            if (Build.VERSION.SDK_INT >= 24) {
                long changedSeconds = activity.mediaPlayer.getCurrentPosition() / 1000;
                activity.seekPosition = Math.toIntExact(changedSeconds);
            } else {
                activity.seekPosition = (activity.mediaPlayer.getCurrentPosition() / 1000);
            }
            activity.updateTimeText(activity.seekPosition);
            activity.sbPlayTime.setProgress(activity.seekPosition);
        }
        // A zero delay reposts the task on every pass of the handler until it is removed.
        activity.progressHandler.postDelayed(activity.progressRunnable, 0);
    }
}
