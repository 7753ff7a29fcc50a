package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * The short wait (with the "loading ad" dialog up) before an interstitial shows: message 1 fires
 * when duration ms have passed; then the dialog goes and the chosen ad (homeAd) shows, or the
 * screen goes on without it. It can be paused (pausedTimeRemaining) and resumed.
 */
public final class CountdownTimer {
    public final InterstitialAdManager manager;
    public final Handler handler;
    public long duration = 1000L;
    public long stopTime;
    public long pausedTimeRemaining;
    public boolean resumeOnStart = true;

    public CountdownTimer(InterstitialAdManager manager) {
        this.manager = manager;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    onFinish();
                }
            }
        };
    }

    public synchronized void start() {
        pausedTimeRemaining = 0L;
        long delay = Math.max(0L, duration);
        stopTime = SystemClock.elapsedRealtime() + delay;
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delay);
    }

    public synchronized void resume() {
        if (pausedTimeRemaining > 0L) {
            long delay = pausedTimeRemaining;
            pausedTimeRemaining = 0L;
            stopTime = SystemClock.elapsedRealtime() + delay;
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, delay);
        }
    }

    private void onFinish() {
        AdListener2 listener = manager.timerHandler;
        if (listener != null) {
            listener.hideProgressDialog();
        }
        if (manager.homeAd != null && ActivityChecker.isAlive(manager.activity)) {
            manager.homeAd.show(manager.activity);
        } else if (listener != null) {
            listener.notLoadedYetGoAhead();
        }
    }
}
