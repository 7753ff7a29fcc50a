package unnamed;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Timed steps of the home screen: kind 0 turns the ad pager to its next page every 5 seconds,
 * kind 1 ends the "press back again to exit" window.
 */
public final class MainActivityRunnable implements Runnable {
    public final NEWBusinessCardMainActivity activity;
    public final int kind;

    public MainActivityRunnable(NEWBusinessCardMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.exitPrompted = false;
            return;
        }
        if (activity.adPager == null || activity.adPager.getAdapter() == null || activity.isPaused) {
            return;
        }
        int count = activity.adPager.getAdapter().getCount();
        if (count > 0) {
            activity.adPager.setCurrentItem((activity.adPager.getCurrentItem() + 1) % count, true);
        }
        activity.handler.removeCallbacks(this);
        activity.handler.postDelayed(this, 5000);
    }
}
