package unnamed;

/**
 * An item that sorts by its order number, smallest first.
 */
public class SortableItem {
    public int order;
}
