/*
 * Drives a SwipeRefreshLayout one frame at a time from the interpolated time f, which runs from 0
 * to 1, with the step chosen by mode. Mode 0 raises the animation progress with f, mode 1 lowers
 * it, mode 2 moves the target view and fades the drawable's progress, and any other mode passes f
 * to the layout's e.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeProgressAnimation extends Animation {
    @Override
    public final void applyTransformation(float f, Transformation t) {
        switch (mode)
        {
            case 0x0:
                refreshLayout.setAnimationProgress(f);
                break;
            case 0x1:
                refreshLayout.setAnimationProgress(1.0f - f);
                break;
            case 0x2:
                SwipeRefreshLayout layout = refreshLayout;
                int endTarget = layout.F - Math.abs(layout.E);
                // Offsets are relative to B's current top: with D = 0, an end of 100, f = 0.5 and
                // top 20, the view moves by 30.
                int targetTop = (layout.D + ((int) ((endTarget - layout.D) * f))) - layout.B.getTop();
                layout.setTargetOffsetTopAndBottom(targetTop);
                ProgressDrawable progressDrawable = layout.H;
                float progress = 1.0F - f;
                ProgressState state = progressDrawable.state;
                if (progress != state.progress) {
                    state.progress = progress;
                }
                // Redrawn on every frame, even when the progress value was already equal.
                progressDrawable.invalidateSelf();
                break;
            default:
                refreshLayout.e(f);
                break;
        }
    }
    public final SwipeRefreshLayout refreshLayout;
    public final int mode;

    public SwipeProgressAnimation(SwipeRefreshLayout swipeRefreshLayout, int mode) {
        super();
        this.mode = mode;
        this.refreshLayout = swipeRefreshLayout;
    }
}
