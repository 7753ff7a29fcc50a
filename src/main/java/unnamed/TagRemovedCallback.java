package unnamed;

/**
 * Given to the search screen's adapters (kind 0 the template list, 1 the tag list): when their
 * "loading more" row is taken away, the screen loads the next page (DispatchRunnable2 kinds 5
 * and 6).
 */
public final class TagRemovedCallback {
    public final SearchTagFragment host;
    public final int kind;

    public TagRemovedCallback(SearchTagFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
