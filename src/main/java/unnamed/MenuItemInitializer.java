package unnamed;

/**
 * Implementations take item data together with a menu type, and expose item data.
 */
public interface MenuItemInitializer {
    MenuItemData getItemData();

    void initialize(MenuItemData itemData, int menuType);
}
