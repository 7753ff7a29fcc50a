package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the tag list's listener for the next page when the last visible row comes within
 * threshold rows of the end, while a next page exists and none is loading.
 */
public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final TagAdapter adapter;
    public final LinearLayoutManager layoutManager;
    public final int threshold;

    public EndlessScrollListener(TagAdapter adapter, LinearLayoutManager layoutManager, int threshold) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || Boolean.TRUE.equals(adapter.isLoading) || !Boolean.TRUE.equals(adapter.hasMoreData)) {
            return;
        }
        int total = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible + threshold >= total && adapter.loadMoreListener instanceof LoadMoreListener) {
            adapter.isLoading = Boolean.TRUE;
            adapter.currentPage++;
            ((LoadMoreListener) adapter.loadMoreListener).onLoadMoreTag(adapter.currentPage, Boolean.TRUE);
        }
    }
}
