package unnamed;

/**
 * Told when a catalog of a list is tapped: its adapter position, catalog id and name.
 */
public interface CatalogClickListener {
    void onItemClick(int position, int catalogId, String name);
}
