/*
 * Hands a network answer to the picker screen that asked for it, picking the branch by the host's
 * runtime type. A host of any other type is ignored. Each branch checks that the screen is still
 * alive and hides its progress view. The list branches then empty the screen's list and refill it
 * in place, so the same list object is kept, before rebuilding the pager or grid. The sticker-list
 * branch instead reads a session token from the answer and, when there is one, stores it and
 * repeats its fetch. hide and setShown are view helpers that skip a null view.
 */
package unnamed;

import android.view.View;

/**
 * What the background and sticker pickers do with a catalog or catalog-item answer: the list is
 * replaced by the answer's items and the screen rebuilds its tabs or grid from it. Nothing is
 * touched once the screen's activity is gone or the fragment is detached.
 */
public final class PickerResponses {

    /**
     * Only static members, so no instances.
     */
    private PickerResponses() {
    }

    /** Catalog tabs (CatalogResponse) or one catalog's images (StickerListResponse). */
    public static void onCatalogResponse(Object host, Object obj) {
        if (host instanceof BackgroundFragment) {
            BackgroundFragment fragment = (BackgroundFragment) host;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                hide(fragment.progressIndicator);
                // obj is cast without a check, so for this branch and the next two the caller must
                // pass a CatalogResponse or null.
                CatalogResponse response = (CatalogResponse) obj;
                // A null answer, missing data or a null list leaves the previous catalogs in
                // place, but the error view is still hidden and the pager rebuilt.
                if (response != null && response.getData() != null && fragment.catalogItems != null) {
                    fragment.catalogItems.clear();
                    fragment.catalogItems.addAll(response.getData().getCatalogList());
                }
                hide(fragment.errorView);
                // With a null list or zero catalogs the empty view shows, for example an answer
                // with an empty catalog list shows it above an empty pager.
                setShown(fragment.emptyView, fragment.catalogItems == null || fragment.catalogItems.size() == 0);
                fragment.populateViewPager();
            }
        } else if (host instanceof StickerFragment) {
            StickerFragment fragment = (StickerFragment) host;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                hide(fragment.progressIndicator);
                CatalogResponse response = (CatalogResponse) obj;
                if (response != null && response.getData() != null) {
                    fragment.catalogs.clear();
                    fragment.catalogs.addAll(response.getData().getCatalogList());
                }
                hide(fragment.errorView);
                setShown(fragment.emptyView, fragment.catalogs.size() == 0);
                fragment.setupPager();
            }
        } else if (host instanceof StickerCategoryFragment) {
            StickerCategoryFragment fragment = (StickerCategoryFragment) host;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                hide(fragment.progressIndicatorText);
                CatalogResponse response = (CatalogResponse) obj;
                if (response != null && response.getData() != null) {
                    fragment.catalogs.clear();
                    fragment.catalogs.addAll(response.getData().getCatalogList());
                }
                // This screen has no empty-view toggle; it just rebuilds its pager from whatever
                // the list now holds.
                hide(fragment.errorView);
                fragment.setupViewPager();
            }
        } else if (host instanceof BackgroundListFragment) {
            BackgroundListFragment fragment = (BackgroundListFragment) host;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                hide(fragment.progressIndicator);
                // Here obj must be a StickerListResponse (or null).
                StickerListResponse response = (StickerListResponse) obj;
                if (response != null && response.getData() != null) {
                    fragment.arrList.clear();
                    fragment.arrList.addAll(response.getData().getImageList());
                    // The list is refilled even when the adapter does not exist yet; only the
                    // notify is skipped.
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
                BackgroundListFragment.showEmptyViewIfNeeded(fragment);
            }
        } else if (host instanceof StickerListFragment) {
            // The sticker list asked this while it had no session token: a token in the answer
            // is stored and the list is asked again.
            StickerListFragment fragment = (StickerListFragment) host;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                hide(fragment.progressIndicator);
                // An answer that is not a SessionResponse counts as having no token.
                String token = obj instanceof SessionResponse ? sessionToken((SessionResponse) obj) : null;
                // An empty token counts the same as none. A real token is saved first and then the
                // list is fetched again.
                if (token != null && token.length() > 0) {
                    AppPrefs.getInstance().setSessionToken(token);
                    fragment.fetchStickerList();
                } else {
                    StickerListFragment.toggleEmptyView(fragment);
                }
            }
        }
    }

    /** The token of a session answer, or null. */
    public static String sessionToken(SessionResponse response) {
        // A null answer or a null inner response gives null, which the caller treats like an empty
        // token.
        if (response == null || response.getResponse() == null) {
            return null;
        }
        return response.getResponse().getSessionToken();
    }

    static void hide(View view) {
        if (view != null) {
            // GONE also removes the view from layout, not only from sight.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * true gives VISIBLE, false gives GONE.
     */
    static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
