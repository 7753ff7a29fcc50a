package unnamed;

/**
 * An item that sorts by its order number, smallest first (the default ordering of SortComparator).
 */
public class OrderedItem {
    public int order;
}
