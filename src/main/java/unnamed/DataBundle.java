package unnamed;

/**
 * The data that a data source currently holds. Its users only pass it on.
 */
public interface DataBundle {
}
