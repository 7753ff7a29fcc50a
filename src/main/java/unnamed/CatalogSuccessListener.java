/*
 * Receives the background picker's catalogs as a raw Object and casts it to CatalogResponse. While
 * the fragment is attached, it swaps catalogList for the response's list and then calls
 * populateTabs.
 */
package unnamed;

import com.android.volley.Response;

/**
 * The background picker's catalogs arrived: the list is replaced by them and the tabs rebuilt.
 */
public final class CatalogSuccessListener implements Response.Listener {
    public final BackgroundPickerFragment fragment;

    public CatalogSuccessListener(BackgroundPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        BackgroundPickerFragment fragment = this.fragment;
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            PickerResponses.hide(fragment.progressIndicator);
            // The cast expects the request to have been typed for CatalogResponse; any other
            // object throws ClassCastException.
            CatalogResponse response = (CatalogResponse) obj;
            // Data.getCatalogList gives an empty list for a missing catalog_list, so such a
            // response clears the tabs' list.
            if (response != null && response.getData() != null) {
                fragment.catalogList.clear();
                fragment.catalogList.addAll(response.getData().getCatalogList());
            }
            PickerResponses.hide(fragment.errorView);
            fragment.populateTabs();
        }
    }
}
