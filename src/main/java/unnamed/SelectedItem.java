package unnamed;

/**
 * A photo path picked in the gallery and how many times it was picked.
 */
public final class SelectedItem {
    public final String path;
    public int count = 1;

    public SelectedItem(String path) {
        this.path = path;
    }
}
