/*
 * onResponse returns early once the fragment's activity is gone or the fragment is detached.
 * Otherwise it stops the refresh spinner and writes the response back out as JSON, keyed by the
 * request's JSON. It then hands the page to showPage, which is public static so that a cached page
 * is shown through the same path.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;

/**
 * A page of search tags arrived: it is cached under its request, its new tags are appended and
 * the list stops loading.
 */
public final class TagSuccessListener implements Response.Listener<TagListResponse> {
    public final SearchTagFragment fragment;
    public final String requestJson;
    public final int page;

    public TagSuccessListener(SearchTagFragment fragment, String requestJson, int page) {
        this.fragment = fragment;
        this.requestJson = requestJson;
        this.page = page;
    }

    @Override
    public void onResponse(TagListResponse response) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        SearchTagFragment.stopTagRefreshing(fragment);
        // Nothing is cached for a null response or when no request key was given; the page is
        // still shown.
        if (response != null && requestJson != null) {
            AppPrefs.getInstance().saveCachedJson(requestJson, new Gson().toJson(response, TagListResponse.class));
        }
        showPage(fragment, response, page);
    }

    /** Appends a page of tags (also a cached one) and ends the loading state. */
    public static void showPage(SearchTagFragment fragment, TagListResponse response, int page) {
        // Starts as the last page, so a null response or missing data ends paging.
        boolean isLastPage = true;
        if (response != null && response.getData() != null) {
            if (response.getData().getResult() != null && response.getData().getResult().size() > 0) {
                // filterNewTags picks which of the page's tags are appended to tagList, and the
                // whole adapter is redrawn after.
                fragment.tagList.addAll(SearchTagFragment.filterNewTags(fragment, response.getData().getResult()));
                if (fragment.tagAdapter != null) {
                    fragment.tagAdapter.notifyDataSetChanged();
                }
                SearchTagFragment.hideTagErrorView(fragment);
            }
            // Example: is_next_page true gives isLastPage false; false or absent gives true. An
            // empty result still reads this flag.
            isLastPage = response.getData().getIsNextPage() == null || !response.getData().getIsNextPage();
        }
        if (fragment.tagAdapter != null) {
            // The adapter records the page and clears its loading flag even when the page brought
            // no tags.
            fragment.tagAdapter.currentPage = page;
            fragment.tagAdapter.isLoading = Boolean.FALSE;
        }
        SearchTagFragment.finishTagLoading(fragment, page, isLastPage);
        if (fragment.listTag != null) {
            fragment.listTag.setVisibility(View.VISIBLE);
        }
    }
}
