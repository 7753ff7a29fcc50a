/*
 * Handles a successful Volley category request for MusicCategoryFragment2. It ignores the response
 * once the fragment has no activity or is detached. Otherwise it clears the loading and error UI,
 * deduplicates the returned catalogue list through the fragment, appends the result to
 * catalogIdList and asks the fragment to refresh.
 */
package unnamed;

import android.view.View;
import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

public final class CategoryResponseListener implements Response.Listener {
    public final MusicCategoryFragment2 host;
    public CategoryResponseListener(MusicCategoryFragment2 host) {
        this.host = host;
    }
    @Override
    public final void onResponse(Object response) {
        CategoryResponse categoryResponse = (CategoryResponse) response;
        Log.i("ObDownloadMoreMusic", "getAllCategory ResponseOb : " + categoryResponse.getResponse());
        MusicCategoryFragment2 mFrag = host;
        if (mFrag.baseActivity == null || !mFrag.isAdded()) {
            return;
        }
        mFrag.hideProgressBar();
        mFrag.errorView.setVisibility(View.GONE);
        // The UI is cleared before this check, so a response without a catalogue list still ends
        // the loading state but adds nothing.
        if (categoryResponse.getResponse() == null || categoryResponse.getResponse().getCatelogList() == null) {
            return;
        }
        ArrayList arrayList = new ArrayList(this.host.getUniqueCatalogList(categoryResponse.getResponse().getCatelogList()));
        Log.i("ObDownloadMoreMusic", "[onResponse] uniquelist:" + arrayList);
        this.host.catalogIdList.addAll(arrayList);
        this.host.refreshCatalogs();
    }
}
