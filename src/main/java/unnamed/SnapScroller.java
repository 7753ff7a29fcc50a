/*
 * A RecyclerView smooth scroller whose behaviour depends on mode, with target cast to match. Mode
 * 0 snaps with a FastSnapHelper, mode 1 with a SnapHelperTwo, and mode 2 takes scroll vectors from
 * a CustomLinearLayoutManager. Other modes use the base scroller at a slower speed.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.CustomLinearLayoutManager;

public final class SnapScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public final int mode;
    public final Object target;

    public SnapScroller(Object obj, Context context, int i) {
        super(context);
        this.mode = i;
        this.target = obj;
    }

    /**
     * Modes 0 and 1 replace the default alignment with the snap helper's distance, timed by
     * deceleration over the larger axis; a zero time leaves action unchanged. Mode 1 also skips
     * when its RecyclerView is null.
     */
    @Override
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                FastSnapHelper snapHelper = (FastSnapHelper) obj;
                int[] calculateDistanceToFinalSnap = snapHelper.calculateDistanceToFinalSnap(snapHelper.mRecyclerView.getLayoutManager(), view);
                int i2 = calculateDistanceToFinalSnap[0];
                int i3 = calculateDistanceToFinalSnap[1];
                int calculateTimeForDeceleration = calculateTimeForDeceleration(Math.max(Math.abs(i2), Math.abs(i3)));
                if (calculateTimeForDeceleration > 0) {
                    action.update(i2, i3, calculateTimeForDeceleration, mDecelerateInterpolator);
                    return;
                }
                return;
            case 1:
                SnapHelperTwo snapHelperTwo = (SnapHelperTwo) obj;
                RecyclerView recyclerView = snapHelperTwo.mRecyclerView;
                if (recyclerView != null) {
                    int[] calculateDistanceToFinalSnap2 = snapHelperTwo.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), view);
                    int i4 = calculateDistanceToFinalSnap2[0];
                    int i5 = calculateDistanceToFinalSnap2[1];
                    int calculateTimeForDeceleration2 = calculateTimeForDeceleration(Math.max(Math.abs(i4), Math.abs(i5)));
                    if (calculateTimeForDeceleration2 > 0) {
                        action.update(i4, i5, calculateTimeForDeceleration2, mDecelerateInterpolator);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onTargetFound(view, state, action);
                return;
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel shrink as density grows: at 420 dpi modes 0 and 1 give about
        // 0.238, other modes about 1.667, seven times slower.
        switch (this.mode) {
            case 0:
                return 100.0f / ((float) displayMetrics.densityDpi);
            case 1:
                return 100.0f / ((float) displayMetrics.densityDpi);
            default:
                return 700.0f / ((float) displayMetrics.densityDpi);
        }
    }

    @Override
    public int calculateTimeForScrolling(int i) {
        // Mode 0 caps scroll time at 100 ms: at 420 dpi a 300 px scroll takes 72 ms, while 500 px
        // would take 120 and is cut to 100. The base deceleration time is derived from this
        // method, so the cap also shortens mode-0 snaps.
        switch (this.mode) {
            case 0:
                return Math.min(100, super.calculateTimeForScrolling(i));
            default:
                return super.calculateTimeForScrolling(i);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        // Only mode 2 overrides the direction, and its target must then be a
        // CustomLinearLayoutManager.
        switch (this.mode) {
            case 2:
                return ((CustomLinearLayoutManager) this.target).computeScrollVectorForPosition(i);
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }
}
