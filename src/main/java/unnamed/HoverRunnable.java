package unnamed;

import android.view.MenuItem;

/**
 * Posted 200 ms after the pointer enters an item of a cascading menu (kind 0): closes the submenu
 * shown after the hovered menu, without closing the whole cascade, then opens the hovered item's
 * own submenu if it is enabled and has one.
 */
public final class HoverRunnable implements Runnable {

    public final ListenerHolder owner;
    public final PopupMenuInfo nextInfo;
    public final MenuItem item;
    public final androidx.appcompat.view.menu.MenuBuilder menu;
    public final int kind;

    public HoverRunnable(ListenerHolder owner, PopupMenuInfo nextInfo, MenuItem item, androidx.appcompat.view.menu.MenuBuilder menu, int kind) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        CascadingPopup popup = (CascadingPopup) this.owner.target;
        if (this.nextInfo != null) {
            // Closing the next menu must not animate or close the menus before it.
            popup.shouldCloseImmediately = true;
            this.nextInfo.menu.close(false);
            popup.shouldCloseImmediately = false;
        }
        if (this.item.isEnabled() && this.item.hasSubMenu()) {
            // 4 is FLAG_PERFORM_NO_CLOSE: the menu stays open while the submenu opens.
            this.menu.performItemAction(this.item, 4);
        }
    }
}
