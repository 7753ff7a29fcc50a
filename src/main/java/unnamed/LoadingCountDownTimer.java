package unnamed;

import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ui.activity.SplashActivity;

/**
 * The splash screen's loading countdown: one step a second up to the progress bar's maximum
 * (mode 0: 4 steps, mode 1: 9 steps), shown on the bar and as a percentage; at the end the splash
 * may open the next screen.
 */
public final class LoadingCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;
    public final ProgressBar progressBar;
    public final TextView counterView;
    public final int mode;
    public int step;

    public LoadingCountDownTimer(SplashActivity activity, ProgressBar progressBar, TextView counterView, int mode) {
        super((mode == 0 ? 4 : 9) * 1000L, 1000L);
        this.activity = activity;
        this.progressBar = progressBar;
        this.counterView = counterView;
        this.mode = mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        step = Math.min(step + 1, progressBar.getMax());
        progressBar.setProgress(step);
        counterView.setText((step * 100 / Math.max(progressBar.getMax(), 1)) + "%");
    }

    @Override
    public void onFinish() {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        progressBar.setProgress(progressBar.getMax());
        counterView.setText("100%");
        activity.isResumedReady = true;
        activity.startNextScreen();
    }
}
