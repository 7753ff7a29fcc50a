/*
 * Handles a page of featured layouts that loaded. It stops the refresh indicator and appends only
 * the templates that filterNewItems passes, then hides the error view and redraws the grid. It
 * marks the page as loaded and stores the page number and the next-page flag on the adapter, which
 * shares sampleJsonList with the fragment.
 */
package unnamed;

import com.android.volley.Response;

/**
 * A page of featured layouts arrived: its new templates are appended and, while another page
 * follows, a "loading more" row (json id -11) asks for it when shown.
 */
public final class PageSuccessListener implements Response.Listener<ApiResponse> {
    public final FeaturedLayoutFragment fragment;
    public final Integer page;

    public PageSuccessListener(FeaturedLayoutFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(ApiResponse response) {
        // A late response after the screen is gone is dropped, so the list and views of a detached
        // fragment are never touched.
        if (!AppUtils.isValidContext(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        FeaturedLayoutFragment.stopRefreshing(fragment);
        boolean nextPage = false;
        if (response != null && response.getData() != null) {
            if (response.getData().getResult() != null && response.getData().getResult().size() > 0) {
                fragment.sampleJsonList.addAll(FeaturedLayoutFragment.filterNewItems(fragment, response.getData().getResult()));
                FeaturedLayoutFragment.hideErrorView(fragment);
                if (fragment.bgImageAdapterNEW != null) {
                    fragment.bgImageAdapterNEW.notifyDataSetChanged();
                }
            }
            // The null check comes first because unboxing a null Boolean would throw; a missing
            // flag counts as no next page.
            nextPage = response.getData().getIsNextPage() != null && response.getData().getIsNextPage();
        }
        FeaturedLayoutFragment.onPageLoaded(fragment, page, true);
        if (fragment.bgImageAdapterNEW != null) {
            fragment.bgImageAdapterNEW.currentPage = page;
            fragment.bgImageAdapterNEW.isLoadMoreAllowed = nextPage;
            if (nextPage) {
                // The marker is added after the new items, so it is the last row: with 20 cards,
                // it becomes index 20.
                fragment.sampleJsonList.add(new CardObj(-11));
                fragment.bgImageAdapterNEW.notifyItemInserted(fragment.sampleJsonList.size() - 1);
            }
        }
    }
}
