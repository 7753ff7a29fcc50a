/*
 * Contract for an item view that receives a MenuItemImpl with a menu type and returns one through
 * getItemData.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemInitializer {
    MenuItemImpl getItemData();

    void initialize(MenuItemImpl itemData, int menuType);
}
