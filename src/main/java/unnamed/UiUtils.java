/*
 * Stateless static helpers. hideKeyboard needs a live activity because it reads that activity's
 * window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Small screen helpers: whether an activity can still be used, and closing the soft keyboard.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Delegates entirely to ActivityChecker.isValid.
     */
    public static boolean isActivityAlive(Activity activity) {
        return ActivityChecker.isValid(activity);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token, so the keyboard can
        // be hidden.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
