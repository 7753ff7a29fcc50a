package unnamed;

import android.animation.ValueAnimator;

/**
 * The show/hide animation of a scroll indicator. animationState: 0 hidden, 1 showing, 2 shown,
 * 3 hiding; the hide step (DispatchRunnable kind 22) animates the value from where it is to 0.
 */
public class ScrollAnimator {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState;
}
