package unnamed;

import android.widget.ListView;

/**
 * State of the auto-scroll of a list while a touch is held near its edge. DispatchRunnable kind 5
 * runs one frame of it and posts itself again while animating stays set.
 */
public class ScrollTask {
    public final ListView listView;
    public final android.view.View targetView;
    public final ScrollerState scroller = new ScrollerState();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ScrollTask(ListView listView) {
        this.listView = listView;
        this.targetView = listView;
    }

    /** True while the list can still move the way the scroller is going. */
    public boolean shouldAnimate() {
        float velocity = scroller.targetVelocity;
        int direction = (int) (velocity / Math.abs(velocity));
        return velocity != 0.0f && listView.canScrollList(direction);
    }
}
