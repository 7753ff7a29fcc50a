package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * One listener serves three animations. dispatchKind decides how target and argument are cast: 0
 * for an AppBarLayout with a MaterialShapeDrawable, 1 for an expanding view with its animated
 * bounds (a Rect). A mismatched pair throws ClassCastException on the first frame.
 */
public final class AnimatorUpdateRouter implements ValueAnimator.AnimatorUpdateListener {
    public final int dispatchKind;
    public final Object target;
    public final Object argument;

    public AnimatorUpdateRouter(int dispatchKind, Object target, Object argument) {
        this.dispatchKind = dispatchKind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (dispatchKind) {
            case 0:
                ((MaterialShapeDrawable) argument).setElevation((Float) valueAnimator.getAnimatedValue());
                break;
            case 1:
                ((View) target).setClipBounds((Rect) argument);
                break;
            // Any other kind expects a PresenterHolder and only invalidates the parent of its
            // bound view; argument is ignored.
            default:
                Object obj = target;
                ((View) ((PresenterBinding) ((PresenterHolder) obj).target).boundView.getParent()).invalidate();
                break;
        }
    }
}
