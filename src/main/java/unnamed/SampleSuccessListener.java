/*
 * Volley success callback for one page of SearchTagFragment's template search. It removes the
 * loading row, appends whatever filterNewSamples returns, resets the adapter's paging fields, and
 * reports whether more pages remain.
 */
package unnamed;

import com.android.volley.Response;

/**
 * A page of found templates arrived: its new templates are appended and the list stops loading.
 */
public final class SampleSuccessListener implements Response.Listener<PostGsonRequest.SampleResponse> {
    public final SearchTagFragment fragment;
    public final CatalogRequest request;
    public final int page;

    public SampleSuccessListener(SearchTagFragment fragment, CatalogRequest request, int page) {
        this.fragment = fragment;
        this.request = request;
        this.page = page;
    }

    @Override
    public void onResponse(PostGsonRequest.SampleResponse response) {
        // A response that arrives after the screen is gone is ignored.
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        SearchTagFragment.stopSampleRefreshing(fragment);
        // Stays true when the response or its data is null, so paging ends on an empty reply.
        boolean isLastPage = true;
        // The loading row goes before the page's templates come after it.
        fragment.hideSampleLoadingState();
        if (response != null && response.getData() != null) {
            if (response.getData().getResult() != null && response.getData().getResult().size() > 0) {
                fragment.sampleJsonList.addAll(SearchTagFragment.filterNewSamples(fragment, response.getData().getResult()));
                if (fragment.bgImageAdapterNEW != null) {
                    fragment.bgImageAdapterNEW.notifyDataSetChanged();
                }
                SearchTagFragment.hideSampleErrorView(fragment);
            }
            // getIsNextPage TRUE gives false; null or FALSE gives true.
            isLastPage = response.getData().getIsNextPage() == null || !response.getData().getIsNextPage();
        }
        if (fragment.bgImageAdapterNEW != null) {
            fragment.bgImageAdapterNEW.isLoading = Boolean.FALSE;
            // The adapter asks for currentPage + 1 at the last card, so page 3 here makes the next
            // request page 4.
            fragment.bgImageAdapterNEW.currentPage = page;
            fragment.bgImageAdapterNEW.hasMoreData = Boolean.TRUE;
        }
        // Takes the last-page decision computed above, whatever the adapter fields were set to.
        SearchTagFragment.finishSampleLoading(fragment, page, isLastPage);
    }
}
