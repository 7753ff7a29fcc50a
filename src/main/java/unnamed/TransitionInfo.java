/*
 * Plain holder that groups the transition values, transition, window id, animator, target view and
 * transition name; every field is public and starts null.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TransitionInfo {
    public TransitionValues changeInfo;
    public Transition visibilityInfo;
    public WindowId windowId;
    public Animator animator;
    public View targetView;
    public String transitionName;
}
