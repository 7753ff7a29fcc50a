package unnamed;

/**
 * Shows a page of search tags that was read from the JSON cache.
 */
public final class CacheResponseRunnable implements Runnable {
    public final SearchTagFragment fragment;
    public final TagListResponse response;
    public final Integer page;

    public CacheResponseRunnable(SearchTagFragment fragment, TagListResponse response, Integer page) {
        this.fragment = fragment;
        this.response = response;
        this.page = page;
    }

    @Override
    public void run() {
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            SearchTagFragment.stopTagRefreshing(fragment);
            TagSuccessListener.showPage(fragment, response, page);
        }
    }
}
