package unnamed;

import com.ui.view.fab.FloatingActionButton;
import com.ui.view.fab.FloatingActionMenu;

/**
 * One step of opening a floating action menu (kind 0): shows one of its buttons, unless the menu
 * has meanwhile been opened, and never the menu button itself.
 */
public final class ItemAnimationRunnable implements Runnable {

    public final FloatingActionMenu menu;
    public final FloatingActionButton button;
    public final boolean animate;
    public final int kind;

    public ItemAnimationRunnable(FloatingActionMenu menu, FloatingActionButton button, boolean animate, int kind) {
        this.menu = menu;
        this.button = button;
        this.animate = animate;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.menu.p) {
            return;
        }
        if (this.button != this.menu.menuButton) {
            this.button.show(this.animate);
        }
    }
}
