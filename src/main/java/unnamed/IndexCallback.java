package unnamed;

/**
 * Asks a paged list for its next page: the page number is handed to the list's handler.
 */
public interface IndexCallback {
    void postDelayedIndex(int index);
}
