package unnamed;

import android.widget.PopupWindow;

/**
 * Holds a popup whose position and size DispatchRunnable kind 19 brings up to date.
 */
public final class SwipeHolder {
    public PopupWindow controller;
}
