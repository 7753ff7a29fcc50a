package unnamed;

/**
 * Asked for the next page of a paged list when its end comes into view; reload tells whether the
 * page should really be requested.
 */
public interface LoadMoreListener {
    void onLoadMore(int nextPage, Boolean reload);

    /** The same for a second (tag) list of the screen. */
    default void onLoadMoreTag(int nextPage, Boolean reload) {
    }
}
