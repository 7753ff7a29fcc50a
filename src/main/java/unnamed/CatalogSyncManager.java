/*
 * Builds authenticated catalog sync requests and adds them to the Volley request queue obtained
 * from MultiTypeHolder. Results go to listener objects that receive this manager. Each sync step
 * first reads the session token from AppPrefs; if it is null or empty, the step calls reportStatus
 * with its own code instead, and the session listener receives that code. Otherwise the step
 * serializes a body with Gson, adds a Bearer Authorization header and a retry policy, and queues
 * the request. The shared fields page, itemIndex, items and results carry paging state from one
 * call to the next.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public final class CatalogSyncManager {
    /**
     * Catalog entries indexed by itemIndex; loadCatalogPage reads the catalog id of the entry at
     * that index.
     */
    public ArrayList<CatalogItem2> items;
    /**
     * Emptied by loadCatalogPage whenever page is 1, so earlier content is dropped before a
     * catalog is requested from its first page.
     */
    public ArrayList<CatalogItem2> results;
    /**
     * Page number sent by loadFirstPage and loadCatalogPage; in loadCatalogPage the value 1 also
     * clears results.
     */
    public int page;
    /**
     * Supplies the JSON id list that syncJsonIds sends.
     */
    public MultiCallback catalogStore;
    /**
     * Supplies the catalog id list for syncCatalogIds and the last sync time of each catalog for
     * loadCatalogPage.
     */
    public CatalogRepository syncTracker;
    public ImageLoader paginator;
    /**
     * Used to reach the request queue; reportStatus returns without queuing anything when it is
     * null.
     */
    public Context appContext;
    /**
     * Position in items of the catalog being paged; an index at or past the end of items makes
     * loadCatalogPage return without a request.
     */
    public int itemIndex;
    /**
     * Sent as the sub-category in the catalog id, category, first page and catalog page bodies,
     * but not in the JSON id body.
     */
    public int subCategoryId;
    public DatabaseUtils localStore;

    /**
     * Sends the session request; the given code is handed to its listener.
     */
    public final void reportStatus(int state) {
        try {
            Request request = new ApiRequest(
                    ApiConstants.SESSION_STATUS_ENDPOINT, "{}",
                    SessionResponse.class, null,
                    new SessionStatusListener(this, state),
                    new SessionStatusErrorListener(this));
            // Checked only after the request is built; when there is no context the request is
            // dropped, so the listener never receives the code.
            if (appContext == null) return;
            request.setShouldCache(false);
            // Uses the shared request timeout with Volley's default retry count and backoff
            // multiplier; every request built here uses this same policy.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.REQUEST_TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MultiTypeHolder.getInstance(appContext).addRequest(request);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Sync Catalog Ids
     */
    public final void syncCatalogIds() {
        try {
            String token = AppPrefs.getInstance().getSessionToken();
            // A missing or empty token stops this step, and code 3 goes to the session request so
            // that its listener gets the skipped step.
            if (token == null || token.length() == 0) {
                reportStatus(3);
                return;
            }
            CatalogConfig config = new CatalogConfig();
            config.setCatalogIdList(syncTracker.getCatalogIdList());
            config.setSubCategoryId(subCategoryId);
            // The caching preference is sent in the body as 1 or 0, not as a boolean.
            config.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled()?1:0);
            String data = new Gson().toJson(config, CatalogConfig.class);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            Request request = new ApiRequest(
                    ApiConstants.CATALOG_IDS_ENDPOINT, data,
                    IdListResponse.class, headers,
                    new CatalogIdsListener(this),
                    new CatalogIdsErrorListener(this));
            // Volley's response cache is turned off here; of all the requests here, only
            // loadFirstPage opts into caching.
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.REQUEST_TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MultiTypeHolder.getInstance(appContext).addRequest(request);
        } catch (Throwable t) {
            // An exception thrown before queuing, such as one from an unset syncTracker, is only
            // printed; no listener runs and the caller is not told.
            t.printStackTrace();
        }
    }

    /**
     * Sync Catalog Json Ids
     */
    public static void syncJsonIds(CatalogSyncManager manager) {
        try {
            String token = AppPrefs.getInstance().getSessionToken();
            if (token == null || token.length() == 0) {
                // Code 2 is the marker for this step when the token is missing.
                manager.reportStatus(2);
                return;
            }
            CatalogConfig config = new CatalogConfig();
            // Unlike syncCatalogIds, this body carries only the JSON id list and the cache flag,
            // with no sub-category.
            config.setJsonIdList(manager.catalogStore.loadCatalogJsonIds());
            config.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled()?1:0);
            String data = new Gson().toJson(config, CatalogConfig.class);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            Request request = new ApiRequest(
                    ApiConstants.CATALOG_JSON_IDS_ENDPOINT, data,
                    IdListResponse.class, headers,
                    new JsonIdsListener(manager),
                    new JsonIdsErrorListener(manager));
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.REQUEST_TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MultiTypeHolder.getInstance(manager.appContext).addRequest(request);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Ask Categories
     */
    public final void syncCategories() {
        try {
            String token = AppPrefs.getInstance().getSessionToken();
            if (token == null || token.length() == 0) {
                reportStatus(0);
                return;
            }

            CatalogRequest request = new CatalogRequest();
            request.setSubCategoryId(subCategoryId);
            // The last category sync time comes from shared preferences and is "0" when none has
            // been stored.
            request.setLastSyncTime(AppPrefs.getInstance().prefs
                    .getString("category_last_sync", "0"));
            request.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled()?1:0);
            String data = new Gson().toJson(request, CatalogRequest.class);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            Request cateReq = new ApiRequest(
                    ApiConstants.CATEGORY_ENDPOINT, data,
                    CategoryResponse2.class, headers,
                    new CategoryListener(this),
                    new CategoryErrorListener(this));
            cateReq.setShouldCache(false);
            cateReq.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.REQUEST_TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MultiTypeHolder.getInstance(appContext).addRequest(cateReq);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Ask the current page of the catalog list, served from cache when API caching is enabled
     */
    public final void loadFirstPage() {
        try {
            String token = AppPrefs.getInstance().getSessionToken();
            if (token == null || token.length() == 0) {
                reportStatus(4);
                return;
            }
            CatalogRequest request = new CatalogRequest();
            // The opening list has a fixed shape: catalog id 0, 10 items per page and last sync
            // time "0", where loadCatalogPage asks for 100 items of one catalog.
            request.setPage(page);
            request.setCatalogId(0);
            request.setItemCount(10);
            request.setSubCategoryId(subCategoryId);
            request.setLastSyncTime("0");
            request.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled()?1:0);
            String data = new Gson().toJson(request, CatalogRequest.class);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            ApiRequest catalogReq = new ApiRequest(
                    ApiConstants.CATALOG_ITEMS_ENDPOINT, data,
                    ApiResponse.class, headers,
                    new FirstPageListener(this),
                    new FirstPageErrorListener(this));
            catalogReq.putExtra("api_name", ApiConstants.CATALOG_ITEMS_ENDPOINT);
            catalogReq.putExtra("request_json", data);
            catalogReq.setShouldCache(true);
            // With caching on, the request uses the cache. With caching off, the stored entry
            // under this request's cache key is invalidated with fullExpire false, which in Volley
            // soft-expires the entry so that a cached copy is refreshed from the network.
            if(AppPrefs.getInstance().isApiCachingEnabled())
                catalogReq.enableCache();
            else {
                MultiTypeHolder.getInstance(appContext.getApplicationContext())
                        .getRequestQueue().getCache().invalidate(
                                catalogReq.getCacheKey(), false);
            }
            catalogReq.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.REQUEST_TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MultiTypeHolder.getInstance(appContext).addRequest(catalogReq);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Load the pages of the catalog at the current item index
     */
    public static void loadCatalogPage(CatalogSyncManager manager) {
        try {
            String token = AppPrefs.getInstance().getSessionToken();
            if (token == null || token.length() == 0) {
                manager.reportStatus(1);
                return;
            }
            // Example: with 3 items and itemIndex 3 the id becomes 0 and the method returns; an
            // entry whose own catalog id is 0 is skipped the same way.
            int catalogId = manager.items.size()>manager.itemIndex?
                    manager.items.get(manager.itemIndex).getCatalogId():0;
            if(catalogId == 0) return;
            // Page 1 starts a fresh pass over this catalog, so anything already in results is
            // cleared before the request goes out.
            if(manager.page == 1)
                manager.results.clear();
            CatalogRequest request = new CatalogRequest();
            request.setPage(manager.page);
            request.setCatalogId(catalogId);
            request.setItemCount(100);
            request.setSubCategoryId(manager.subCategoryId);
            // The body carries the tracker's stored last sync time for this catalog id.
            request.setLastSyncTime(manager.syncTracker.getLastSyncTime(catalogId));
            request.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled()?1:0);
            String data = new Gson().toJson(request, CatalogRequest.class);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            // The listener gets the catalog id along with the manager, and the id is fixed when
            // the request is built.
            Request catalogReq = new ApiRequest(
                    ApiConstants.CATALOG_ITEMS_ENDPOINT, data,
                    ApiResponse.class, headers,
                    new CatalogSyncListener(manager, catalogId),
                    new CatalogPageErrorListener(manager));
            catalogReq.setShouldCache(false);
            catalogReq.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.REQUEST_TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MultiTypeHolder.getInstance(manager.appContext).addRequest(catalogReq);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Maps a step number to a request: 1 syncs catalog ids, 2 syncs categories and 3 loads the
     * first page; 0 or any other value does nothing. These numbers differ from the codes passed to
     * reportStatus, and syncJsonIds and loadCatalogPage are not reached through here.
     */
    public final void dispatchSync(int i) {
        switch (i) {
            default:
            case 0:
                break;
            case 3:
                loadFirstPage();
                break;
            case 2:
                syncCategories();
                break;
            case 1:
                syncCatalogIds();
                break;
        }
    }

}
