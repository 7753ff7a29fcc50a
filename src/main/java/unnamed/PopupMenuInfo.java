package unnamed;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * One menu shown by a cascading popup: its popup window, the menu it lists and its horizontal
 * position beside the menu before it.
 */
public final class PopupMenuInfo {
    public final MenuPopupWindow window;
    public final androidx.appcompat.view.menu.MenuBuilder menu;
    public final int position;

    public PopupMenuInfo(MenuPopupWindow window, androidx.appcompat.view.menu.MenuBuilder menu, int position) {
        this.window = window;
        this.menu = menu;
        this.position = position;
    }
}
