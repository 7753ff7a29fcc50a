/*
 * On each animation frame, the animator's current integer value becomes the left margin of the
 * shared layout params, which are then applied again to the trimmer's position icon.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Moves VideoTrimmerView's position marker to the animated x (left margin).
 */
public final class AnimatorUpdateCallback implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final VideoTrimmerView view;
    public final FrameLayout.LayoutParams layoutParams;

    public AnimatorUpdateCallback(int kind, VideoTrimmerView view, FrameLayout.LayoutParams layoutParams) {
        this.kind = kind;
        this.view = view;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an integer animator such as ValueAnimator.ofInt; a float value would
        // throw ClassCastException.
        layoutParams.leftMargin = (Integer) animation.getAnimatedValue();
        // Setting the params again triggers a new layout; changing leftMargin alone would not move
        // the icon.
        view.positionIcon.setLayoutParams(layoutParams);
    }
}
