package unnamed;

import android.os.CountDownTimer;

/**
 * A count-down of a given length that ticks every 100 ms and can be paused: pausing cancels the
 * running timer (and sets isPaused); start runs a new timer for the time that was left.
 */
public abstract class PausableCountDownTimer {
    public static final long TICK_MS = 100L;

    public final long millisInFuture;
    /** Time still to run; 0 once finished or cancelled. */
    public long remainingMillis;
    public boolean isPaused;
    public CountDownTimer timer;

    protected PausableCountDownTimer(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        this.remainingMillis = millisInFuture;
    }

    public abstract void onTick();

    public abstract void onFinish();

    /** Runs (or resumes) the count-down for the remaining time. */
    public final synchronized PausableCountDownTimer start() {
        if (timer != null) {
            timer.cancel();
        }
        if (remainingMillis <= 0) {
            remainingMillis = millisInFuture;
        }
        isPaused = false;
        timer = new CountDownTimer(remainingMillis, TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                PausableCountDownTimer.this.onTick();
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                PausableCountDownTimer.this.onFinish();
            }
        };
        timer.start();
        return this;
    }
}
