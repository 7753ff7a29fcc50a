package unnamed;

/**
 * Asks a paged list for its next page, under either of the two names a holder answers it by: the
 * page number is handed to the list's handler.
 */
public interface IndexListener extends IndexCallback {
    void postIndex(int index);
}
