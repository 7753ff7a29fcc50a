package unnamed;

/**
 * Stores the selected font family into the saved font list.
 */
public interface FontSaveListener {
    void saveFontList();
}
