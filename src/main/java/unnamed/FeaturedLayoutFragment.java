/*
 * Shows a vertically scrolling, paged list of featured layout cards and opens the editor for a
 * chosen card. onViewCreated builds a BgImageAdapter over sampleJsonList itself and then calls
 * loadPage(1, true). loadPage posts an authorized catalog request through the shared request
 * queue, or, when no session token is stored, first calls the session endpoint through
 * fetchFeaturedWithoutAuth. Static helpers that take the fragment as a parameter update its list,
 * spinner, error view and snackbar from outside the instance. showItemClickAd shows an
 * interstitial unless the user has purchased, and both ad outcomes end in gotoEditScreen; view
 * references are dropped in onDestroyView, and activity and gson in onDestroy and onDetach.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Priority;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.ui.activity.EditActivity;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedLayoutFragment extends BaseFragment2 implements AdListener2, ProgressDialogListener {

    // initialize few views
    RecyclerView recyclerAllFeaturedLayImg;
    ProgressBar errorProgressBar;
    ImageView btnBottomTop;
    private Gson gson;
    private ImageLoader2 imageLoader;
    // list to carry all json data
    ArrayList<CardObj> sampleJsonList = new ArrayList<>();
    /**
     * Built over the same list object as sampleJsonList, so every add or remove on that list has
     * to be followed by a notify call on this adapter to keep the RecyclerView consistent.
     */
    BgImageAdapter bgImageAdapterNEW;
    Activity activity;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout anchorView;
    private FrameLayout adaptiveBannerFrameLayout;
    /**
     * Card opened by gotoEditScreen(); while it is null that method does nothing.
     */
    CardObj selectedJsonListObj;
    /**
     * Reloaded from preferences in onViewCreated and onResume and handed to the adapter;
     * gotoEditScreen() also checks the selected card's id against it.
     */
    private String[] freeIds;

    private RelativeLayout emptyView, errorView;
    /**
     * Never reassigned here, so the editor always receives orientation 0.
     */
    private int ori_type = 0;

    /**
     * Parsed in onAttach from a string resource and sent as the sub-category id of every catalog
     * request.
     */
    private int featured_lay_cat_id = 0;
    /**
     * Purchase state at onCreate time; onResume compares it with the current state to decide
     * whether the adapter must redraw.
     */
    private boolean isPurchase = false;

    /**
     * Bundle.getInt returns 0 for a missing key, so the -1 default survives only when there is no
     * arguments bundle, and onCreate then turns it into 0.
     */
    private int catlog_id = -1;
    String catlog_name = "";


    public FeaturedLayoutFragment() {
        String catalogApiKey = ApiConstants.CATALOG_API_KEY;
    }

    /**
     * Empties the list and adapter before asking for page 1 with canLoad true, which also turns
     * the refresh spinner on.
     */
    public static void reloadFirstPage(FeaturedLayoutFragment fragment) {
        fragment.sampleJsonList.clear();
        if (fragment.bgImageAdapterNEW != null) {
            fragment.bgImageAdapterNEW.notifyDataSetChanged();
        }
        fragment.loadPage(1, true);
    }

    /**
     * Nothing changes unless both the error view and its progress bar still exist.
     */
    public static void hideErrorView(FeaturedLayoutFragment fragment) {
        if (fragment.errorView != null && fragment.errorProgressBar != null) {
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    // keeps only items whose json id is not yet in the list and preloads their sample images
    public static ArrayList<CardObj> filterNewItems(FeaturedLayoutFragment fragment, ArrayList<CardObj> newItems) {
        // When the fragment's list is empty, every incoming item is returned as is and no images
        // are preloaded.
        ArrayList<CardObj> uniqueItems = new ArrayList<>();
        if (fragment.sampleJsonList.size() == 0) {
            uniqueItems.clear();
            uniqueItems.addAll(newItems);
        } else if (newItems != null && newItems.size() != 0) {
            // Each new item is checked against every existing one by json id. Example: existing
            // ids 3 and 5, incoming 5 and 7, gives a result holding only 7, and only 7's sample
            // image is preloaded.
            for (CardObj newItem : newItems) {
                int jsonId = newItem.getJsonId();
                boolean isDuplicate = false;
                for (CardObj existingItem : fragment.sampleJsonList) {
                    // getJsonId() is boxed and may be null, so it is null-checked before being
                    // compared with the unboxed int.
                    if (existingItem != null && existingItem.getJsonId() != null && existingItem.getJsonId() == jsonId) {
                        isDuplicate = true;
                    }
                }
                if (!isDuplicate) {
                    uniqueItems.add(newItem);
                    String sampleImage = newItem.getSampleImage();
                    // The loader is recreated lazily from the current activity when it has been
                    // cleared.
                    if (fragment.imageLoader == null) {
                        fragment.imageLoader = new ImageLoader(fragment.activity);
                    }
                    ((ImageLoader) fragment.imageLoader).preloadImage(sampleImage, new ImageRequestListener(8), new ImageLoadTarget(12), Priority.NORMAL);
                }
            }
        }
        return uniqueItems;
    }

    /**
     * Runs after a page request finishes: stops the spinner and takes the loading row out before
     * deciding whether the error view is needed.
     */
    public static void onPageLoaded(FeaturedLayoutFragment fragment, int page, boolean resetLoadMore) {
        fragment.hideLoadingState();
        fragment.removeLoadingItem();
        if (page == 1) {
            if (fragment.sampleJsonList == null || fragment.sampleJsonList.size() == 0) {
                ArrayList<CardObj> cachedList = new ArrayList<>();
                if (cachedList.size() > 0 && fragment.bgImageAdapterNEW != null) {
                    fragment.sampleJsonList.addAll(cachedList);
                    fragment.bgImageAdapterNEW.notifyItemInserted(fragment.bgImageAdapterNEW.jsonList.size());
                } else {
                    // The list is still empty here, so updateErrorView() makes the error view
                    // visible.
                    fragment.updateErrorView();
                }
            }
        }
        // Clears the adapter's loading flag so load-more can fire again; the scroll runnable is
        // posted so it runs on the UI thread after the current frame.
        if (resetLoadMore) {
            if (fragment.bgImageAdapterNEW != null && fragment.recyclerAllFeaturedLayImg != null) {
                fragment.bgImageAdapterNEW.isLoading = false;
                fragment.recyclerAllFeaturedLayImg.post(new ScrollRunnable(fragment, 0));
            }
        }
    }

    /**
     * The snackbar is shown only while the activity is usable, the list view exists and the
     * fragment is attached, since it is anchored to both views.
     */
    public static void showErrorMessage(FeaturedLayoutFragment fragment, String message) {
        if (AppUtils.isValidContext(fragment.activity) && fragment.recyclerAllFeaturedLayImg != null && fragment.isAdded()) {
            AppUtils.showSnackbarWithAnchor(fragment.activity, fragment.recyclerAllFeaturedLayImg, fragment.anchorView, message);
        }
    }

    public static void stopRefreshing(FeaturedLayoutFragment fragment) {
        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(false);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment keeps its own reference to the base class's activity for context-dependent
        // work.
        activity = baseActivity;

        // Integer.valueOf throws NumberFormatException if the resource text is not a plain
        // integer.
        featured_lay_cat_id = Integer.valueOf(getString(R.string.home_featured_lay_cat_id));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        imageLoader = new ImageLoader(activity);
        isPurchase = AppPrefs.getInstance().isPurchased();

        Bundle bundleArgs = getArguments();
        if (bundleArgs != null) {
            // A missing key reads as 0, not -1.
            catlog_id = bundleArgs.getInt("catalog_id");
            catlog_name = bundleArgs.getString("catalog_name");

        }

        if (catlog_id == -1) {
            catlog_id = 0;
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_featured_lay_list, container, false);
        // get recyclerview from main layout
        recyclerAllFeaturedLayImg = rootView.findViewById(R.id.recycler_all_featured_lay_img);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        // The pull gesture is disabled; the spinner is still driven through setRefreshing().
        swipeRefresh.setEnabled(false);
        btnBottomTop = rootView.findViewById(R.id.btnBottomTop);
        anchorView = rootView.findViewById(R.id.anchorView);
        errorView = rootView.findViewById(R.id.errorView);
        emptyView = rootView.findViewById(R.id.emptyView);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        TextView labelError = rootView.findViewById(R.id.labelError);
        // The error label text comes from a format string filled in with the app name.
        String string = String.format(getString(R.string.err_error_list), getString(R.string.app_name));
        labelError.setText(string);

        //banner ad work
        adaptiveBannerFrameLayout = rootView.findViewById(R.id.bannerAdView);


        return rootView;
    }

    /**
     * Requests one catalog page. canLoad, or a first-page request on an empty list, turns the
     * spinner on; the response is handled by PageSuccessListener and PageErrorListener.
     */
    public final void loadPage(@Nullable final Integer page, final Boolean canLoad) {
        // Any leftover loading row is removed before a new request goes out.
        removeLoadingItem();
        String token = AppPrefs.getInstance().getSessionToken();

        if ((canLoad) || (page == 1 && sampleJsonList.size() == 0)) {
            if (swipeRefresh != null)
                swipeRefresh.setRefreshing(true);

        }

        // With no session token, a session is requested first, and the page number and canLoad
        // flag travel with it to the success listener.
        if (token == null || token.length() == 0) {
            fetchFeaturedWithoutAuth(page, canLoad);
            return;
        }

        CatalogRequest catalogRequest = new CatalogRequest();
        catalogRequest.setPage(page);
        catalogRequest.setCatalogId(catlog_id);
        // Pages hold 10 items, and a sync time of "0" goes with every request.
        catalogRequest.setItemCount(10);
        catalogRequest.setSubCategoryId(featured_lay_cat_id);
        catalogRequest.setLastSyncTime("0");
        catalogRequest.setIsCacheEnable(AppPrefs.getInstance().isCacheEnabled() ? 1 : 0);

        // gson is cleared in onDestroy and onDetach, so after those the method returns without
        // sending anything.
        if (gson == null) return;
        String jsonData = gson.toJson(catalogRequest, CatalogRequest.class);


        // Load-more on the adapter is switched off before the request is queued.
        if (bgImageAdapterNEW != null) {
            bgImageAdapterNEW.isLoadMoreAllowed = false;
        }
        Map<String, String> errorParams = new HashMap<>();
        // Carries the session token as a Bearer Authorization header.
        errorParams.put("Authorization", "Bearer " + token);
        ApiRequest apiRequest =
                new ApiRequest(ApiConstants.CATALOG_URL, jsonData, ApiResponse.class, errorParams,

                        new PageSuccessListener(FeaturedLayoutFragment.this, page),
                        new PageErrorListener(FeaturedLayoutFragment.this, page, canLoad)
                );

        // If the activity is no longer valid or the fragment is detached, the request is dropped
        // and the spinner set above stays on.
        if (AppUtils.isValidContext(activity) && isAdded()) {
            apiRequest.putExtra("api_name", ApiConstants.CATALOG_URL);
            apiRequest.putExtra("request_json", jsonData);
            apiRequest.setShouldCache(true);
            if (AppPrefs.getInstance().isCacheEnabled()) {
                apiRequest.enableCache();
            } else {
                // With caching off, the queue's cache entry for this request key is soft-expired
                // (fullExpire false) instead of being removed.
                MultiTypeHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(apiRequest.getCacheKey(), false);
            }
            int timeOutMs = ApiConstants.TIMEOUT_MS;
            // Volley's DefaultRetryPolicy with one retry and a 1.0 backoff multiplier allows at
            // most two attempts, each with the same timeout.
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(timeOutMs, 1, 1.0f));
            MultiTypeHolder.getInstance(activity).addToRequestQueue(apiRequest);
        }
    }


    /**
     * The loading row is the entry whose json id is -11. It is looked for first as the last entry,
     * then as the second to last. Example: [a, b, row] removes index 2 and notifies position 2;
     * [a, row, c] removes index 1 and notifies size - 1 = 1.
     */
    public final void removeLoadingItem() {
        try {

            if (sampleJsonList.size() > 0 && sampleJsonList.get(sampleJsonList.size() - 1) != null && sampleJsonList.get(sampleJsonList.size() - 1).getJsonId() != null && sampleJsonList.get(sampleJsonList.size() - 1).getJsonId() == -11) {
                if (bgImageAdapterNEW != null) {
                    sampleJsonList.remove(sampleJsonList.size() - 1);
                    bgImageAdapterNEW.notifyItemRemoved(sampleJsonList.size());
                    // At most one loading row is removed per call.
                    return;
                }

            }

            if (sampleJsonList.size() > 1 && sampleJsonList.get(sampleJsonList.size() - 2) != null && sampleJsonList.get(sampleJsonList.size() - 2).getJsonId() != null && sampleJsonList.get(sampleJsonList.size() - 2).getJsonId() == -11) {
                // If the adapter is null, nothing is removed, so the list and adapter stay
                // consistent.
                if (bgImageAdapterNEW != null) {
                    sampleJsonList.remove(sampleJsonList.size() - 2);
                    bgImageAdapterNEW.notifyItemRemoved(sampleJsonList.size() - 1);
                }

            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the spinner, and when CrashReporter.getFromEnd(list, 1) yields null, drops the list's
     * last entry and tells the adapter about the removed position.
     */
    public final void hideLoadingState() {
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);
        if (sampleJsonList.size() > 0) {
            Object cardObj = CrashReporter.getFromEnd(sampleJsonList, 1);
            if (cardObj == null && bgImageAdapterNEW != null) {
                try {
                    sampleJsonList.remove(sampleJsonList.size() - 1);
                    bgImageAdapterNEW.notifyItemRemoved(sampleJsonList.size());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

    }


    @Override
    public void onLoadMore(int page, Boolean isNextPageAvailable) {
        if (recyclerAllFeaturedLayImg != null) {
            recyclerAllFeaturedLayImg.post(new ScrollRunnable(this, 1));
            if (isNextPageAvailable) {
                loadPage(page, false);
            } else {
                recyclerAllFeaturedLayImg.post(new ScrollRunnable(this, 2));
            }
        }


    }

    /**
     * The error view is shown only for an empty list, and the progress bar is hidden in both
     * cases; nothing happens unless both views exist.
     */
    public final void updateErrorView() {
        if (sampleJsonList == null || sampleJsonList.size() == 0) {
            if (errorView != null) {
                if (errorProgressBar != null) {
                    errorView.setVisibility(View.VISIBLE);
                    errorProgressBar.setVisibility(View.GONE);
                }
            }
        } else {
            if (errorView != null) {
                if (errorProgressBar != null) {
                    errorView.setVisibility(View.GONE);
                    errorProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AdManager.getInstance() != null)
            AdManager.getInstance().resumeAds();

        if (!catlog_name.isEmpty()) {
            setToolbarTitle(catlog_name);
        } else {
            setToolbarTitle(R.string.featured_layouts);
        }
        setToolbarTitleBold();
        freeIds = AppPrefs.getInstance().getFreeIds();
        // On a purchase change the adapter only redraws; the new free ids reach the adapter only
        // when the purchase state is unchanged.
        if (AppPrefs.getInstance().isPurchased() != isPurchase) {
            isPurchase = AppPrefs.getInstance().isPurchased();
            if (bgImageAdapterNEW != null) {
                bgImageAdapterNEW.notifyDataSetChanged();
            }
        } else {
            if (freeIds != null && freeIds.length > 0) {
                if (bgImageAdapterNEW != null) {
                    bgImageAdapterNEW.freeIds = freeIds;
                    bgImageAdapterNEW.notifyDataSetChanged();
                }
            }
        }
        // A purchase hides the banner container and redraws the cards.
        if (AppPrefs.getInstance().isPurchased()) {
            if (adaptiveBannerFrameLayout != null)
                adaptiveBannerFrameLayout.setVisibility(View.GONE);
            if (bgImageAdapterNEW != null) {
                bgImageAdapterNEW.notifyDataSetChanged();
            }
        }

    }


    @Override
    public void hideProgressDialog() {
        hideProgressBar();
    }

    @Override
    public void showProgressDialog() {
        showProgressBarWithoutHide(getString(R.string.loading_ad));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        freeIds = AppPrefs.getInstance().getFreeIds();
        // Relies on onCreateView having set these views; a null here throws.
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorStart), ContextCompat.getColor(activity, R.color.colorAccent), ContextCompat.getColor(activity, R.color.colorEnd));
        swipeRefresh.setOnRefreshListener(new CallbackHolder(this, 20));
        btnBottomTop.setOnClickListener(new ClickListener(this, 0));
        errorView.setOnClickListener(new ClickListener(this, 1));

        // Banner and interstitial are loaded only for users who have not purchased.
        if (!AppPrefs.getInstance().isPurchased()) {
            if (AppUtils.isValidContext(baseActivity)) {
                if (adaptiveBannerFrameLayout != null) {
                    AdManager.getInstance().loadBannerAd(adaptiveBannerFrameLayout, baseActivity, AdPosition.TOP);
                }
            }
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().loadInterstitialAd(AdPlacement.CARD_CLICK);
            }
        }


        if (recyclerAllFeaturedLayImg != null && AppUtils.isValidContext(activity)) {
            // The list is cleared before the adapter is built on it and cleared again below, so
            // the first page always starts from an empty list even when no adapter was created.
            sampleJsonList.clear();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerAllFeaturedLayImg.setLayoutManager(mLayoutManager);
            bgImageAdapterNEW = new BgImageAdapter(activity, recyclerAllFeaturedLayImg, new ImageLoader(activity.getApplicationContext()), sampleJsonList, freeIds);
            recyclerAllFeaturedLayImg.setAdapter(bgImageAdapterNEW);
            bgImageAdapterNEW.listenerHolder = new ListenerHolder(this, 19);
            bgImageAdapterNEW.callbackAdapter = new MultiCallbackAdapter(this, 22);
            // The fragment itself receives load-more events through onLoadMore.
            bgImageAdapterNEW.loadMoreListener = this;
        }
        sampleJsonList.clear();
        if (bgImageAdapterNEW != null) {
            bgImageAdapterNEW.notifyDataSetChanged();
        }
        // First page request, with the spinner on.
        loadPage(1, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AdManager.getInstance() != null)
            AdManager.getInstance().pauseAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AdManager.getInstance() != null)
            AdManager.getInstance().destroyAds();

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
        if (errorView != null) {
            errorView.removeAllViews();
            errorView.setOnClickListener(null);
            errorView = null;
        }
        if (swipeRefresh != null)
            swipeRefresh = null;
        if (btnBottomTop != null) {
            btnBottomTop = null;
        }
        if (errorProgressBar != null)
            errorProgressBar = null;

        if (bgImageAdapterNEW != null) {
            bgImageAdapterNEW.listenerHolder = null;
            bgImageAdapterNEW = null;
        }
        if (recyclerAllFeaturedLayImg != null) {
            recyclerAllFeaturedLayImg.setAdapter(null);
            recyclerAllFeaturedLayImg = null;
        }
        if (adaptiveBannerFrameLayout != null) {
            adaptiveBannerFrameLayout = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (AdManager.getInstance() != null)
            AdManager.getInstance().destroyAds();

        if (activity != null)
            activity = null;
        if (gson != null) gson = null;
    }

    @Override
    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {

    }

    @Override
    public void onAdClosed() {
        gotoEditScreen();
    }

    @Override
    public void notLoadedYetGoAhead() {
        gotoEditScreen();
    }


    /**
     * Purchased users go straight to the editor; for the others an interstitial is shown with this
     * fragment as its listener, and nothing happens if the activity is no longer valid.
     */
    public void showItemClickAd() {

        if (AppPrefs.getInstance().isPurchased()) {
            gotoEditScreen();
        } else {
            if (AppUtils.isValidContext(activity)) {
                AdManager.getInstance().showInterstitialAd(activity, this, AdPlacement.CARD_CLICK, true);
            }
        }

    }

    public void gotoEditScreen() {
        if (selectedJsonListObj != null) {
            int isprofreeId = selectedJsonListObj.getJsonId();
            int sample_list = 0;
            // sample_list becomes 1 when the card's id, as text, is among the free ids. Example:
            // free ids {"12", "40"} and json id 40 give 1; id 7 gives 0.
            if (freeIds != null && freeIds.length > 0) {
                List<String> selectedList = new ArrayList<>();
                Collections.addAll(selectedList, freeIds);
                if (selectedList.size() > 0)
                    sample_list = selectedList.contains(String.valueOf(isprofreeId)) ? 1 : 0;
            }
            gotoEditScreen(0, selectedJsonListObj.getJsonId(), "", selectedJsonListObj.getSampleImage(), selectedJsonListObj.getWidth(), selectedJsonListObj.getHeight(), selectedJsonListObj.getIsFree(), sample_list);
        }
    }


    /**
     * Opens EditActivity with the card's data as extras, but only while the activity is valid and
     * the fragment is attached; any exception is printed instead of being thrown.
     */
    public void gotoEditScreen(int isOffline, int json_id, String json_obj, String sample_img, float sampleWidth, float sampleHeight, int isfree, int sample_list) {
        try {
            if (AppUtils.isValidContext(activity) && isAdded()) {
                Intent edit_intent = new Intent(activity, EditActivity.class);
                edit_intent.putExtra("orientation", ori_type);
                edit_intent.putExtra("json_obj", json_obj);
                edit_intent.putExtra("is_offline", isOffline);
                edit_intent.putExtra("json_id", json_id);
                edit_intent.putExtra("sample_img", sample_img);
                edit_intent.putExtra("sample_width", sampleWidth);
                edit_intent.putExtra("sample_height", sampleHeight);
                edit_intent.putExtra("is_free", isfree);
                edit_intent.putExtra("sample_free", sample_list);
                startActivity(edit_intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty JSON body to the session endpoint and parses a SessionResponse. It is never
     * cached and uses the same retry policy as the catalog call; the success listener receives the
     * page number and updateProgress.
     */
    public final void fetchFeaturedWithoutAuth(int page, Boolean updateProgress) {
        ApiRequest apiRequest =
                new ApiRequest(ApiConstants.SESSION_URL, "{}", SessionResponse.class, null, new FeaturedSuccessListener(this, page, updateProgress), new FeaturedErrorListener(FeaturedLayoutFragment.this, page));

        if (AppUtils.isValidContext(activity) && isAdded()) {
            apiRequest.setShouldCache(false);
            int timeOutMs = ApiConstants.TIMEOUT_MS;
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(timeOutMs, 1, 1.0f));
            MultiTypeHolder.getInstance(activity).addToRequestQueue(apiRequest);
        }
    }
}
