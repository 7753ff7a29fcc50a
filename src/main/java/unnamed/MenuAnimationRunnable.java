package unnamed;

import com.ui.view.fab.FloatingActionMenu;

/**
 * Last step of opening a floating action menu (kind 0), after every button has been shown: marks
 * the menu open.
 */
public final class MenuAnimationRunnable implements Runnable {

    public final FloatingActionMenu menu;
    public final int kind;

    public MenuAnimationRunnable(FloatingActionMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.menu.p = true;
    }
}
