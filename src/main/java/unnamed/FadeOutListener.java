package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * End of the action mode bar's fade-out (kind 2, owner the action mode Dispatcher whose secondary
 * is the delegate): hides the bar, dismisses its popup or asks the parent to re-apply insets,
 * ends the mode view, drops the finished animation and re-applies the sub-decor's insets.
 */
public final class FadeOutListener implements ViewPropertyAnimatorListener {

    public final Object owner;
    public final int kind;

    public FadeOutListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        CompatDelegate delegate = (CompatDelegate) ((Dispatcher) this.owner).secondary;
        delegate.actionModeView.setVisibility(View.GONE);
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        } else if (delegate.actionModeView.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) delegate.actionModeView.getParent());
        }
        if (delegate.actionModeView instanceof ActionBarContextView) {
            ((ActionBarContextView) delegate.actionModeView).killMode();
        }
        delegate.fadeAnimation.setListener(null);
        delegate.fadeAnimation = null;
        ViewCompat.requestApplyInsets(delegate.subDecor);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
