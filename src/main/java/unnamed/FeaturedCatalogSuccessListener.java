/*
 * Fills the home screen's two rows from one catalog response, each only when its list is
 * non-empty, so a missing or empty part keeps that row's earlier items. While the fragment is
 * still attached, both refresh calls and updateFeaturedView run even for a null response.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The home screen's catalogs arrived: the featured templates fill the featured row (ended by the
 * view-all card, id -123) and the catalogs the collection row (ended by its view-all card,
 * id -155); then the sections show.
 */
public final class FeaturedCatalogSuccessListener implements Response.Listener<CatalogResponse> {
    public final HomeFeatureFragment fragment;

    public FeaturedCatalogSuccessListener(HomeFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CatalogResponse response) {
        // A response that arrives after the screen is gone or the fragment is detached changes
        // nothing.
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (response != null && response.getData() != null) {
            ArrayList<JsonItem> jsonList = response.getData().getJsonList();
            if (jsonList != null && jsonList.size() > 0) {
                fragment.featuredItems.clear();
                fragment.featuredItems.addAll(jsonList);
                // The marker card is added after the clear and addAll, so it stays the row's last
                // item and appears only once.
                fragment.featuredItems.add(new JsonItem(-123));
                if (fragment.featuredAdapter != null) {
                    fragment.featuredAdapter.notifyDataSetChanged();
                }
            }
            ArrayList<CatalogItem2> catalogList = response.getData().getCatalogList();
            if (catalogList != null && catalogList.size() > 0) {
                Gson gson = new Gson();
                fragment.collectionItems.clear();
                for (CatalogItem2 catalog : catalogList) {
                    // Each catalog becomes a SearchItem by a JSON round trip: fields whose JSON
                    // names match carry over, and the rest are left unset.
                    fragment.collectionItems.add(gson.fromJson(gson.toJson(catalog), SearchItem.class));
                }
                fragment.collectionItems.add(new SearchItem(-155));
                if (fragment.collectionAdapter != null) {
                    fragment.collectionAdapter.notifyDataSetChanged();
                }
            }
        }
        HomeFeatureFragment.refreshFeaturedList(fragment);
        HomeFeatureFragment.refreshCollectionList(fragment);
        fragment.updateFeaturedView();
    }
}
