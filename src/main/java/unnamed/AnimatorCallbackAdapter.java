/*
 * Routes Animator lifecycle events by kind. Kind 0 adds the animator to the owning Transition's
 * mCurrentAnimators on start, and on end removes it from both that list and the WriteState target.
 * Kind 1 forwards start, end and cancel to an AnimationCallback. Any other kind, on end, sets the
 * holder's backend fraction to 1.0 and dispatches the end for the owning view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target; public final Object owner;

    /**
     * Always kind 0; the casts in the callbacks rely on each kind being paired with these argument
     * types.
     */
    public AnimatorCallbackAdapter(Transition owner, WriteState target) {
        this.kind = 0;
        this.owner = owner;
        this.target = target;
    }

    public AnimatorCallbackAdapter(View owner, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 1:
                ((AnimationCallback) target).onAnimationCancel();
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled kind 0 animator
        // is still removed here.
        switch (kind) {
            case 0:
                ((WriteState) target).remove(animator);
                ((Transition) owner).mCurrentAnimators.remove(animator);
                break;
            case 1:
                ((AnimationCallback) target).onAnimationEnd();
                break;
            default:
                AnimationHolder holder = (AnimationHolder) target;
                holder.backend.setFraction(1.0f);
                ViewAnimUtils.dispatchOnEnd((View) owner, holder);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                ((Transition) owner).mCurrentAnimators.add(animation);
                break;
            case 1:
                ((AnimationCallback) target).onAnimationStart();
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
