package unnamed;

import android.animation.ValueAnimator;

/**
 * Update listener of the filter screen's progress animation; the screen shows no position marker,
 * so the animated x is not applied to a view.
 */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
