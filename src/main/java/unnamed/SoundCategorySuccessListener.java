/*
 * Volley success callback that merges the catalogs of a CategoryResponse into
 * SoundCategoryFragment's catalogIdList and then refreshes the adapter. A catalog is skipped when
 * its id matches one already held. The progress and error views are hidden first. The empty view
 * is set last from the merged list, so it still updates when the response carries no catalog list.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Takes the sound categories from the server into the sound category grid: new catalogs (by
 * catalog id) are appended, and the empty view shows while there are none.
 */
public final class SoundCategorySuccessListener implements Response.Listener {
    public final SoundCategoryFragment fragment;

    public SoundCategorySuccessListener(SoundCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        CategoryResponse categoryResponse = (CategoryResponse) response;
        SoundCategoryFragment fragment = this.fragment;
        // Nothing is touched once the fragment has lost its activity or been detached.
        if (fragment.activity == null || !fragment.isAdded()) {
            return;
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.GONE);
        }
        // A missing response or catalog list adds nothing, but the empty-view step below still
        // runs.
        if (categoryResponse != null && categoryResponse.getResponse() != null && categoryResponse.getResponse().getCatelogList() != null) {
            ArrayList<DownloadCatalog> added = new ArrayList<>();
            for (DownloadCatalog catalog : categoryResponse.getResponse().getCatelogList()) {
                boolean known = false;
                // Only catalogs held before this response are compared, so two equal ids within
                // one response are both appended. For example, held ids {5, 7} and a reply of {7,
                // 9} append only 9.
                for (Object item : fragment.catalogIdList) {
                    if (((DownloadCatalog) item).getCatalogId() != null && ((DownloadCatalog) item).getCatalogId().equals(catalog.getCatalogId())) {
                        known = true;
                        break;
                    }
                }
                if (!known) {
                    added.add(catalog);
                }
            }
            Log.i("ObSoundCategoryFragment", "[onResponse] new categories: " + added.size());
            // Appending after the scan keeps the loop from changing the list it iterates.
            fragment.catalogIdList.addAll(added);
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
        }
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(fragment.catalogIdList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
