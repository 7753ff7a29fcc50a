package unnamed;

import android.view.MenuItem;

import java.util.List;

/**
 * Roles of MultiCallback that its screens call back: previews, fonts, picked images, menus and\n * task status.
 */
public interface TaskListener {
    /** Reloads the shown preview. */
    void refreshPreview();

    /** Shows the preview view that fits what is loaded. */
    void updatePreviewVisibility();

    /** Applies the chosen font family to the list. */
    void applyFontFamilyUpdate();

    /** The images that the user picked. */
    void onImagesPicked(List images);

    /** A menu item was chosen; true when it was handled. */
    boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);

    /** The menu switched between its modes. */
    void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu);

    /** A status line of a running task. */
    void onStatus(String status);
}
