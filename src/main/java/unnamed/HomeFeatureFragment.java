/*
 * Shows a home screen with four lists: featured layouts, layout collections, gradient-colored
 * categories and custom sizes. From them it opens listing, search, editor and card activities.
 * onAttach copies baseActivity into activity and parses catalog ids from string resources,
 * onCreate builds helpers from that activity, and onCreateView binds views. onViewCreated builds
 * adapters over the fragment's own lists, starts the featured load, and fills categories and sizes
 * from local storage and an asset. Network loads send a stored session token as a Bearer header,
 * or request a session first when none is stored. onDestroyView drops views and adapters;
 * onDestroy and onDetach both run releaseResources.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as its own View.OnClickListener for the two view-all buttons and the search card, and is
 * handed directly to gradientAdapter and sizeAdapter as their callback target.
 */
public class HomeFeatureFragment extends BaseFragment4 implements View.OnClickListener, ItemClickListener, ItemActionListener {

    public static final int defaultZero;
    /**
     * Custom size ratios read from the custom_ratio_feature.json asset in onViewCreated; the same
     * list object becomes the size adapter's items.
     */
    public final ArrayList customRatios = new ArrayList();
    /**
     * The same list object is featuredAdapter.items, so changing it and then notifying the adapter
     * updates the featured row; onViewCreated clears it each time the view is created.
     */
    public final ArrayList featuredItems;
    /**
     * Shared the same way with collectionAdapter.items and cleared in onViewCreated;
     * refreshCollectionList checks it for emptiness.
     */
    public final ArrayList collectionItems;
    /**
     * Hex start colors paired by index with endColors; onViewCreated refills both with six entries
     * each, which is why category gradient ids run 0 to 5.
     */
    public final ArrayList startColors;
    public final ArrayList endColors;
    public int stickerSubCatId;
    /**
     * Request code for every launch from openFragmentActivity; set once in the constructor.
     */
    public final int activityRequestCode;
    /**
     * Copy of baseActivity made in onAttach and nulled by releaseResources; helpers and requests
     * are built against it, so code running after release finds it null.
     */
    public Activity activity;
    public int orientation;
    public RelativeLayout errorView;
    public RecyclerView featuredRecycler;
    public RecyclerView collectionRecycler;
    public RatioFeaturedAdapter featuredAdapter;
    public RatioFeaturedAdapter sizeAdapter;
    public CategoryAdapter collectionAdapter;
    public LinearLayout btnViewAll;
    public LinearLayout btnViewAllTop;
    public LinearLayout featuredLoading;
    public LinearLayout collectionLoading;
    public ProgressBar errorProgress;
    public ProgressBar errorCategoryProgress;
    /**
     * cacheHelper, categoryStore, loader and thumbnailLoader are created in onCreate from
     * activity; releaseResources drops all of them except categoryStore.
     */
    public DatabaseUtils cacheHelper;
    public CatalogRepository categoryStore;
    public ImageLoader thumbnailLoader;
    public JsonItem cacheItem;
    /**
     * Free sticker ids from AppPrefs, read again in onViewCreated and on each onResume and given
     * to featuredAdapter as unlockedIds.
     */
    public String[] sampleNames;
    public DesignDao loader;
    public Gson gson;
    /**
     * Sub-category id sent by loadFeaturedCatalogs; parsed from the home_featured_lay_cat_id
     * string resource, so that resource must hold a plain integer.
     */
    public int featuredCatalogId;
    /**
     * Last AppPrefs isReady value seen; onResume redraws the featured list when the current value
     * differs.
     */
    public boolean premiumState;
    public RecyclerView categoryRecycler, sizeRecycler;
    /**
     * Category items passed to gradientAdapter's constructor and filled from categoryStore in
     * onViewCreated; updateCategoryView judges the category section by its size.
     */
    public final ArrayList categoryList;
    public SearchAdapter gradientAdapter;

    public CardView search_card;
    public Handler handler;
    /**
     * Built in onCreate; releaseResources removes any pending posts of it from handler before
     * dropping both references.
     */
    public TaskRunner timeoutRunnable;
    public LinearLayout categoryLoading;
    public RelativeLayout emptyCategoryView, errorCategoryView;

    static {
        defaultZero = 0;
        AppConfig config = ConfigProvider.config;
        int limit = Limits.limit;
    }

    /**
     * Only creates empty lists and sets ids, request code and flags; views, helpers and activity
     * stay null until onAttach, onCreate and onCreateView run.
     */
    public HomeFeatureFragment() {
        new ArrayList();
        this.categoryList = new ArrayList();
        this.startColors = new ArrayList();
        this.endColors = new ArrayList();
        this.stickerSubCatId = 0;

        this.featuredCatalogId = 0;

        this.featuredItems = new ArrayList();
        this.collectionItems = new ArrayList();

        this.activityRequestCode = 4871;
        String baseUrl = ApiConstants.baseUrl;
        this.orientation = 0;
        this.premiumState = false;
    }

    /**
     * Does nothing while collectionItems has entries (the field is final and never null). When it
     * is empty the method ends in updateFeaturedView, which picks error or content views from
     * featuredItems, not from collectionItems.
     */
    public static void refreshCollectionList(HomeFeatureFragment homeFeatureFragment) {
        if (homeFeatureFragment.collectionItems == null || homeFeatureFragment.collectionItems.size() == 0) {
            ArrayList cachedItems = new ArrayList<>();
            if (cachedItems.size() > 0 && homeFeatureFragment.collectionAdapter != null) {
                homeFeatureFragment.collectionItems.addAll(cachedItems);
                homeFeatureFragment.collectionItems.add(new SearchItem(-155));
                homeFeatureFragment.collectionAdapter.notifyItemInserted(homeFeatureFragment.collectionAdapter.items.size());
                return;
            }
            homeFeatureFragment.updateFeaturedView();
        }
    }


    /**
     * Featured counterpart of refreshCollectionList: with featuredItems empty it ends in
     * updateFeaturedView, which then shows errorView because that same list is empty.
     */
    public static void refreshFeaturedList(HomeFeatureFragment homeFeatureFragment) {
        if (homeFeatureFragment.featuredItems == null || homeFeatureFragment.featuredItems.size() == 0) {
            ArrayList cachedFeaturedItems = new ArrayList<>();

            if (cachedFeaturedItems.size() > 0 && homeFeatureFragment.featuredAdapter != null) {
                homeFeatureFragment.featuredItems.addAll(cachedFeaturedItems);

                // Marker item at the end of the list
                homeFeatureFragment.featuredItems.add(new JsonItem(-123));

                homeFeatureFragment.featuredAdapter.notifyItemInserted(homeFeatureFragment.featuredAdapter.items.size());
                return;
            }

            homeFeatureFragment.updateFeaturedView();
        }
    }


    /**
     * Shows message through showBannerMessage only when the host is a NEWBusinessCardMainActivity;
     * with any other host, or a null activity after releaseResources, instanceof is false and the
     * message is dropped.
     */
    public static void forwardToBusinessCardActivity(HomeFeatureFragment homeFeatureFragment, String message) {
        Activity activity = homeFeatureFragment.activity;
        if (activity instanceof NEWBusinessCardMainActivity) {

            NEWBusinessCardMainActivity newBusinessCardMainActivity = (NEWBusinessCardMainActivity) activity;
            newBusinessCardMainActivity.showBannerMessage(message);
        }

    }

    /**
     * Opens BaseFragmentActivity for the given fragment type, catalog id and title; does nothing
     * when AppUtils.isContextAlive rejects activity.
     */
    public final void openFragmentActivity(int fragmentType, int catalogIdValue, String txt) {
        if (AppUtils.isContextAlive(this.activity)) {

            Bundle bundle = new Bundle();

            Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
            // Catalog id and name go into a nested Bundle stored under the "bundle" extra, while
            // the fragment type is a top-level extra, so the receiver reads them from two places.
            bundle.putInt("catalog_id", catalogIdValue);
            bundle.putString("catalog_name", txt);
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragmentType);
            // Started through the activity rather than this fragment, so the result is delivered
            // to the activity's onActivityResult, not to this fragment's.
            this.activity.startActivityForResult(intent, this.activityRequestCode);
        }
    }

    /**
     * Drops long-lived references. It runs from both onDestroy and onDetach; on the second pass
     * every field is already null, so only System.gc runs again.
     */
    public final void releaseResources() {
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.thumbnailLoader != null) {
            this.thumbnailLoader = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
        if (this.loader != null) {
            this.loader = null;
        }

        if (this.cacheHelper != null) {
            this.cacheHelper = null;
        }

        // Pending posts of timeoutRunnable are removed before the handler is dropped; if only one
        // of the two is set, neither is cleared.
        if (this.handler != null && this.timeoutRunnable != null) {
            this.handler.removeCallbacks(this.timeoutRunnable);
            this.handler = null;
            this.timeoutRunnable = null;
        }

        System.gc();
    }

    /**
     * Requests a session with an empty JSON body and no headers, for use when no session token is
     * stored; featuredCategory is passed through to the success listener.
     */
    public final void loadDefaultFeatured(final Boolean featuredCategory) {
        SessionSuccessListener sessionSuccessListener = new SessionSuccessListener(this, featuredCategory);
        SessionErrorListener sessionErrorListener = new SessionErrorListener(this);
        String URL = ApiConstants.sessionUrl;

        ApiRequest apiRequestSess = new ApiRequest<>(URL, "{}", SessionResponse.class, null, sessionSuccessListener, sessionErrorListener);
        // The request is built first but queued only if activity is alive and the fragment is
        // added; otherwise it is discarded.
        if (!AppUtils.isContextAlive(this.activity) || !(isAdded())) {
            return;
        }
        apiRequestSess.setShouldCache(false);
        // Volley's DefaultRetryPolicy takes the initial timeout in milliseconds first, so
        // ApiConstants.retryCount serves as that timeout. One retry is allowed, and multiplier 1.0
        // doubles the timeout: T for the first try, 2T for the retry.
        apiRequestSess.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.retryCount.intValue(), 1, 1.0f));
        MultiTypeHolder.getInstance(this.activity).addRequest(apiRequestSess);
    }

    /**
     * Collection-side counterpart of loadDefaultFeatured that requests a session and passes
     * showProgress to the success listener. It checks only that activity is alive, not isAdded,
     * queues on the application context, and prints and swallows any Throwable.
     */
    public final void loadDefaultCollection(boolean showProgress) {

        String requestBody = "{}";
        try {

            String URL = ApiConstants.sessionUrl;
            CollectionSessionSuccessListener collectionSessionSuccessListener = new CollectionSessionSuccessListener(this, showProgress);
            CollectionSessionErrorListener collectionSessionErrorListener = new CollectionSessionErrorListener(this);
            ApiRequest apiRequestLoginUser = new ApiRequest<>(URL, requestBody, SessionResponse.class, null, collectionSessionSuccessListener, collectionSessionErrorListener);
            if (AppUtils.isContextAlive(this.activity)) {

                apiRequestLoginUser.setShouldCache(false);
                // Same single-retry timeout policy as in loadDefaultFeatured.
                apiRequestLoginUser.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.retryCount.intValue(), 1, 1.0f));
                MultiTypeHolder.getInstance(this.activity.getApplicationContext()).addRequest(apiRequestLoginUser);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Loads the featured catalog. Both loading spinners are shown first; with no session token it
     * switches to loadDefaultFeatured, otherwise it posts a catalog request with a Bearer header.
     * Any Throwable is printed and swallowed.
     */
    public final void loadFeaturedCatalogs(Boolean featuredCategory) {
        try {
            // Entry is gated on baseActivity, while queueing below checks activity and isAdded. If
            // that inner check fails, the spinners shown here stay visible; in this class only
            // showFeaturedList and showCollectionList hide them.
            if (AppUtils.isContextAlive(this.baseActivity)) {

                if (this.featuredLoading != null && this.featuredRecycler != null) {
                    this.featuredLoading.setVisibility(View.VISIBLE);
                    this.featuredRecycler.setVisibility(View.GONE);
                }
                if (this.collectionLoading != null && this.collectionRecycler != null) {
                    this.collectionLoading.setVisibility(View.VISIBLE);
                    this.collectionRecycler.setVisibility(View.GONE);
                }
                String sessionToken = AppPrefs.getInstance().getSessionToken();
                // A missing or empty token routes to the session request; the spinners stay
                // visible until a later call hides them.
                if (sessionToken == null || sessionToken.length() == 0) {
                    loadDefaultFeatured(featuredCategory);
                    return;
                }

                CatalogRequest catalogHttpParams = new CatalogRequest();
                catalogHttpParams.setSubCategoryId(this.featuredCatalogId);
                // Cache flag is 1 when API caching is enabled in AppPrefs, else 0.
                catalogHttpParams.setIsCacheEnable((AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0));

                // getGson serializes only @Expose fields of CatalogRequest; the same JSON string
                // is also attached below as the request_json parameter.
                String catalogHttpParamsJsonObj = getGson().toJson(catalogHttpParams, CatalogRequest.class);
                HashMap hashMap = new HashMap();
                hashMap.put("Authorization", "Bearer " + sessionToken);
                String URL = ApiConstants.catalogUrl;

                FeaturedCatalogSuccessListener featuredCatalogSuccessListener = new FeaturedCatalogSuccessListener(this);
                FeaturedCatalogErrorListener featuredCatalogErrorListener = new FeaturedCatalogErrorListener(this, featuredCategory);

                ApiRequest apiRequestFeaturedCat = new ApiRequest<>(URL, catalogHttpParamsJsonObj, CatalogResponse.class, hashMap, featuredCatalogSuccessListener, featuredCatalogErrorListener);
                if (AppUtils.isContextAlive(this.activity) && (this.isAdded())) {
                    apiRequestFeaturedCat.addParam("api_name", URL);
                    apiRequestFeaturedCat.addParam("request_json", catalogHttpParamsJsonObj);
                    // When caching is disabled, the stored entry for this request's cache key is
                    // soft-expired (fullExpire false), so it is kept but marked as needing a
                    // refresh.
                    apiRequestFeaturedCat.setShouldCache(true);
                    if (AppPrefs.getInstance().isApiCachingEnabled()) {
                        apiRequestFeaturedCat.useCache();
                    } else {
                        MultiTypeHolder.getInstance(this.activity.getApplicationContext()).getRequestQueue().getCache().invalidate(apiRequestFeaturedCat.getCacheKey(), false);
                    }
                    apiRequestFeaturedCat.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.retryCount.intValue(), 1, 1.0f));
                    MultiTypeHolder.getInstance(this.activity).addRequest(apiRequestFeaturedCat);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final Gson getGson() {
        if (this.gson == null) {

            GsonBuilder gsonBuilder = new GsonBuilder();
            this.gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        }
        return this.gson;
    }

    /**
     * Hides the category error; the progress bar becomes INVISIBLE, keeping its layout space,
     * rather than GONE.
     */
    public final void hideCategoryError() {
        if (AppUtils.isContextAlive(this.activity) && isAdded() && this.errorCategoryView != null && this.errorCategoryProgress != null) {

            this.errorCategoryView.setVisibility(View.GONE);
            this.errorCategoryProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Swaps the collection spinner for the list; skipped when either view is unbound, such as
     * after onDestroyView.
     */
    public final void showCollectionList() {
        if (this.collectionLoading != null && this.collectionRecycler != null) {


            this.collectionLoading.setVisibility(View.GONE);
            this.collectionRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the error state and reveals both lists, but only when errorView and errorProgress are
     * both bound; otherwise the lists are left as they are.
     */
    public final void showCollectionContent() {
        if (this.errorView != null && this.errorProgress != null) {

            this.errorView.setVisibility(View.GONE);
            this.errorProgress.setVisibility(View.GONE);
            showCollectionList();
            showFeaturedList();
        }
    }

    public final void showFeaturedList() {
        if (this.featuredLoading != null && this.featuredRecycler != null) {

            this.featuredLoading.setVisibility(View.GONE);
            this.featuredRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the background editor for a canvas of the given size, choosing orientation from its
     * aspect.
     */
    public final void openBackgroundEditor(float width, float height) {
        if (AppUtils.isContextAlive(this.baseActivity)) {


            // Width not larger than height counts as portrait. 1080 x 1920 gives -840 and a square
            // gives 0, both portrait; 1920 x 1080 gives 840 and orientation 0.
            if (width - height <= 0.0f) {
                this.orientation = ApiConstants.portraitOrientation;
            } else {
                String baseUrl = ApiConstants.baseUrl;
                this.orientation = 0;
            }

            Intent intent = new Intent(this.baseActivity, BackgroundActivityPortrait.class);

            Bundle bundle = new Bundle();
            bundle.putInt("orientation", this.orientation);
            bundle.putFloat("sample_width", width);
            bundle.putFloat("sample_height", height);
            bundle.putBoolean("selected_create_your_own", true);
            intent.putExtra("bundle", bundle);
            // Launched from the fragment, so the result returns to this fragment's
            // onActivityResult, which finishes the host when the result code is 3117.
            startActivityForResult(intent, 3117);
        }
    }

    /**
     * categoryList is final and never null, so the condition reduces to size below 2. Zero or one
     * category shows the category error view; two or more hide it.
     */
    public final void updateCategoryView() {
        if ((this.categoryList != null && this.categoryList.size() < 2) || this.categoryList.size() == 0) {
            if (this.errorCategoryView != null && this.errorCategoryProgress != null && this.emptyCategoryView != null) {

                this.errorCategoryView.setVisibility(View.VISIBLE);
                this.errorCategoryProgress.setVisibility(View.INVISIBLE);
                this.emptyCategoryView.setVisibility(View.GONE);
            }
        } else {
            hideCategoryError();
        }
    }

    /**
     * With no featured items it shows errorView and reveals both lists, dropping the spinners, if
     * the error views are bound. With items it clears the error through showCollectionContent.
     */
    public final void updateFeaturedView() {
        if (this.featuredItems == null || this.featuredItems.size() == 0) {
            if (this.errorView != null && this.errorProgress != null) {


                this.errorView.setVisibility(View.VISIBLE);
                this.errorProgress.setVisibility(View.GONE);
                showCollectionList();
                showFeaturedList();
                return;
            }
            return;
        }
        showCollectionContent();
    }

    /**
     * Loads categories from the server; with no session token it falls back to
     * loadDefaultCollection. Any Throwable is printed and swallowed.
     */
    public final void getAllLiveCategory(boolean showProgress) {

        try {
            String sessionToken = AppPrefs.getInstance().getSessionToken();
            if (sessionToken == null || sessionToken.length() == 0) {
                loadDefaultCollection(showProgress);
                return;
            }
            // categoryLoading is shown only when showProgress is set; nothing in this method hides
            // it again.
            if (showProgress && this.categoryLoading != null) {
                this.categoryLoading.setVisibility(View.VISIBLE);


            }
            CatalogRequest catalogHttpParams = new CatalogRequest();
            catalogHttpParams.setSubCategoryId(this.stickerSubCatId);
            SharedPreferences sharedPreference = AppPrefs.getInstance().prefs;
            // Last sync time from shared preferences, kept as a string; "0" when the key was never
            // written.
            String lastSyncTime = sharedPreference.getString("category_last_sync", "0");
            catalogHttpParams.setLastSyncTime(lastSyncTime);

            if (AppPrefs.getInstance().isApiCachingEnabled()) {
                catalogHttpParams.setIsCacheEnable(1);
            } else {
                catalogHttpParams.setIsCacheEnable(0);
            }
            String catalogHttpParamsJsonObj = getGson().toJson(catalogHttpParams, CatalogRequest.class);


            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("Authorization", "Bearer " + sessionToken);
            String URL = ApiConstants.categoryUrl;

            CategorySuccessListener categorySuccessListener = new CategorySuccessListener(this);
            CategoryErrorListener categoryErrorListener = new CategoryErrorListener(this, showProgress);

            ApiRequest apiRequestAppInfo = new ApiRequest<>(URL, catalogHttpParamsJsonObj, CategoryResponse2.class, hashMap, categorySuccessListener, categoryErrorListener);
            if (AppUtils.isContextAlive(this.activity)) {
                // Not cached, unlike the featured request, and uses the same single-retry timeout
                // policy.
                apiRequestAppInfo.setShouldCache(false);
                apiRequestAppInfo.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.retryCount.intValue(), 1, 1.0f));
                MultiTypeHolder.getInstance(this.activity.getApplicationContext()).addRequest(apiRequestAppInfo);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Finishes the host only when resultCode is 3117, baseActivity is alive and the fragment
        // is added; every other result is ignored after the super call.
        if (resultCode != 3117 || !AppUtils.isContextAlive(this.baseActivity) || !isAdded()) {
            return;
        }

        this.baseActivity.finish();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity is supplied by the base class. This copy is cleared again in
        // releaseResources.
        this.activity = this.baseActivity;
        String featuredCatalogIdText = getString(com.videoflyermaker.R.string.home_featured_lay_cat_id);
        // Integer.valueOf throws NumberFormatException if either string resource is not a plain
        // integer, and the exception propagates out of onAttach.
        this.featuredCatalogId = Integer.valueOf(featuredCatalogIdText).intValue();
        this.stickerSubCatId = Integer.valueOf(getString(com.videoflyermaker.R.string.sticker_sub_cat_id)).intValue();
    }

    @Override
    public final void onClick(View view) {
        // btn_view_all opens fragment type 13 titled with the featured_layouts string. btn_viewAll
        // opens type 14 with an empty title. lay_search starts type 16 with startActivity, so no
        // result comes back. Other ids are ignored.
        switch (view.getId()) {
            case com.videoflyermaker.R.id.btn_view_all:
                openFragmentActivity(13, 0, getString(com.videoflyermaker.R.string.featured_layouts));
                return;
            case com.videoflyermaker.R.id.lay_search:

                if (AppUtils.isContextAlive(this.activity)) {
                    Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 16);
                    this.activity.startActivity(intent);
                    return;
                }
                return;
            case com.videoflyermaker.R.id.btn_viewAll:
                openFragmentActivity(14, 0, "");
                return;

            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.cacheHelper = new DatabaseUtils(this.activity);
        this.categoryStore = new CatalogRepository(this.activity);
        this.loader = new DesignDao(this.activity);
        this.thumbnailLoader = new ImageLoader(this.activity);
        this.featuredCatalogId = Integer.valueOf(getString(com.videoflyermaker.R.string.home_featured_lay_cat_id));
        this.handler = new Handler();
        // TaskRunner gets this fragment and 5; releaseResources later removes it from handler.
        this.timeoutRunnable = new TaskRunner(this, 5);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the layout without attaching it to the container and stores the views. Each
        // cast assumes the id maps to the declared widget type; otherwise a ClassCastException is
        // thrown.
        View view = layoutInflater.inflate(com.videoflyermaker.R.layout.fragment_home_feature_layout, viewGroup, false);
        this.featuredRecycler = (RecyclerView) view.findViewById(com.videoflyermaker.R.id.recycler_featured_lay);
        this.collectionRecycler = (RecyclerView) view.findViewById(com.videoflyermaker.R.id.recycler_lay_collection);
        this.btnViewAll = (LinearLayout) view.findViewById(com.videoflyermaker.R.id.btn_view_all);

        this.btnViewAllTop = (LinearLayout) view.findViewById(com.videoflyermaker.R.id.btn_viewAll);

        this.featuredLoading = (LinearLayout) view.findViewById(com.videoflyermaker.R.id.featured_loading);
        this.collectionLoading = (LinearLayout) view.findViewById(com.videoflyermaker.R.id.collection_loading);
        // The two error labels below both get err_error_list formatted with the app name string.
        this.errorView = (RelativeLayout) view.findViewById(com.videoflyermaker.R.id.errorView);
        ((TextView) view.findViewById(com.videoflyermaker.R.id.labelError)).setText(String.format(getString(com.videoflyermaker.R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        this.errorProgress = (ProgressBar) view.findViewById(com.videoflyermaker.R.id.errorProgressBar);
        this.categoryRecycler = view.findViewById(com.videoflyermaker.R.id.layCategory);

        this.emptyCategoryView = view.findViewById(com.videoflyermaker.R.id.emptyCategoryView);
        this.errorCategoryView = view.findViewById(com.videoflyermaker.R.id.errorCategoryView);

        this.categoryLoading = view.findViewById(com.videoflyermaker.R.id.category_loading);
        ((TextView) view.findViewById(com.videoflyermaker.R.id.labelError_)).setText(String.format(getString(com.videoflyermaker.R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        this.errorCategoryProgress = (ProgressBar) view.findViewById(com.videoflyermaker.R.id.errorProgressBar_);
        this.sizeRecycler = (RecyclerView) view.findViewById(com.videoflyermaker.R.id.size_list_recyclerView);
        this.search_card = (CardView) view.findViewById(com.videoflyermaker.R.id.lay_search);

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.errorView != null) {
            this.errorView = null;
        }
        if (this.featuredLoading != null) {
            this.featuredLoading = null;
        }
        // The two view-all buttons lose this fragment as click listener before being dropped;
        // search_card keeps it.
        if (this.btnViewAll != null) {
            this.btnViewAll.setOnClickListener(null);
            this.btnViewAll = null;
        }
        if (this.btnViewAllTop != null) {
            this.btnViewAllTop.setOnClickListener(null);
            this.btnViewAllTop = null;
        }
        if (this.collectionLoading != null) {
            this.collectionLoading = null;
        }
        if (this.errorProgress != null) {
            this.errorProgress = null;
        }
        if (this.errorCategoryProgress != null) {
            this.errorCategoryProgress = null;
        }
        if (this.sizeAdapter != null) {
            this.sizeAdapter = null;
        }
        if (this.sizeRecycler != null) {
            // setAdapter(null) detaches the adapter from its RecyclerView before the reference is
            // dropped.
            this.sizeRecycler.setAdapter(null);
            this.sizeRecycler = null;
        }
        if (this.featuredRecycler != null) {
            this.featuredRecycler.setAdapter(null);
            this.featuredRecycler = null;
        }
        if (this.collectionRecycler != null) {
            this.collectionRecycler.setAdapter(null);
            this.collectionRecycler = null;
        }
        if (this.categoryRecycler != null) {
            this.categoryRecycler.setAdapter(null);
            this.categoryRecycler = null;
        }

        if (this.emptyCategoryView != null) {
            this.emptyCategoryView.removeAllViews();
            this.emptyCategoryView = null;
        }

        if (this.errorCategoryView != null) {
            this.errorCategoryView.removeAllViews();
            this.errorCategoryView = null;
        }
        // The callback fields cleared below hold objects built with this fragment (a
        // CallbackHolder, the fragment itself, a ListenerHolder), so clearing them cuts the
        // adapters' links back to it.
        if (this.featuredAdapter != null) {
            this.featuredAdapter.data = null;
            this.featuredAdapter = null;
        }
        if (this.gradientAdapter != null) {
            this.gradientAdapter.itemClickListener = null;
            this.gradientAdapter = null;
        }
        if (this.collectionAdapter != null) {
            this.collectionAdapter.extra = null;
            this.collectionAdapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onItemChecked(int position, Boolean isEmpty) {
        if (this.emptyCategoryView != null && this.categoryRecycler != null) {
            if (isEmpty.booleanValue()) {
                this.emptyCategoryView.setVisibility(View.VISIBLE);
                this.categoryRecycler.setVisibility(View.GONE);
                return;
            }
            this.emptyCategoryView.setVisibility(View.GONE);
            this.categoryRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemClick(int pos, String name) {

    }

    @Override
    public final void onItemClick(int position, Object item) {
        try {
            SearchItem ratioSubItem = (SearchItem) item;
            // A catalog id of -1 is skipped without any action.
            if (ratioSubItem.getCatalogId().intValue() != -1) {
                int catalog_id = ratioSubItem.getCatalogId();

                try {
                    if (AppUtils.isContextAlive(this.activity)) {
                        Intent intent = new Intent(this.activity, BusinessCardMainActivity.class);
                        intent.putExtra("catalog_id", catalog_id);
                        startActivity(intent);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.sampleNames = AppPrefs.getInstance().getStickerFreeIds();
        // If isReady differs from the stored premiumState, the new value is stored and the
        // featured list is redrawn without updating unlockedIds. Only when the value is unchanged
        // and free ids exist are they passed to the adapter.
        if (AppPrefs.getInstance().isReady() != this.premiumState) {
            this.premiumState = AppPrefs.getInstance().isReady();
            if (this.featuredAdapter != null) {
                this.featuredAdapter.notifyDataSetChanged();
            }
        } else if (this.sampleNames != null && this.sampleNames.length > 0) {
            if (this.featuredAdapter != null) {
                this.featuredAdapter.unlockedIds = this.sampleNames;
                this.featuredAdapter.notifyDataSetChanged();
            }
        }
        // The size list is redrawn on every resume.
        if (this.sizeAdapter != null) {
            this.sizeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.sampleNames = AppPrefs.getInstance().getStickerFreeIds();
        // btnViewAll, btnViewAllTop, search_card and errorView are used without null checks, so
        // the layout must contain them.
        this.btnViewAll.setOnClickListener(this);

        this.btnViewAllTop.setOnClickListener(this);

        this.search_card.setOnClickListener(this);


        // errorView and errorCategoryView get the same listener class, told apart by 0 and 1.
        this.errorView.setOnClickListener(new ViewClickListener(this, 0));

        if (this.collectionRecycler != null) {
            // Cleared so a recreated view starts from an empty list; the adapter uses this same
            // list object.
            this.collectionItems.clear();
            LinearLayoutManager collectionLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            this.collectionRecycler.setLayoutManager(collectionLayoutManager);
            Context applicationContext = this.activity.getApplicationContext();
            ImageLoader imageLoader = new ImageLoader(applicationContext);
            RecyclerView recyclerView = this.collectionRecycler;
            CategoryAdapter categoryAdapter = new CategoryAdapter(2);
            new ArrayList();
            categoryAdapter.itemWidth = 0.0f;
            categoryAdapter.itemHeight = 0.0f;
            categoryAdapter.activity = imageLoader;
            // items is this fragment's collectionItems itself, not a copy.
            categoryAdapter.items = this.collectionItems;
            categoryAdapter.imageLoader = recyclerView;
            this.collectionAdapter = categoryAdapter;
            this.collectionRecycler.setAdapter(this.collectionAdapter);
            // Set after setAdapter; onDestroyView clears it again.
            this.collectionAdapter.extra = new ListenerHolder(this, 16);
        }
        if (this.featuredRecycler != null) {
            this.featuredItems.clear();
            LinearLayoutManager featuredLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            this.featuredRecycler.setLayoutManager(featuredLayoutManager);
            Context featuredContext = this.activity.getApplicationContext();
            ImageLoader featuredImageLoader = new ImageLoader(featuredContext);
            String[] freeIds = this.sampleNames;
            RatioFeaturedAdapter featuredRatioAdapter = new RatioFeaturedAdapter(1);
            new ArrayList();
            featuredRatioAdapter.imageLoader = featuredImageLoader;
            featuredRatioAdapter.items = this.featuredItems;
            // Free ids known at view creation; onResume may replace them.
            featuredRatioAdapter.unlockedIds = freeIds;
            this.featuredAdapter = featuredRatioAdapter;
            this.featuredRecycler.setAdapter(this.featuredAdapter);
            this.featuredAdapter.data = new CallbackHolder(this, 16);
        }

        // Starts the network load with featuredCategory false; results arrive later through
        // listener objects.
        loadFeaturedCatalogs(false);


        errorCategoryView.setOnClickListener(new ViewClickListener(this, 1));

        ArrayList<SearchItem> categories = this.categoryList;

        ArrayList<String> startColorList = this.startColors;
        ArrayList<String> endColorList = this.endColors;
        ArrayList gradients = new ArrayList<>();
        startColorList.clear();
        endColorList.clear();

        // Six start and six end colors, paired by index; each pair forms one left-to-right
        // gradient.
        startColorList.add("#557401");
        startColorList.add("#006c76");
        startColorList.add("#cf002a");
        startColorList.add("#7533da");
        startColorList.add("#c33079");
        startColorList.add("#a714ff");

        endColorList.add("#83b300");
        endColorList.add("#00b9ca");
        endColorList.add("#fe9d73");
        endColorList.add("#5796ff");
        endColorList.add("#f49127");
        endColorList.add("#ff28b8");


        for (int size = 0; size < startColorList.size(); size++) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(startColorList.get(size)), Color.parseColor(endColorList.get(size))});
            gradients.add(gradientDrawable);
        }
        // The adapter receives categoryList itself and both color lists.
        this.gradientAdapter = new SearchAdapter(categories, startColorList, endColorList);
        // A staggered grid with a single vertical column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL);
        this.categoryRecycler.setLayoutManager(staggeredGridLayoutManager);
        this.gradientAdapter.itemClickListener = this;
        this.categoryRecycler.setAdapter(this.gradientAdapter);

        // Cleared after the adapter is set, then refilled from stored categories below.
        categories.clear();


        ArrayList<SearchItem> storedCategories = new ArrayList<>();

        if (this.categoryStore != null) {
            storedCategories.clear();
            // Categories come from categoryStore synchronously on the calling thread; with a null
            // store the list stays empty.
            storedCategories.addAll(this.categoryStore.getCategories());


            storedCategories.size();
        }


        ArrayList<SearchItem> temp_cat = new ArrayList<>(storedCategories);

        if (temp_cat.size() > 0) {
            for (int i = 0; i < temp_cat.size(); i++) {
                // Cycle through the six gradients
                int currentValue = i;

                // Reduces i to i mod 6 for non-negative i: 13 becomes 7 and then 1, so ids stay
                // within the six color pairs.
                while (currentValue > 5) {
                    currentValue -= 6;
                }

                temp_cat.get(i).setGradient_id(currentValue);
            }

            temp_cat.toString();

            // Appends to the shared list, notifies the adapter, then gives all a copy of the
            // adapter's items.
            categories.addAll(temp_cat);
            this.gradientAdapter.notifyItemInserted(this.gradientAdapter.items.size());
            this.gradientAdapter.all.clear();
            this.gradientAdapter.all.addAll(this.gradientAdapter.items);

            hideCategoryError();
            // Any stored category counts as content here, even a single one, unlike
            // updateCategoryView's two-item threshold.
            this.emptyCategoryView.setVisibility(View.GONE);
            this.categoryRecycler.setVisibility(View.VISIBLE);
        } else {
            // With no stored categories, updateCategoryView shows the error view.
            updateCategoryView();
        }

        // customRatios is final and always created, so this block always runs.
        if (this.customRatios != null) {
            this.customRatios.clear();

            ArrayList customRatio;
            if (AppUtils.isContextAlive(this.activity)) {
                // Reads the ratio list from a bundled asset on every view creation; parsing
                // through getGson fills only @Expose fields of RatioResponse.
                String assetName = "custom_ratio_feature.json";
                String readAssetFile = DebugLog.readAssetFile(this.activity, assetName);

                RatioResponse homeScreenRatioSizeListJsonObj = getGson().fromJson(readAssetFile, RatioResponse.class);
                if (homeScreenRatioSizeListJsonObj.getCustomRatio() != null) {
                    homeScreenRatioSizeListJsonObj.getCustomRatio().size();
                }
                customRatio = homeScreenRatioSizeListJsonObj.getCustomRatio();
            } else {
                customRatio = new ArrayList();
            }

            // Without a live activity an empty list is added, leaving the size list empty.
            this.customRatios.addAll(customRatio);
        }


        if (AppUtils.isContextAlive(this.activity)) {
            LinearLayoutManager sizeLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            this.sizeRecycler.setLayoutManager(sizeLayoutManager);
            if (AppUtils.isContextAlive(this.activity) && this.sizeRecycler != null) {
                Activity hostContext = this.activity;
                ArrayList ratios = customRatios;
                ImageLoader sizeImageLoader = new ImageLoader(hostContext);
                RecyclerView sizeList = this.sizeRecycler;
                // Size adapter: items is customRatios itself, and data is this fragment, which
                // onDestroyView does not clear.
                RatioFeaturedAdapter ratioAdapter = new RatioFeaturedAdapter(0);
                new ArrayList();
                ratioAdapter.imageLoader = sizeImageLoader;
                ratioAdapter.items = ratios;
                ratioAdapter.unlockedIds = sizeList;
                ratios.size();
                this.sizeAdapter = ratioAdapter;
                ratioAdapter.data = this;
                this.sizeRecycler.setAdapter(this.sizeAdapter);

            }
        }
    }
}
