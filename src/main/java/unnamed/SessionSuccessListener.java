package unnamed;

import com.android.volley.Response;

/**
 * A session token arrived for a catalog screen: it is saved, and the request that needed it is
 * made again (home: the featured catalogs; search: the tag list or the found templates, with the
 * reload flag kept in featuredCategory).
 */
public final class SessionSuccessListener implements Response.Listener<SessionResponse> {
    public final HomeFeatureFragment homeFeatureFragment;
    public final SearchTagFragment searchTagFragment;
    public final Boolean featuredCategory;
    /** Search screen: which list asked (0 tags, 1 templates), its page and reload flag. */
    public final int flag;
    public final int page;

    public SessionSuccessListener(HomeFeatureFragment fragment, Boolean featuredCategory) {
        this.homeFeatureFragment = fragment;
        this.searchTagFragment = null;
        this.featuredCategory = featuredCategory;
        this.flag = 0;
        this.page = 1;
    }

    public SessionSuccessListener(SearchTagFragment fragment, int flag, int page, Boolean reload) {
        this.homeFeatureFragment = null;
        this.searchTagFragment = fragment;
        this.featuredCategory = reload;
        this.flag = flag;
        this.page = page;
    }

    @Override
    public void onResponse(SessionResponse response) {
        String token = response != null ? response.getSessionToken() : null;
        if (token == null || token.isEmpty()) {
            return;
        }
        AppPrefs.getInstance().setSessionToken(token);
        if (homeFeatureFragment != null) {
            if (AppUtils.isContextAlive(homeFeatureFragment.activity) && homeFeatureFragment.isAdded()) {
                homeFeatureFragment.loadFeaturedCatalogs(featuredCategory);
            }
        } else if (searchTagFragment != null) {
            if (AppUtils.isContextAlive(searchTagFragment.activity) && searchTagFragment.isAdded()) {
                if (flag == 0) {
                    searchTagFragment.loadTags(page, featuredCategory);
                } else {
                    searchTagFragment.loadSampleList(page, searchTagFragment.categoryName, featuredCategory);
                }
            }
        }
    }
}
