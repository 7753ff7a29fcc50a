/*
 * Animator listener for one removed RecyclerView item. On cancel it resets the translated axes,
 * and on end it tells the owning RecyclerItemAnimator that the removal is finished. The two int
 * fields act as flags: a non-zero value means that axis was animated and must return to 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {

    public final RecyclerItemAnimator animator;
    public final int hasTranslationX;
    public final RecyclerView.ViewHolder holder;
    public final View view;

    public final int hasTranslationY;
    public final ViewPropertyAnimator viewAnimation;

    public ItemAnimatorListener(RecyclerItemAnimator owner, RecyclerView.ViewHolder holder, int hasTranslationX, View view, int hasTranslationY, ViewPropertyAnimator viewAnimation) {
        this.animator = owner;
        this.holder = holder;
        this.hasTranslationX = hasTranslationX;
        this.view = view;
        this.hasTranslationY = hasTranslationY;
        this.viewAnimation = viewAnimation;
    }

    @Override
    public final void onAnimationCancel(Animator animator2) {
        int i = this.hasTranslationX;
        ItemAnimatorListener listener = this;
        // Only axes flagged non-zero are reset, so translation on an axis this animation did not
        // touch is left alone.
        if (i != 0) {
            listener.view.setTranslationX(0.0f);
        }
        if (listener.hasTranslationY != 0) {
            listener.view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator2) {
        // The listener is detached first because a ViewPropertyAnimator keeps its listener for
        // later animations of the same view. The holder is then reported finished and dropped from
        // pendingRemovals, and dispatchFinishedWhenDone checks whether any work is still pending.
        this.viewAnimation.setListener(null);
        RecyclerItemAnimator owner = this.animator;
        RecyclerView.ViewHolder viewHolder = this.holder;
        owner.dispatchRemoveFinished(viewHolder);
        owner.pendingRemovals.remove(viewHolder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.animator.getClass();
    }
}
