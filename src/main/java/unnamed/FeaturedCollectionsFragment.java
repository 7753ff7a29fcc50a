/*
 * Shows featured collections in a vertical list, filled from a catalog API call that needs a
 * session token. onViewCreated sizes and attaches the adapter, which shares sampleJsonList as its
 * items, and then calls getAllLiveCategory; without a stored token, loadCategoryFallback fetches
 * one first and calls back into it. Responses pass through filterNewCatalogs, so only catalogs
 * whose id is not yet listed get appended. Failures end in onCatalogLoadFailed, which shows the
 * tappable error view when nothing is listed. The static helpers take the fragment as a parameter
 * and read its fields directly, and onDestroyView nulls the view fields, which is why the helpers
 * check views for null before touching them.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Priority;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.ui.activity.BaseFragmentActivity;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeaturedCollectionsFragment extends BaseFragment2 {
    RecyclerView recyclerAllFeaturedLayImg;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView btnBottomTop;
    Activity activity;
    CollectionListAdapter catloglistAdapter;
    /**
     * The same list instance becomes the adapter's items in onViewCreated, so every add, remove or
     * clear here changes what the adapter shows once it is notified.
     */
    ArrayList<CatalogItem2> sampleJsonList = new ArrayList<>();
    ProgressBar errorProgressBar;
    private ImageLoader2 imageLoader;
    private Gson gson;
    private RelativeLayout errorView, emptyView;
    private FrameLayout adaptiveBannerFrameLayout;
    /**
     * Set in onAttach from a string resource and sent as the request's sub-category id;
     * Integer.valueOf throws NumberFormatException if that resource is not a plain integer.
     */
    private int featured_lay_cat_id = 0;
    private LinearLayout anchorView;

    private boolean isPurchase = false;
    /**
     * Passed to startActivityForResult on the host activity rather than the fragment, so the
     * result is delivered to that activity's onActivityResult.
     */
    private int REQ_CODE_FOR_FEATURED_LAY = 4752;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken from the inherited baseActivity field, not from the context argument.
        this.activity = baseActivity;
        featured_lay_cat_id = Integer.valueOf(getString(R.string.home_featured_lay_cat_id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.gson = new Gson();
        this.imageLoader = new ImageLoader(activity);
        isPurchase = AppPrefs.getInstance().isReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_lay_collections_list, container, false);

        recyclerAllFeaturedLayImg = (RecyclerView) v.findViewById(R.id.recycler_all_featured_lay_img);

        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefresh);
        // Turns off the pull gesture only; getAllLiveCategory still shows the spinner through
        // setRefreshing, and the refresh listener set in onViewCreated cannot fire by gesture
        // while this stays disabled.
        swipeRefresh.setEnabled(false);
        btnBottomTop = (ImageView) v.findViewById(R.id.btnBottomTop);
        anchorView = (LinearLayout) v.findViewById(R.id.anchorView);
        errorView = (RelativeLayout) v.findViewById(R.id.errorView);
        emptyView = (RelativeLayout) v.findViewById(R.id.emptyView);
        errorProgressBar = (ProgressBar) v.findViewById(R.id.errorProgressBar);
        ((TextView) v.findViewById(R.id.labelError)).setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        adaptiveBannerFrameLayout = v.findViewById(R.id.bannerAdView);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorStart), ContextCompat.getColor(activity, R.color.colorAccent), ContextCompat.getColor(activity, R.color.colorEnd));
        // Reloading goes through reloadCatalogs, which empties the list first so the reload is not
        // deduplicated against the old entries.
        swipeRefresh.setOnRefreshListener(() -> reloadCatalogs(this));
        btnBottomTop.setOnClickListener(v -> {
            // Scrolling to the top is skipped while the adapter is missing or has no items.
            if (catloglistAdapter != null && catloglistAdapter.getItemCount() > 0)
                recyclerAllFeaturedLayImg.smoothScrollToPosition(0);
        });
        // Tapping the error view requests the collections again with the spinner shown.
        errorView.setOnClickListener(v -> getAllLiveCategory(true));

        // The top banner is loaded only while AppPrefs.isReady() is false; onResume hides the
        // banner frame once it turns true.
        if (!AppPrefs.getInstance().isReady() && AppUtils.isContextAlive(activity) && adaptiveBannerFrameLayout != null) {
            AdManager.getInstance().loadAdaptiveBannerAd(adaptiveBannerFrameLayout, activity, AdPosition.TOP);
        }

        if (AppUtils.isContextAlive(activity)) {
            if (recyclerAllFeaturedLayImg != null) {
                // The list is emptied before it is handed to the new adapter, so the adapter
                // starts with no items.
                sampleJsonList.clear();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                recyclerAllFeaturedLayImg.setLayoutManager(linearLayoutManager);

                CollectionListAdapter adapter = new CollectionListAdapter();
                new ArrayList<>();
                adapter.width = 0.0F;
                adapter.height = 0.0F;
                adapter.imageLoader = new ImageLoader(activity.getApplicationContext());
                adapter.items = sampleJsonList;
                if (AppUtils.isContextAlive(activity)) {
                    // Item width follows the screen width, height keeps a 1.6 aspect ratio
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Example: a 1080-pixel-wide screen gives width 1080 - 20 = 1060 and height
                    // 1060 / 1.6 = 662.5.
                    adapter.width = displayMetrics.widthPixels - 20;
                    adapter.height = adapter.width / 1.6F;
                }
                catloglistAdapter = adapter;
                recyclerAllFeaturedLayImg.setAdapter(catloglistAdapter);
                // The adapter's sizer callback opens the tapped collection (MultiPurposeHolder's
                // default kind). onDestroyView clears it so the adapter no longer points back at
                // this fragment.
                catloglistAdapter.sizer = new MultiPurposeHolder(this, 0);
            }
        }
        // To reset the view...
        sampleJsonList.clear();
        if (catloglistAdapter != null)
            catloglistAdapter.notifyDataSetChanged();

        // ...and refresh to load the data
        getAllLiveCategory(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(R.string.layout_collection);
        setToolbarTitleBold();

        // Checked on every resume, so a banner loaded earlier is hidden if isReady() has become
        // true since the view was created.
        if (AppPrefs.getInstance().isReady()) {
            if (adaptiveBannerFrameLayout != null)
                adaptiveBannerFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // getAllLiveCategory recreates gson when it finds it null, so nulling it here and in
        // onDetach does not stop a later request from being built.
        super.onDestroy();

    /*
     * Clear memory references
     * */
        if (activity != null)
            activity = null;
        if (gson != null)
            gson = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (activity != null)
            activity = null;
        if (gson != null)
            gson = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (emptyView != null)
            emptyView = null;


        // The click listener is removed before the field is dropped, so the view holds no lambda
        // that refers back to this fragment.
        if (errorView != null) {
            errorView.removeAllViews();
            errorView.setOnClickListener(null);    // removing listener to nullify container view;

            errorView = null;
        }


        if (adaptiveBannerFrameLayout != null)
            adaptiveBannerFrameLayout = null;

        if (swipeRefresh != null)
            swipeRefresh = null;
        if (btnBottomTop != null)
            btnBottomTop = null;
        if (errorProgressBar != null)
            errorProgressBar = null;

        if (catloglistAdapter != null) {
            catloglistAdapter.sizer = null;
            catloglistAdapter = null;
        }

        if (recyclerAllFeaturedLayImg != null) {
            // Detaching the adapter lets the RecyclerView release its item views before the field
            // is cleared.
            recyclerAllFeaturedLayImg.setAdapter(null);
            recyclerAllFeaturedLayImg = null;
        }

        if (imageLoader != null)
            imageLoader = null;

    }

    /**
     * Main API function
     *
     * @param showRefreshing whether to show the refresh indicator while loading
     */
    public void getAllLiveCategory(boolean showRefreshing) {
        // Any Throwable raised while building or queueing the request is printed and swallowed, so
        // the caller never sees a failure from this method.
        try {
            String sessionToken = AppPrefs.getInstance().getSessionToken();
            // With no token, loadCategoryFallback first asks for one and then calls this method
            // again with the same showRefreshing value.
            if (sessionToken == null || sessionToken.length() == 0) {
                loadCategoryFallback(showRefreshing);
                return;
            }
            if (showRefreshing) {
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(true);
            }

            CatalogRequest catalogRequest = new CatalogRequest();
            catalogRequest.setSubCategoryId(featured_lay_cat_id);
            // Last sync time "0" together with the sub-category id from onAttach; the caching flag
            // below is sent as 1 or 0 from the preference.
            catalogRequest.setLastSyncTime("0");
            catalogRequest.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0);

            if (gson == null)
                gson = new Gson();
            String requestJson = gson.toJson(catalogRequest, CatalogRequest.class);

            Map<String, String> headers = new HashMap<>();
            // The session token is sent as a Bearer Authorization header.
            headers.put("Authorization", "Bearer " + sessionToken);

            ApiRequest request = new ApiRequest(ApiConstants.CATALOGS_URL, requestJson, CategoryResponse2.class, headers,
                    (Response.Listener<CategoryResponse2>) response -> {

                        // The spinner is stopped before the list changes, and the error view is
                        // updated afterwards, so it appears only when the list is still empty
                        // after the append.
                        removeLoadingFooter();

                        if (response != null && response.getCatalogsList() != null) {
                            // Deduplication runs against the list as it is before this append.
                            sampleJsonList.addAll(filterNewCatalogs(this, response.getCatalogsList()));
                            if (catloglistAdapter != null)
                                catloglistAdapter.notifyDataSetChanged();
                        }
                        updateErrorView();

                    }, (Response.ErrorListener) error -> {
                // Failures are handled only while the activity is still alive.
                if (AppUtils.isContextAlive(activity)) {
                    onCatalogLoadFailed(this);
                }
            }
            );
            // The request is queued only when the activity is alive and the fragment is added;
            // otherwise nothing is sent.
            if (AppUtils.isContextAlive(activity) && isAdded()) {
                request.addParam("api_name", ApiConstants.CATALOGS_API_NAME);
                request.addParam("request_json", requestJson);
                request.setShouldCache(true);
                // With caching on, a cached response may be reused; with it off, the cached entry
                // for this request's key is soft-expired through Volley's Cache.invalidate with
                // fullExpire false.
                if (AppPrefs.getInstance().isApiCachingEnabled())
                    request.useCache();
                else {
                    MultiTypeHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
                }
                // Timeout comes from ApiConstants.TIMEOUT, while the retry count and backoff
                // multiplier are Volley's defaults.
                request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MultiTypeHolder.getInstance(activity.getApplicationContext()).addRequest(request);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The error view is shown when the list is empty and hidden otherwise; the progress bar is
     * hidden in both cases, and nothing changes unless both views still exist.
     */
    public final void updateErrorView() {
        if (sampleJsonList != null && sampleJsonList.size() != 0) {
            if (errorView != null && errorProgressBar != null) {
                errorView.setVisibility(View.GONE);
                errorProgressBar.setVisibility(View.GONE);
            }
        } else {
            if (errorView != null && errorProgressBar != null) {
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops the spinner, then, when CrashReporter.getItemAt(sampleJsonList, 1) returns null,
     * removes the last entry and reports its position. Because the index is read after removal, it
     * equals the new size; with 3 entries, index 2 is removed and notifyItemRemoved(2) is sent.
     */
    public final void removeLoadingFooter() {
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);
        if (sampleJsonList.size() > 0) {
            if (CrashReporter.getItemAt(sampleJsonList, 1) == null) {
                if (catloglistAdapter != null) {
                    try {
                        sampleJsonList.remove(sampleJsonList.size() - 1);
                        catloglistAdapter.notifyItemRemoved(sampleJsonList.size());
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Requests a session token with an empty JSON body and no headers. On a non-null response the
     * code and token are stored in AppPrefs before getAllLiveCategory is called again, so the next
     * call finds the token; on error the load counts as failed.
     */
    public final void loadCategoryFallback(Boolean showRefreshing) {
        Request request = new ApiRequest(ApiConstants.SESSION_TOKEN_URL, "{}", SessionResponse.class, null, (Response.Listener<SessionResponse>) response -> {

            if (response != null) {
                AppPrefs.getInstance().setSessionCode(response.getSessionCode());
                AppPrefs.getInstance().setSessionToken(response.getSessionToken());
                getAllLiveCategory(showRefreshing);
            }
        }, (Response.ErrorListener) error -> onCatalogLoadFailed(this));
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // Token responses are never cached, so every fallback hits the network.
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MultiTypeHolder.getInstance(activity).addRequest(request);
        }
    }

    /** The error view's retry: the collections are loaded again with the indicator shown. */
    public static void retryLoadFeatured(FeaturedCollectionsFragment fragment) {
        // The error view is hidden before the load, so it stays hidden unless the new load ends
        // empty.
        hideErrorView(fragment);
        fragment.getAllLiveCategory(true);
    }

    public static void reloadCatalogs(FeaturedCollectionsFragment fragment) {
        // Emptying the list makes filterNewCatalogs return the whole response instead of comparing
        // it with stale entries.
        fragment.sampleJsonList.clear();
        if (fragment.catloglistAdapter != null)
            fragment.catloglistAdapter.notifyDataSetChanged();
        fragment.getAllLiveCategory(true);
    }

    public static void onCatalogLoadFailed(FeaturedCollectionsFragment fragment) {
        // The spinner is stopped first; the error view is considered only when no catalogs are
        // listed.
        fragment.removeLoadingFooter();
        ArrayList<CatalogItem2> sampleJsonList = fragment.sampleJsonList;
        if (sampleJsonList == null || sampleJsonList.size() == 0) {
            ArrayList<CatalogItem2> restoredList = new ArrayList<>();
            // restoredList starts empty, so this reaches updateErrorView, which shows the error
            // view because the list is empty.
            if (restoredList.size() > 0 && fragment.catloglistAdapter != null) {
                fragment.sampleJsonList.addAll(restoredList);
                fragment.catloglistAdapter.notifyItemInserted(fragment.catloglistAdapter.items.size());
            } else {
                fragment.updateErrorView();
            }
        }
    }

    public static void showSnackbar(FeaturedCollectionsFragment fragment, String message) {
        // The snackbar is anchored on the list view and anchorView, and it is shown only while the
        // activity is alive, the list view exists and the fragment is added.
        if (AppUtils.isContextAlive(fragment.activity) && fragment.recyclerAllFeaturedLayImg != null && fragment.isAdded()) {
            AppUtils.showSnackbar(fragment.activity, fragment.recyclerAllFeaturedLayImg, fragment.anchorView, message);
        }
    }

    public static void stopRefreshing(FeaturedCollectionsFragment fragment) {
        if (fragment.swipeRefresh != null)
            fragment.swipeRefresh.setRefreshing(false);
    }

    /**
     * The catalog id and name travel in a nested Bundle under the "bundle" extra, and fragmentType
     * goes under "EXTRA_FRAGMENT_SIGNUP"; nothing starts if the activity is no longer alive.
     */
    public static void openCatalog(FeaturedCollectionsFragment fragment, int fragmentType, int catalogId, String catalogName) {
        if (AppUtils.isContextAlive(fragment.activity)) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
            bundle.putInt("catalog_id", catalogId);
            bundle.putString("catalog_name", catalogName);
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragmentType);
            fragment.activity.startActivityForResult(intent, fragment.REQ_CODE_FOR_FEATURED_LAY);
        }
    }

    public static void hideErrorView(FeaturedCollectionsFragment fragment) {
        // Both views must still exist, so after onDestroyView this does nothing.
        if (fragment.errorView != null && fragment.errorProgressBar != null) {
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the catalogs that are not in the list yet and loads their thumbnails.
     */
    public static ArrayList<CatalogItem2> filterNewCatalogs(FeaturedCollectionsFragment fragment, ArrayList<CatalogItem2> catalogs) {
        ArrayList<CatalogItem2> newCatalogs = new ArrayList<>();
        // When nothing is listed yet, the whole response is returned and no thumbnails are loaded
        // here; the caller passes only non-null lists, so addAll has input.
        if (fragment.sampleJsonList.size() == 0) {
            newCatalogs.clear();
            newCatalogs.addAll(catalogs);
        } else if (catalogs != null && catalogs.size() != 0) {
            // Example: listed ids 5 and 7 with response ids 5 and 8 give [8], and only catalog 8's
            // thumbnail is loaded.
            for (CatalogItem2 catalog : catalogs) {
                int catalogId = catalog.getCatalogId();
                boolean isDuplicate = false;
                for (CatalogItem2 existing : fragment.sampleJsonList) {
                    if (existing != null && existing.getCatalogId() != null && existing.getCatalogId().intValue() == catalogId) {
                        isDuplicate = true;
                    }
                }
                if (!isDuplicate) {
                    newCatalogs.add(catalog);
                    String thumbnailImg = catalog.getThumbnailImg();
                    // onDestroyView nulls imageLoader, so a response arriving later makes a new
                    // loader from the fragment's activity.
                    if (fragment.imageLoader == null)
                        fragment.imageLoader = new ImageLoader(fragment.activity);
                    ((ImageLoader) fragment.imageLoader).loadImage(thumbnailImg, new ImageLoadListener(9), new ImageLoadTarget(13), Priority.NORMAL);
                }
            }
        }
        return newCatalogs;
    }

}
