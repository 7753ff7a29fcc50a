/*
 * Volley success listener that merges a page of font families into the fragment's list. It first
 * stops the pull-to-refresh spinner. Then, only if the activity is alive and the fragment is
 * added, it appends families whose catalog id is not yet listed and notifies the adapter of the
 * inserted range. Last, it shows content when the list is non-empty and otherwise only hides the
 * loading state.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.ArrayList;

public final class FontFamilyResponseListener implements Response.Listener {
    public final ErrorHandlingFragment fragment;

    public FontFamilyResponseListener(ErrorHandlingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        FontResponse2 response = (FontResponse2) obj;
        ErrorHandlingFragment fragment = this.fragment;
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        // Stopped before the liveness check, so the spinner also stops when the fragment is no
        // longer usable.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (BitmapUtil.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            if (response.getData() != null && response.getData().getFontFamily() != null &&
                    RequestQueueHelper.getFontFamilySize(response) > 0) {
                Analytics.track();
                ArrayList<FontCategory> fontFamilies = response.getData().getFontFamily();
                // A snapshot taken before appending. Incoming families are compared only with the
                // old list, so two new entries that share a catalog id are both added.
                ArrayList existingFamilies = new ArrayList<>();
                existingFamilies.addAll(fragment.fontFamilyList);
                fragment.fontFamilyList.size();
                Analytics.track();

                int addedCount = 0;
                for (FontCategory fontFamily : fontFamilies) {
                    int catalogId = fontFamily.getCatalogId();
                    boolean found = false;
                    for (FontCategory existing : (ArrayList<FontCategory>) existingFamilies) {
                        // Null entries are skipped, and the loop keeps scanning after a match.
                        if (existing != null && existing.getCatalogId().intValue() == catalogId) {
                            found = true;
                        }
                    }

                    if (!found) {
                        fragment.fontFamilyList.add(fontFamily);
                        addedCount++;
                    }
                }

                if (addedCount > 0) {
                    FontFamilyAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // The range starts at the new size minus the added count. With 10 existing
                        // and 3 added, the size is 13 and the call is notifyItemRangeInserted(10,
                        // 3).
                        adapter.notifyItemRangeInserted(fragment.fontFamilyList.size() - addedCount, addedCount);
                        Analytics.track();
                        View rootView = fragment.rootView;
                        if (rootView != null) {
                            rootView.getContext();
                        }
                    }
                }
            }

            // This runs whether or not the response carried data, so an empty or failed page still
            // settles the loading state.
            ArrayList fontFamilyList = fragment.fontFamilyList;
            if (fontFamilyList != null && fontFamilyList.size() > 0) {
                ErrorHandlingFragment.showContent(fragment);
                ErrorHandlingFragment.hideLoading(fragment);
            } else {
                Analytics.track();
                ArrayList currentList = fragment.fontFamilyList;
                if (currentList != null && currentList.size() == 0) {
                    ErrorHandlingFragment.hideLoading(fragment);
                }
            }
        }

    }
}
