package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Overflow state of an action menu: its menu and anchor, the callback that hears of submenus, the
 * popups it has shown, and an overflow open that is posted but not yet run (BackgroundTask2 type 0
 * shows it and clears {@link #pending}).
 */
public final class MenuPopupHolder {
    public androidx.appcompat.view.menu.MenuBuilder menu;
    public MenuPresenter.Callback callback;
    /** The view the overflow popup is anchored to. */
    public Object anchor;
    /** Item id of the submenu last opened. */
    public int subMenuItemId;
    /** The posted open task, null once it ran or was cancelled. */
    public Object pending;
    public Object pendingOpen;
    public androidx.appcompat.view.menu.MenuPopupHelper popupCallback;
    /** Popup helper of the overflow menu, shown by {@link #showOverflow}. */
    public androidx.appcompat.view.menu.MenuPopupHelper overflowHelper;
    public androidx.appcompat.view.menu.MenuPopupHelper overflowPopup;
    public androidx.appcompat.view.menu.MenuPopupHelper actionButtonPopup;

    /** Posts the overflow popup to be shown once the anchor is attached. */
    public boolean showOverflow() {
        if (pending != null || overflowHelper == null || !(anchor instanceof View)) {
            return false;
        }
        if (popupCallback != null && popupCallback.isShowing()) {
            return false;
        }
        BackgroundTask2 open = new BackgroundTask2(0, this, overflowHelper);
        pending = open;
        pendingOpen = open;
        ((View) anchor).post(open);
        return true;
    }

    /** Cancels a posted open; reports whether there was one to cancel. */
    public boolean hideOverflow() {
        if (pendingOpen instanceof Runnable && anchor instanceof View) {
            ((View) anchor).removeCallbacks((Runnable) pendingOpen);
            pendingOpen = null;
            pending = null;
            return true;
        }
        return false;
    }
}
