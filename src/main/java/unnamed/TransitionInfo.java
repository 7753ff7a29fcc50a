package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

/**
 * Plain mutable holder of per-transition data; every field starts null.
 */
public final class TransitionInfo {
    public TransitionSnapshot changeInfo;
    public Transition visibilityInfo;
    public WindowId windowId;
    public Animator animator;
    public View targetView;
    public String transitionName;
}
