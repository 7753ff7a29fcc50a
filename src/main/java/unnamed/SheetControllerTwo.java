package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Controls a sheet of app promotions shown in a pager that turns to the next page on every tick
 * of its timer (TaskRunner kind 18), with a progress view shown while the promotions load.
 */
public class SheetControllerTwo {
    public final Context context;
    public View progressView;
    public ViewPager viewPager;
    public int currentPage;
    public PageTimer timer;
    public boolean loading;

    public SheetControllerTwo(Context context) {
        this.context = context;
    }

    /**
     * loading true while the promotions are being fetched: the progress view stays shown;
     * false hides it.
     */
    public void updateState(boolean loading) {
        this.loading = loading;
        if (this.progressView != null) {
            this.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs a task again after a fixed delay on the main thread.
     */
    public static final class PageTimer {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final long intervalMs;

        public PageTimer(long intervalMs) {
            this.intervalMs = intervalMs;
        }

        public void schedule(Runnable task) {
            this.handler.postDelayed(task, this.intervalMs);
        }
    }
}
