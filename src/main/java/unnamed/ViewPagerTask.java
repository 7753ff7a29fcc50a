package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * One page-scroll report held for later delivery: DispatchRunnable kind 8 hands position, offset
 * and offset in pixels to the listener.
 */
public class ViewPagerTask {
    public final ViewPager.OnPageChangeListener listener;
    public final int position;
    public final float positionOffset;
    public final int positionOffsetPixels;

    public ViewPagerTask(ViewPager.OnPageChangeListener listener, int position, float positionOffset, int positionOffsetPixels) {
        this.listener = listener;
        this.position = position;
        this.positionOffset = positionOffset;
        this.positionOffsetPixels = positionOffsetPixels;
    }
}
