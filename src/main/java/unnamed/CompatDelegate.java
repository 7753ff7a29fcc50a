package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The action-mode state of an activity's compat window: the window and its decor, the current
 * action mode with its bar view or popup, the running fade of that bar, and who is told when a
 * mode ends.
 */
public class CompatDelegate {
    public Window window;
    public ViewGroup subDecor;
    public AppCompatCallback appCompatCallback;
    public ActionMode actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimation;
    /** Rects reused by each inset pass over the action mode bar (allocated on first use). */
    public android.graphics.Rect tempRect1;
    public android.graphics.Rect tempRect2;
    /** The view behind the status bar while an action mode bar sits under it; null until needed. */
    public View statusGuard;
    /** True when the action mode bar overlays the content, so the top inset is not consumed. */
    public boolean overlayMode;

    /**
     * Brings the back handling in line with the action mode state. This state keeps no back
     * callback of its own, so there is nothing to register or remove.
     */
    public void refreshBackCallback() {
    }
}
