/*
 * Runs a template search screen with two paged lists: one of tags and one of sample templates that
 * match the current search term. Both lists load the same way. A load method builds a
 * CatalogRequest and turns it into JSON with Gson, then queues it on the shared request queue with
 * a bearer session token; when no token is stored, it first queues a session request. Static
 * helpers, called from the listener classes, then drop duplicates, remove the loading footer and
 * show or hide the error views. onViewCreated builds both adapters, loads tag page 1 and runs the
 * first search, so views and adapters must exist before any load. onDestroyView clears the view
 * fields, and releaseResources drops the activity, image loader and Gson.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ui.activity.EditActivity;
import com.videoflyermaker.R;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Implements the progress, tag-click, load-more, click and ad listener interfaces, so the
 * adapters, views and ad manager can all call back into this one object.
 */
public class SearchTagFragment extends BaseFragment2
        implements ProgressDialogListener, TagClickListener2, LoadMoreListener, View.OnClickListener, AdListener2 {
    /**
     * Infinite pulse animation on the more-apps button, started in onViewCreated and stopped in
     * onDestroyView.
     */
    private YoYo.YoYoString pulseAnimation;

    public static final String TAG = "Ry";

    /**
     * Set from baseActivity in onAttach and set to null by releaseResources, so most uses first
     * check AppUtils.isContextAlive(activity).
     */
    Activity activity;
    private CatalogRepository syncDAO;
    private PurchaseDao purchaseDAO;
    private ProgressDialog progress;

    RecyclerView listBgImg;
    RecyclerView listTag;
    /**
     * The pull gesture is disabled for both swipe layouts in onCreateView, so their spinners only
     * turn on and off from code in the load and finish methods.
     */
    private SwipeRefreshLayout swipeRefresh;
    private SwipeRefreshLayout swipeTagRafresh;
    ImageView btnBottomTop;
    private ImageView btnBack;
    private RelativeLayout errorView;
    ProgressBar errorProgressBar;
    private RelativeLayout taEerrorView;
    ProgressBar tagErrorProgressBar;
    AutoCompleteTextView searchTagText;
    /**
     * Suggestion words for the search field, read from the en_words.json asset in onViewCreated;
     * it is an empty list whenever that asset is missing, empty or has no word array.
     */
    private ArrayList<String> wordList;
    LinearLayout laySearchTag;
    RelativeLayout laySearchResult;

    private LinearLayout anchorView;
    View viewRight;
    private ImageView btnVoice;
    private ImageView btnClearEdtTx;

    private DatabaseUtils databaseUtils;

    private FrameLayout frameLayout;

    private Gson gson;

    private ImageLoader2 imageLoader;
    private ImageView btnMoreApp;

    TagAdapter tagAdapter;
    SampleImageAdapter bgImageAdapterNEW;

    /**
     * Current search term; applySearchQuery compares new text with it so that the same term does
     * not send the sample request again.
     */
    String categoryName = "";
    /**
     * Shared by reference with TagAdapter.tagList, so each add or remove here must be followed by
     * a matching adapter notify call; its tail may hold a loading footer (id -11) or a null item.
     */
    ArrayList<TagItem> tagList;
    ArrayList<FlyerTemplate> sampleJsonList;
    /**
     * Template picked in the sample list; gotoEditScreen reads it to build the editor intent and
     * does nothing while it is null.
     */
    FlyerTemplate selectedJsonListObj;
    ArrayList<Integer> freeSampleList;
    /**
     * Ids from AppPrefs kept as strings; gotoEditScreen matches them against
     * String.valueOf(jsonId), so "40" matches json id 40.
     */
    private String[] freeIds;

    /**
     * Sent as the "orientation" extra to EditActivity; nothing in this class changes it from 0.
     */
    private int ori_type = 0;

    /**
     * Parsed with Integer.valueOf from a string resource in onAttach, so a resource that is not a
     * whole number throws NumberFormatException there; it is sent as the sub-category of both tag
     * and sample requests.
     */
    private int sticker_sub_cat_id = 0;
    private int isFrom = 0;

    /**
     * Last seen value of AppPrefs isReady; onResume compares the current value with it to decide
     * whether the sample adapter must redraw.
     */
    private boolean isPurchase = false;

    private ArrayList<ApiRequest> reqs = new ArrayList<>();

    /**
     * Created on first use in onCacheResponse; a Handler made with no arguments is bound to the
     * looper of the thread that creates it.
     */
    private Handler cacheHandler;

    /**
     * The four lists are created here, before onAttach, so the static helpers and filters can call
     * size() on them at any time, even before a view exists.
     */
    public SearchTagFragment() {
        // Required empty public constructor
        String baseUrl = ApiConstants.BASE_URL;
        wordList = new ArrayList<>();
        tagList = new ArrayList<>();
        sampleJsonList = new ArrayList<>();
        freeSampleList = new ArrayList<>();
    }

    /**
     * Static helpers like this one take the fragment as an argument and check the view field for
     * null, so a late network callback after onDestroyView does nothing.
     */
    public static void stopTagRefreshing(SearchTagFragment fragment) {
        if (fragment.swipeTagRafresh != null) {
            fragment.swipeTagRafresh.setRefreshing(false);
        }
    }

    public static void stopSampleRefreshing(SearchTagFragment fragment) {
        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Both the error view and its progress bar must be present; if either is null, neither
     * changes.
     */
    public static void hideSampleErrorView(SearchTagFragment fragment) {
        if (fragment.errorView != null && fragment.errorProgressBar != null) {
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called when a tag page has arrived. It first removes a trailing null item and the loading
     * footer, so the list holds only real tags before the empty check below runs.
     */
    public static void finishTagLoading(SearchTagFragment fragment, int page, boolean isLastPage) {
        fragment.hideTagLoadingState();
        fragment.removeTagLoadingFooter();
        // On page 1, an empty tag list leads to updateTagErrorView, because the local list made
        // here holds nothing to add. Later pages never show the error view.
        if (page == 1) {
            if (fragment.tagList == null || fragment.tagList.size() == 0) {
                ArrayList<TagItem> list = new ArrayList<>();
                if (list.size() > 0) {
                    fragment.tagList.addAll(list);
                    fragment.tagAdapter.notifyItemInserted(fragment.tagAdapter.tagList.size());
                } else {
                    fragment.updateTagErrorView();
                }
            }
        }
        // On the last page the adapter stops asking for more, and a scroll task with code 5 is
        // posted to the tag list so that it runs after the current layout pass.
        if (isLastPage) {
            fragment.tagAdapter.hasMoreData = Boolean.FALSE;
            fragment.listTag.post(new PostScrollRunnable(fragment, 5));
        }
    }

    /**
     * The snackbar is anchored to anchorView and shown only while the sample error view still
     * exists.
     */
    public static void showSampleErrorSnackbar(SearchTagFragment fragment, String message) {
        if (fragment.errorView != null) {
            AppUtils.showSnackbarWithAnchor(fragment.activity, fragment.errorView, fragment.anchorView, message);
        }
    }

    /**
     * Same steps as finishTagLoading, applied to the sample list, its adapter and the sample error
     * view; the last page posts a scroll task with code 4 to listBgImg.
     */
    public static void finishSampleLoading(SearchTagFragment fragment, int page, boolean isLastPage) {
        fragment.hideSampleLoadingState();
        fragment.removeSampleLoadingFooter();
        if (page == 1) {
            if (fragment.sampleJsonList == null || fragment.sampleJsonList.size() == 0) {
                ArrayList<FlyerTemplate> list = new ArrayList<>();
                if (list.size() > 0) {
                    fragment.sampleJsonList.addAll(list);
                    fragment.bgImageAdapterNEW.notifyItemInserted(fragment.bgImageAdapterNEW.items.size());
                } else {
                    fragment.updateSampleErrorView();
                }
            }
        }
        if (isLastPage) {
            fragment.bgImageAdapterNEW.hasMoreData = Boolean.FALSE;
            fragment.listBgImg.post(new PostScrollRunnable(fragment, 4));
        }
    }

    /**
     * Creates the Gson on demand, because releaseResources sets the field to null while callbacks
     * may still arrive.
     */
    public static Gson getGson(SearchTagFragment fragment) {
        if (fragment.gson == null) {
            fragment.gson = new Gson();
        }
        return fragment.gson;
    }

    /**
     * Also shows the tag swipe layout again. That layout is set and cleared together with
     * taEerrorView in onCreateView and onDestroyView, so both are present or both are null.
     */
    public static void hideTagErrorView(SearchTagFragment fragment) {
        if (fragment.taEerrorView != null && fragment.tagErrorProgressBar != null) {
            fragment.taEerrorView.setVisibility(View.GONE);
            fragment.tagErrorProgressBar.setVisibility(View.GONE);
            fragment.swipeTagRafresh.setVisibility(View.VISIBLE);
        }
    }

    // Returns the tags of the given list whose id is not shown yet
    public static ArrayList<TagItem> filterNewTags(SearchTagFragment fragment, ArrayList<TagItem> list) {
        ArrayList<TagItem> newItems = new ArrayList<>();
        // When nothing is shown yet, the whole incoming list is taken as it is, with no check for
        // repeats inside it; list must not be null here, because ArrayList.addAll(null) throws
        // NullPointerException.
        if (fragment.tagList.size() == 0) {
            newItems.clear();
            newItems.addAll(list);
        } else if (list != null && list.size() != 0) {
            // Example: shown ids {3, 5} and incoming ids {5, 7} give {7}. Each incoming item's
            // getId() is unboxed into an int, so an incoming item with a null id throws
            // NullPointerException.
            for (TagItem item : list) {
                int id = item.getId();
                boolean found = false;
                for (TagItem existing : fragment.tagList) {
                    // The inner loop has no break and scans the whole shown list each time, so the
                    // cost is shown count times incoming count. Shown items that are null or have
                    // a null id never match.
                    if (existing != null && existing.getId() != null && existing.getId().intValue() == id) {
                        found = true;
                    }
                }
                if (!found) {
                    newItems.add(item);
                }
            }
        }
        return newItems;
    }

    /**
     * Tag variant of the snackbar, anchored to anchorView over the tag error view.
     */
    public static void showTagErrorSnackbar(SearchTagFragment fragment, String message) {
        if (fragment.taEerrorView != null) {
            AppUtils.showSnackbarWithAnchor(fragment.activity, fragment.taEerrorView, fragment.anchorView, message);
        }
    }

    /** A search was sent from the keyboard: the suggestions and the keyboard close. */
    public static void onSearchSubmitted(SearchTagFragment fragment) {
        dismissSearchDropDown(fragment);
        if (AppUtils.isContextAlive(fragment.activity)) {
            UiUtils.hideKeyboard(fragment.activity);
        }
    }

    /**
     * Null-safe, because the text watcher and editor callbacks can fire after onDestroyView has
     * cleared searchTagText.
     */
    public static void dismissSearchDropDown(SearchTagFragment fragment) {
        if (fragment.searchTagText != null) {
            fragment.searchTagText.dismissDropDown();
        }
    }

    // Returns the samples of the given list whose json id is not shown yet
    public static ArrayList<FlyerTemplate> filterNewSamples(SearchTagFragment fragment, ArrayList<FlyerTemplate> list) {
        ArrayList<FlyerTemplate> newItems = new ArrayList<>();
        if (fragment.sampleJsonList.size() == 0) {
            newItems.clear();
            newItems.addAll(list);
        } else if (list != null && list.size() != 0) {
            for (FlyerTemplate item : list) {
                int jsonId = item.getJsonId();
                boolean found = false;
                for (FlyerTemplate existing : fragment.sampleJsonList) {
                    if (existing != null && existing.getJsonId() != null && existing.getJsonId().intValue() == jsonId) {
                        found = true;
                    }
                }
                if (!found) {
                    newItems.add(item);
                }
            }
        }
        return newItems;
    }

    /**
     * Runs only while the activity is alive, the fragment is added, both layouts exist and the
     * text is not null. Example: typing "sale" while categoryName is "sale" only switches to the
     * results layout with no new request, while "" switches back to the tag list.
     */
    public static void applySearchQuery(SearchTagFragment fragment, String categoryName) {
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded() && fragment.laySearchResult != null
                && fragment.laySearchTag != null && categoryName != null) {
            if (!categoryName.isEmpty()) {
                if (!fragment.categoryName.equals(categoryName)) {
                    fragment.categoryName = categoryName;
                    fragment.runSearch();
                }
                fragment.laySearchResult.setVisibility(View.VISIBLE);
                fragment.laySearchTag.setVisibility(View.GONE);
            } else {
                fragment.laySearchResult.setVisibility(View.GONE);
                fragment.laySearchTag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Swaps the voice button for the clear button; both must exist, otherwise neither changes.
     */
    public static void showClearButton(SearchTagFragment fragment) {
        if (fragment.btnVoice != null && fragment.btnClearEdtTx != null) {
            fragment.btnClearEdtTx.setVisibility(View.VISIBLE);
            fragment.btnVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Reverse of showClearButton: shows the voice button and hides the clear button.
     */
    public static void showVoiceButton(SearchTagFragment fragment) {
        if (fragment.btnVoice != null && fragment.btnClearEdtTx != null) {
            fragment.btnClearEdtTx.setVisibility(View.GONE);
            fragment.btnVoice.setVisibility(View.VISIBLE);
        }
    }

    // --- RELEASE --------------------------------------------------------------------------------------------------
    public final void releaseResources() {
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
        activity = null;
        imageLoader = null;
        gson = null;
    }

    /**
     * isFreeView is 1 only when the json id, as a string, is in freeIds. Example: freeIds {"12",
     * "40"} and json id 40 give 1. Offline templates send their serialized JSON with json id 0,
     * and online ones send the json id with an empty JSON string.
     */
    public void gotoEditScreen() {
        if (selectedJsonListObj != null) {
            int jid = selectedJsonListObj.getJsonId();
            int isFreeView = 0;
            if (this.freeIds != null && this.freeIds.length > 0) {
                ArrayList<String> freeList = new ArrayList<>();
                Collections.addAll(freeList, this.freeIds);
                if (freeList.size() > 0) {
                    isFreeView = freeList.contains(String.valueOf(jid)) ? 1 : 0;
                }
            }

            if (selectedJsonListObj.getIsOffline() == 1) {
                gotoEditScreen(1, 0, gson.toJson(selectedJsonListObj, CardObj.class), selectedJsonListObj.getSampleImg(), selectedJsonListObj.getWidth(), selectedJsonListObj.getHeight(), selectedJsonListObj.getIsFree(), isFreeView);
            } else {
                gotoEditScreen(0, selectedJsonListObj.getJsonId(), "", selectedJsonListObj.getSampleImg(), selectedJsonListObj.getWidth(), selectedJsonListObj.getHeight(), selectedJsonListObj.getIsFree(), isFreeView);
            }
        }
    }

    /**
     * flag tells SessionSuccessListener and TemplateErrorListener which list asked (loadTags
     * passes 0, loadSampleList passes 1), and it is passed along with page and reload. The request
     * is built first, but it is queued only while the activity is alive and the fragment is added.
     */
    public final void requestUnauthenticatedList(final int flag, final int page, final Boolean reload) {
        Request requestSession = new ApiRequest(
                ApiConstants.SESSION_URL,
                "",//request_json
                SessionResponse.class,
                null,
                new SessionSuccessListener(this, flag, page, reload),
                new TemplateErrorListener(this, flag, page));

        if (!AppUtils.isContextAlive(activity)
                || !SearchTagFragment.this.isAdded()) {
            return;
        }

        // Session responses bypass Volley's cache; the retry policy uses the app timeout with
        // Volley's default retry count and backoff.
        requestSession.setShouldCache(false);
        requestSession.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MultiTypeHolder.getInstance(activity).addRequest(requestSession);
    }

    /**
     * Loads one tag page through four stages: show the spinner, get a session if needed, try the
     * stored JSON cache, then ask the network. The whole body is in a try, so any failure is
     * printed and that page is dropped.
     */
    public final void loadTags(final Integer page, final Boolean reload) {
        removeTagLoadingFooter();

        try {
            // && binds tighter than ||, so the spinner shows on any reload, or on page 1 while the
            // list is empty. Example: page 2 with reload false shows no spinner.
            if (reload
                    ||
                    page.intValue() == 1
                            && tagList.size() == 0) {
                if (swipeTagRafresh != null) {
                    swipeTagRafresh.setRefreshing(true);
                }
            }

            String authvalue = AppPrefs.getInstance()
                    .getSessionToken();

            // With no stored session token, a session is requested first and this load ends; flag
            // 0 marks it as a tag request.
            if (authvalue == null || authvalue.length() == 0) {
                requestUnauthenticatedList(0, page, reload);
                return;
            }

            //Start API call
            CatalogRequest getCategroyNameRequest = new CatalogRequest();
            getCategroyNameRequest.setSubCategoryId(sticker_sub_cat_id);
            getCategroyNameRequest.setPage(page);
            getCategroyNameRequest.setItemCount(10);   //Change this if the no of categories in one response changes.
            getCategroyNameRequest.setIsCacheEnable(AppPrefs.getInstance().isApiCacheEnabled() ? 1 : 0);
            tagAdapter.isLoading = false;

            // This request JSON is also the lookup key for the stored response, so any change to
            // the request fields also changes which cached entry is found.
            String getCategroyNameJson = new Gson().toJson(getCategroyNameRequest, CatalogRequest.class);

            // A stored response is used only while the JSON cache has not expired and the entry is
            // not null or empty; it goes to onCacheResponse and the network request is skipped.
            if (!AppPrefs.getInstance().isJsonCacheExpired()) {

                String cachedResponse = AppPrefs.getInstance().getCachedJson(getCategroyNameJson);

                if (cachedResponse != null && !cachedResponse.isEmpty()) {
                    if (gson == null) {
                        gson = new Gson();
                    }
                    TagListResponse response = gson.fromJson(cachedResponse, TagListResponse.class);

                    onCacheResponse(page, response);
                    return;
                }
            }

            String url = ApiConstants.TAG_LIST_URL;

            HashMap<String, String> params = new HashMap<>();
            // The session token goes in as a bearer Authorization header built from the stored
            // token.
            params.put("Authorization", "Bearer " + authvalue);

            Request request = new ApiRequest(
                    url,
                    getCategroyNameJson,
                    TagListResponse.class,
                    params, new TagSuccessListener(this, getCategroyNameJson, page),
                    new TagErrorListener(this, page, reload));

            // This check comes after the request is built but before it is queued, so a fragment
            // that was detached while the request was built sends nothing.
            if (!AppUtils.isContextAlive(activity)
                    || !SearchTagFragment.this.isAdded()) {
                return;
            }

            // Tag responses bypass Volley's own cache; the stored JSON cache above is the only
            // reuse path for tags.
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MultiTypeHolder.getInstance(activity).addRequest(request);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers a cached tag page through CacheResponseRunnable 500 ms later instead of at once.
     * The handler is reused after the first call, so all cached pages go to the same thread.
     */
    public void onCacheResponse(Integer page, final TagListResponse response) {
        if (cacheHandler == null) {
            cacheHandler = new Handler();
        }
        cacheHandler.postDelayed(new CacheResponseRunnable(this, response, page), 500);
    }

    /**
     * Loads one page of sample templates for searchTag. It follows loadTags, but it is not wrapped
     * in a try and it uses the gson field directly, so it expects onCreate to have run and
     * releaseResources not yet.
     */
    public final void loadSampleList(final Integer page, String searchTag, final Boolean reload) {
        removeSampleLoadingFooter();

        // Same spinner rule as loadTags: show it on any reload, or on page 1 while the sample list
        // is empty.
        if (reload
                ||
                page.intValue() == 1
                        && sampleJsonList.size() == 0) {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(true);
            }
        }

        String authvalue = AppPrefs.getInstance()
                .getSessionToken();

        // With no token, a session is requested with flag 1, so the listener can tell this was a
        // sample request.
        if (authvalue == null || authvalue.length() == 0) {
            requestUnauthenticatedList(1, page, reload);
        } else {
            CatalogRequest templateRequest = new CatalogRequest();
            templateRequest.setPage(page);
            templateRequest.setSubCategoryId(sticker_sub_cat_id);
            templateRequest.setSearchCategory(searchTag);
            templateRequest.setItemCount(10);   //Change this if the no of stickers in one response changes.
            templateRequest.setPlatform(ApiConstants.PLATFORM);
            templateRequest.setCountryCode(AppInfoHolder.getInstance().getCountryCode());
            templateRequest.setIsCacheEnable(AppPrefs.getInstance().isApiCacheEnabled() ? 1 : 0);

            // The serialized request is sent as the POST body and also stored in the request's
            // extraParams below.
            String getHomeSubCateDetailsJson = gson.toJson(templateRequest, CatalogRequest.class);
            if (bgImageAdapterNEW != null) {
                bgImageAdapterNEW.isLoading = false;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("Authorization", "Bearer " + authvalue);

            String url = ApiConstants.SEARCH_URL;
            PostGsonRequest request = new PostGsonRequest(
                    url,
                    getHomeSubCateDetailsJson,
                    params,
                    new SampleSuccessListener(this, templateRequest, page),
                    new SampleErrorListener(this, page, reload));

            // Nothing is queued once the fragment is detached or the activity is gone; this check
            // sits after the request is built.
            if (!AppUtils.isContextAlive(activity)
                    || !SearchTagFragment.this.isAdded()) {
                return;
            }

            request.extraParams.put("api_name", url);
            request.extraParams.put("request_json", getHomeSubCateDetailsJson);

            // Unlike tags, samples use Volley's response cache: with the API cache on, entries
            // last 24 hours and forceCache is set; with it off, the entry for this key is
            // invalidated with fullExpire false, which in Volley marks it as needing a refresh.
            request.setShouldCache(true);

            if (AppPrefs.getInstance().isApiCacheEnabled()) {
                // Caching enabled, 24 hrs = 86400000 ms
                request.cacheTtl = 86400000L;
                request.forceCache = true;
            } else {
                MultiTypeHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
            }

            request.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MultiTypeHolder.getInstance(activity.getApplicationContext()).addRequest(request);
        }
    }

    // An item with id -11 is the loading footer
    public final void removeTagLoadingFooter() {
        try {
            if (tagList.size() > 0 &&
                    tagList.get(tagList.size() - 1) != null &&
                    tagList.get(tagList.size() - 1).getId() != null &&
                    tagList.get(tagList.size() - 1).getId() == -11) {
                // The list has already shrunk by one, so tagList.size() is now the index that was
                // removed.
                tagList.remove(tagList.size() - 1);
                tagAdapter.notifyItemRemoved(tagList.size());
                return;
            }

            if(tagList.size() > 1) {
                if (tagList.get(tagList.size() - 2) != null &&
                        tagList.get(tagList.size() - 2).getId() != null &&
                        tagList.get(tagList.size() - 2).getId() == -11) {
                    tagList.remove(tagList.size() - 2);
                    tagAdapter.notifyItemRemoved(tagList.size() - 1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // An item with json id -11 is the loading footer
    public final void removeSampleLoadingFooter() {
        try {
            if (sampleJsonList.size() > 0 &&
                    sampleJsonList.get(sampleJsonList.size() - 1) != null &&
                    sampleJsonList.get(sampleJsonList.size() - 1).getJsonId() != null &&
                    sampleJsonList.get(sampleJsonList.size() - 1).getJsonId() == -11) {
                sampleJsonList.remove(sampleJsonList.size() - 1);
                bgImageAdapterNEW.notifyItemRemoved(sampleJsonList.size());
                return;
            }

            if(sampleJsonList.size() > 1) {
                if (sampleJsonList.get(sampleJsonList.size() - 2) != null &&
                        sampleJsonList.get(sampleJsonList.size() - 2).getJsonId() != null &&
                        sampleJsonList.get(sampleJsonList.size() - 2).getJsonId() == -11) {
                    sampleJsonList.remove(sampleJsonList.size() - 2);
                    bgImageAdapterNEW.notifyItemRemoved(sampleJsonList.size() - 1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the tag spinner. If the item that CrashReporter.getFromEnd returns from the end of the
     * list is null, the last entry is removed and the adapter is told about that position.
     */
    public final void hideTagLoadingState() {
        if (swipeTagRafresh != null) {
            swipeTagRafresh.setRefreshing(false);
        }

        //Get Last Loading Object. If null, remove it
        if (tagList.size() > 0) {
            TagItem rscp = CrashReporter.getFromEnd(tagList, 1);
            if (rscp == null) {
                //Remove Last
                try {
                    tagList.remove(tagList.size() - 1);
                    tagAdapter.notifyItemRemoved(tagList.size());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sample version of hideTagLoadingState: it stops the sample spinner and drops a trailing null
     * placeholder.
     */
    public final void hideSampleLoadingState() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }

        //Get Last Loading Object. If null, remove it
        if (sampleJsonList.size() > 0) {
            FlyerTemplate rscp = CrashReporter.getFromEnd(sampleJsonList, 1);
            if (rscp == null) {
                //Remove Last
                try {
                    sampleJsonList.remove(sampleJsonList.size() - 1);
                    bgImageAdapterNEW.notifyItemRemoved(sampleJsonList.size());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears the shown tags, resets the adapter to page 1 and reports the removed range using the
     * count taken before clearing, then loads page 1 with reload true, which shows the spinner.
     */
    public final void reloadTags() {
        if (tagList != null
                &&
                tagList.size() > 0
                &&
                tagAdapter != null) {
            int itemCount = tagList.size();
            tagList.clear();
            tagAdapter.currentPage = 1;
            tagAdapter.notifyItemRangeRemoved(0, itemCount);
        }
        loadTags(1, true);
    }

    /**
     * Writes categoryName into the field, puts the cursor at the end and clears the sample list
     * before any new page loads. The view must exist, because searchTagText is used past the first
     * null check.
     */
    public final void runSearch() {
        if (searchTagText != null) {
            searchTagText.dismissDropDown();
        }
        searchTagText.setText(categoryName);
        searchTagText.setSelection(searchTagText.getText().length());
        sampleJsonList.clear();
        if (bgImageAdapterNEW != null) {
            bgImageAdapterNEW.notifyDataSetChanged();
        }

        String etText = searchTagText.getText().toString().trim();
        // The trimmed text decides the outcome: a term like "  " trims to empty, so the field is
        // cleared and no request is sent; any other term loads page 1 with reload true.
        if (etText.equals("") || etText.isEmpty()) {
            searchTagText.setText("");
        } else {
            loadSampleList(1, categoryName, true);
        }
    }

    /**
     * Called by the sample adapter. A true reload flag asks for the next page, passing reload
     * false so that no spinner shows; otherwise only scroll task 1 is posted. Task 0 is posted in
     * both cases.
     */
    @Override
    public void onLoadMore(final int nextPage, final Boolean reload) {
        listBgImg.post(new PostScrollRunnable(this, 0));
        if (reload) {
            loadSampleList(nextPage, categoryName, false);
        } else {
            listBgImg.post(new PostScrollRunnable(this, 1));
        }
    }

    /**
     * Tag version of onLoadMore: scroll task 2 is posted in both cases; a true reload flag loads
     * the next tag page, and otherwise task 3 is posted.
     */
    @Override
    public void onLoadMoreTag(final int nextPage, final Boolean reload) {
        listTag.post(new PostScrollRunnable(this, 2));
        if (reload) {
            loadTags(nextPage, false);
        } else {
            listTag.post(new PostScrollRunnable(this, 3));

        }

    }

    /**
     * Shows the sample error view only when the sample list is null or empty, and hides it
     * otherwise; the error progress bar stays hidden in both cases.
     */
    public final void updateSampleErrorView() {

        if (sampleJsonList == null ||
                sampleJsonList.size() == 0) {

            if (errorView != null && errorProgressBar != null) {
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
            }

        } else {
            if (errorView != null && errorProgressBar != null) {
                errorView.setVisibility(View.GONE);
                errorProgressBar.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Like updateSampleErrorView, but it also hides the tag swipe layout while the error shows and
     * shows it again when tags exist.
     */
    public final void updateTagErrorView() {

        if (tagList == null ||
                tagList.size() == 0) {

            if (taEerrorView != null && tagErrorProgressBar != null) {
                taEerrorView.setVisibility(View.VISIBLE);
                tagErrorProgressBar.setVisibility(View.GONE);
                swipeTagRafresh.setVisibility(View.GONE);
            }

        } else {
            if (taEerrorView != null && tagErrorProgressBar != null) {
                taEerrorView.setVisibility(View.GONE);
                tagErrorProgressBar.setVisibility(View.GONE);
                swipeTagRafresh.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The activity field must be set here, because onCreate builds the DAOs and image loader from
     * it, and the fragment lifecycle calls onAttach before onCreate.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        activity = baseActivity;
        sticker_sub_cat_id = Integer.valueOf(getString(R.string.sticker_sub_cat_id));
    }

    /**
     * Builds the Gson and the data helpers that onViewCreated and the load methods use, and stores
     * the current isReady value for onResume to compare with.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideToolbar();

        gson = new Gson();

        syncDAO = new CatalogRepository(activity);
        purchaseDAO = new PurchaseDao(activity);

        imageLoader = new ImageLoader(activity);

        databaseUtils = new DatabaseUtils(activity);

        imageLoader = new ImageLoader(activity);

        isPurchase = AppPrefs.getInstance().isReady();
    }


    /**
     * Finds every view the rest of the class uses; both error labels get the same message, with
     * the app name filled into the err_error_list format string.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_tag, container, false);

        listBgImg = (RecyclerView) view.findViewById(R.id.listAllImgByCat);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        // The pull gesture is off; the spinner is only driven by the load and finish methods.
        swipeRefresh.setEnabled(false);
        swipeTagRafresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeTagRafresh);
        swipeTagRafresh.setEnabled(false);

        btnBottomTop = (ImageView) view.findViewById(R.id.btnBottomTop);
        btnBack = (ImageView) view.findViewById(R.id.btnBack);
        anchorView = (LinearLayout) view.findViewById(R.id.anchorView);

        searchTagText = (AutoCompleteTextView) view.findViewById(R.id.searchedTag);

        laySearchTag = (LinearLayout) view.findViewById(R.id.laySearchTag);
        laySearchResult = (RelativeLayout) view.findViewById(R.id.laySearchResult);

        listTag = (RecyclerView) view.findViewById(R.id.listTag);

        btnMoreApp = (ImageView) view.findViewById(R.id.btnMoreApp);
        viewRight = view.findViewById(R.id.viewRight);
        btnVoice = (ImageView) view.findViewById(R.id.btn_voice);
        btnClearEdtTx = (ImageView) view.findViewById(R.id.btn_clear);

        frameLayout = (FrameLayout) view.findViewById(R.id.bannerAdView);

        //SampleView
        errorView = (RelativeLayout) view.findViewById(R.id.errorView);
        TextView errorLabel = (TextView) view.findViewById(R.id.labelError);
        //TagView
        taEerrorView = (RelativeLayout) view.findViewById(R.id.tagerrorView);
        TextView tagErrorLabel = (TextView) view.findViewById(R.id.labelError1);

        errorProgressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);
        tagErrorProgressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);

        String msg0 = getString(R.string.err_error_list);
        msg0 = String.format(msg0, getString(com.karumi.dexter.R.string.app_name));

        String msg1 = getString(R.string.err_error_list);
        msg1 = String.format(msg1, getString(com.karumi.dexter.R.string.app_name));

        errorLabel.setText(msg0);
        tagErrorLabel.setText(msg1);

        return view;
    }

    /**
     * Order matters here: the adapters must exist before reloadTags and runSearch, because both of
     * them notify adapters; freeIds must be read before the sample adapter is built, because it is
     * passed to the constructor.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorStart),
                ContextCompat.getColor(activity, R.color.colorAccent),
                ContextCompat.getColor(activity, R.color.colorEnd));

        swipeRefresh.setOnRefreshListener(new CallbackHolder(this, 18));

        swipeTagRafresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorStart),
                ContextCompat.getColor(activity, R.color.colorAccent),
                ContextCompat.getColor(activity, R.color.colorEnd));

        swipeTagRafresh.setOnRefreshListener(new MultiCallbackAdapter(this, 20));

        btnBack.setOnClickListener(this);
        btnMoreApp.setOnClickListener(this);
        btnVoice.setOnClickListener(this);
        btnClearEdtTx.setOnClickListener(this);

        try {

            pulseAnimation = YoYo.with(Techniques.Pulse).duration(700)
                    .repeat(YoYo.INFINITE)
                    .playOn(btnMoreApp);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Banner and interstitial ads are requested only while AppPrefs isReady is false; the
        // banner also needs a live activity and its container.
        if (!AppPrefs.getInstance().isReady()) {
            if (AppUtils.isContextAlive(activity)) {
                if (frameLayout != null) {
                    //load banner ad
                    AdManager.getInstance().loadAdaptiveBannerAd(frameLayout, activity, AdPosition.TOP);
                }
            }
            //load interstitial ad
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
            }
        }

        if (purchaseDAO != null) {
            if (freeSampleList != null) {
                freeSampleList.clear();
                freeSampleList.addAll(purchaseDAO.getFreeSampleList());
            }
        }

        this.freeIds = AppPrefs.getInstance().getStickerFreeIds();

        searchTagText.setOnEditorActionListener(new EditorActionHandler2(this, 0));
        searchTagText.addTextChangedListener(new SearchTextWatcher(this, 2));

        btnBottomTop.setOnClickListener(new ErrorRetryClickListener2(this, 0));

        errorView.setOnClickListener(new ErrorRetryClickListener2(this, 1));

        taEerrorView.setOnClickListener(new ErrorRetryClickListener2(this, 2));

        // The progress bar covers the word-list parse, and each branch below hides it again before
        // a word list is set.
        showProgressBarWithoutHide();
        wordList.clear();

        if (AppUtils.isContextAlive(activity)) {
            String rawJson = DebugLog.readAssetFile(activity, "en_words.json");
            if (!rawJson.isEmpty()) {
                JsonReader reader = new JsonReader(new StringReader(rawJson));
                // Lenient mode lets Gson read asset JSON that strict parsing would refuse.
                reader.setLenient(true);
                if (gson == null) {
                    gson = new Gson();
                }
                WordListResponse wordListResponse1 = gson.fromJson(reader, WordListResponse.class);
                if (wordListResponse1 != null && wordListResponse1.getEnWords() != null) {
                    hideProgressBar();
                    wordList = wordListResponse1.getEnWords();
                } else {
                    hideProgressBar();
                    wordList = new ArrayList<>();
                }
            } else {
                hideProgressBar();
                wordList = new ArrayList<>();
            }
        } else {
            hideProgressBar();
            wordList = new ArrayList<>();
        }

        sampleJsonList.clear();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        listBgImg.setLayoutManager(layoutManager);

        // The sample adapter gets the same sampleJsonList object, together with the free ids read
        // just above.
        bgImageAdapterNEW = new SampleImageAdapter(activity, listBgImg, new ImageLoader(activity.getApplicationContext()), sampleJsonList, freeIds);
        listBgImg.setAdapter(bgImageAdapterNEW);
        bgImageAdapterNEW.selectedCallback = new TagSelectedCallback(this, 0);
        bgImageAdapterNEW.removedCallback = new TagRemovedCallback(this, 0);
        bgImageAdapterNEW.loadMoreListener = this;

        if (AppUtils.isContextAlive(activity)) {
            tagList.clear();

            RecyclerView.LayoutManager tagLayoutManager = new LinearLayoutManager(activity);
            ((LinearLayoutManager) tagLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            listTag.setLayoutManager(tagLayoutManager);

            // TagAdapter is set up field by field, and tagList is shared by reference, so the
            // helpers that edit tagList change what the adapter shows.
            TagAdapter adapter = new TagAdapter();
            adapter.hasMoreData = Boolean.TRUE;
            adapter.isLoading = Boolean.FALSE;
            adapter.currentPage = 1;
            adapter.tagList = tagList;
            if (listTag != null) {
                LinearLayoutManager scrollLayoutManager = (LinearLayoutManager) listTag.getLayoutManager();
                if (scrollLayoutManager != null) {
                    // The endless-scroll listener is added only when the tag list has a
                    // LinearLayoutManager, which was set just above.
                    listTag.addOnScrollListener(new EndlessScrollListener(adapter, scrollLayoutManager, 10));
                }
            }
            tagAdapter = adapter;
            listTag.setAdapter(tagAdapter);
            tagAdapter.selectedCallback = new TagSelectedCallback(this, 1);
            tagAdapter.removedCallback = new TagRemovedCallback(this, 1);
            tagAdapter.loadMoreListener = this;
        }

        // Loads tag page 1. If the tag list already has items, they are removed and the adapter is
        // reset first.
        reloadTags();

        // Word suggestions
        if (searchTagText != null &&
                wordList != null &&
                wordList.size() > 0 &&
                AppUtils.isContextAlive(activity)) {
            WordSuggestionAdapter sAdapter = new WordSuggestionAdapter(activity,
                    R.layout.card_search_suggestion,
                    R.id.suggestion_word,
                    wordList);
            sAdapter.filterText = "";
            sAdapter.selectedIndex = -1;
            sAdapter.items = wordList;
            sAdapter.allItems = new ArrayList<>(sAdapter.items);
            sAdapter.inflater = LayoutInflater.from(activity);
            sAdapter.textView = searchTagText;
            sAdapter.listener = this;

            searchTagText.setThreshold(1);
            searchTagText.setAdapter(sAdapter);
        }

        // On a new fragment categoryName is "", so runSearch clears the field and sends no sample
        // request; the results layout is still shown next.
        runSearch();

        laySearchResult.setVisibility(View.VISIBLE);
        laySearchTag.setVisibility(View.GONE);

        searchTagText.setText(categoryName);
        searchTagText.setSelection(categoryName.length());
    }

    /**
     * ProgressDialogListener callback: shows the progress bar with the loading_ad message.
     */
    @Override
    public void showProgressDialog() {
        this.showProgressBarWithoutHide(getString(R.string.loading_ad));
    }

    @Override
    public void hideProgressDialog() {
        this.hideProgressBar();
    }

    /**
     * Resumes the ad timer paused in onPause. The banner container is hidden while isReady is
     * true, and the more-apps button ends up invisible in both branches.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }

        hideToolbar();

        if (AppPrefs.getInstance().isReady()) {
            if (AppPrefs.getInstance().isReady()) {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            }
            btnMoreApp.setVisibility(View.INVISIBLE);
        } else {
            btnMoreApp.setVisibility(View.INVISIBLE);
        }

        AppPrefs.getInstance().isReady();
        // A change in isReady since the last check redraws the sample adapter and updates
        // isPurchase.
        if (AppPrefs.getInstance().isReady() != isPurchase) {
            isPurchase = AppPrefs.getInstance().isReady();
            if (bgImageAdapterNEW != null) {
                bgImageAdapterNEW.notifyDataSetChanged();
            }
        }

        // freeIds are read again on each resume; when isReady has not changed and the array is not
        // empty, they are given to the adapter, which then redraws.
        this.freeIds = AppPrefs.getInstance().getStickerFreeIds();

        if (AppPrefs.getInstance().isReady() != isPurchase) {
            isPurchase = AppPrefs.getInstance().isReady();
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
    }

    /**
     * Pauses the ad timer; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    /**
     * onDestroy and onDetach both call releaseResources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Stops the animation and detaches both adapters, then sets the view fields to null, so late
     * callbacks fall through their null checks. The list objects are only cleared, so they are
     * reused when the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pulseAnimation != null) {
            pulseAnimation.stop();
            pulseAnimation = null;
        }

        if (listBgImg != null) {
            listBgImg.setAdapter(null);
            listBgImg = null;
        }
        if (listTag != null) {
            listTag.setAdapter(null);
            listTag = null;
        }

        if (bgImageAdapterNEW != null) {
            // Set to null to remove outstanding callback objects
            bgImageAdapterNEW.selectedCallback = null;
            bgImageAdapterNEW = null;
        }

        if (tagAdapter != null) {
            // Set to null to remove outstanding callback objects
            tagAdapter.selectedCallback = null;
            tagAdapter = null;
        }

        if (swipeRefresh != null) {
            swipeRefresh = null;
        }

        if (swipeTagRafresh != null) {
            swipeTagRafresh = null;
        }

        if (btnBottomTop != null) {
            btnBottomTop = null;
        }

        if (btnBack != null) {
            // Remove outstanding callback objects
            btnBack.setOnClickListener(null);
            btnBack = null;
        }

        if (btnMoreApp != null) {
            // Remove outstanding callback objects
            btnMoreApp.setOnClickListener(null);
            btnMoreApp = null;
        }

        // removeAllViews empties the error layouts before their fields are set to null.
        if (errorView != null) {
            errorView.removeAllViews();
            errorView = null;
        }

        if (taEerrorView != null) {
            taEerrorView.removeAllViews();
            taEerrorView = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (tagErrorProgressBar != null) {
            tagErrorProgressBar = null;
        }

        if (searchTagText != null) {
            searchTagText = null;
        }

        if (laySearchTag != null) {
            laySearchTag.removeAllViews();
            laySearchTag = null;
        }

        if (laySearchResult != null) {
            laySearchResult.removeAllViews();
            laySearchResult = null;
        }

        if (selectedJsonListObj != null) {
            selectedJsonListObj = null;
        }

        // Cleared rather than set to null: the constructor created these lists once, and the
        // helpers call size() on them without a null check.
        if (sampleJsonList != null) {
            sampleJsonList.clear();
        }

        if (tagList != null) {
            tagList.clear();
        }

        if (viewRight != null) {
            viewRight = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    // --- EVENTS --------------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                if (AppUtils.isContextAlive(activity)) {
                    activity.finish();
                }
                break;
            case R.id.btnMoreApp:
                if (AppUtils.isContextAlive(activity)) {
                    AdLauncher.getInstance().showMoreApps(activity);
                }
                break;
            case R.id.btn_voice:
                try {
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    activityResultLauncherSpeechRecognizer.launch(intent);
                } catch (Throwable t) {
                    if (isAdded()) {
                        String s = getString(R.string.speech_not_supported);
                        if (errorView != null) {
                            AppUtils.showSnackbarWithAnchor(activity, errorView, anchorView, s);
                        }
                    }
                    t.printStackTrace();
                }
                break;
            case R.id.btn_clear:
                if (searchTagText != null) {
                    searchTagText.setText("");
                }
                break;
        }
    }

    /**
     * When AppPrefs isReady is true, the editor opens at once. Otherwise an interstitial is shown
     * with this fragment as its listener, and notLoadedYetGoAhead or onAdClosed then opens the
     * editor. With no live activity, nothing happens.
     */
    public void showItemClickAd() {
        if (AppPrefs.getInstance().isReady()) {
            gotoEditScreen();
        } else {
            if (AppUtils.isContextAlive(activity)) {
                AdManager.getInstance().showInterstitialAd(activity, this, AdPlacement.CARD_CLICK, true);
            }
        }
    }

    @Override
    public void notLoadedYetGoAhead() {
        gotoEditScreen();
    }

    @Override
    public void onAdClosed() {
        gotoEditScreen();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError i) {
    }

    /**
     * Request code checked in onActivityResult for the speech recognizer result.
     */
    private final int REQUEST_SPEECH_RECOGNIZER = 3000;

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires; results go to
     * ResultCallbackDispatcher with code 18.
     */
    ActivityResultLauncher<Intent> activityResultLauncherSpeechRecognizer =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallbackDispatcher(this, 18));

    /**
     * Any result other than RESULT_OK first clears a non-empty search field. For request 3000 with
     * data, only the first recognized phrase is used. Example: ["red poster", "red posters"] sets
     * categoryName to "red poster" and runs the search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            if (searchTagText != null &&
                    !searchTagText.getText().toString().isEmpty()) {
                searchTagText.setText("");
            }
        }
        switch (requestCode) {
            case REQUEST_SPEECH_RECOGNIZER: {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (result != null && result.size() > 0) {
                        String stt = result.get(0);
                        if (!stt.isEmpty()) {
                            categoryName = stt;

                            laySearchResult.setVisibility(View.VISIBLE);
                            laySearchTag.setVisibility(View.GONE);

                            runSearch();

                            if (searchTagText != null) {
                                searchTagText.dismissDropDown();
                            }
                        }
                    }
                }
            }
            break;
        }
    }


    /**
     * The field is cleared before categoryName is set, then runSearch writes the new term back
     * into the field and loads page 1 of matching samples.
     */
    @Override
    public void onSuggestionClick(final String category) {
        if (category != null && !category.isEmpty()) {
            searchTagText.setText(""); // Clearing word selection from edit text
            categoryName = category;
            runSearch();
            if (searchTagText != null) {
                searchTagText.dismissDropDown();
            }
            laySearchResult.setVisibility(View.VISIBLE);
            laySearchTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Returns at once without a live activity. The extras carry the template's orientation, JSON,
     * offline flag, id, sample image, size and both free flags, and any throwable from starting
     * EditActivity is printed and ignored.
     */
    public void gotoEditScreen(int isOffline, int jsonId, String jsonObj, String smplIMG, float
            smplWdt, float smplHght, int is_free, int isSmplFree) {
        try {
            if (!AppUtils.isContextAlive(activity)) {
                return;
            }
            Intent intent = new Intent(activity, EditActivity.class);
            intent.putExtra("orientation", ori_type);
            intent.putExtra("json_obj", jsonObj);
            intent.putExtra("is_offline", isOffline);
            intent.putExtra("json_id", jsonId);
            intent.putExtra("sample_img", smplIMG);
            intent.putExtra("sample_width", smplWdt);
            intent.putExtra("sample_height", smplHght);
            intent.putExtra("is_free", is_free);
            intent.putExtra("sample_free", isSmplFree);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A click at position -1, or with a null or empty title, is ignored; any other click searches
     * for the title and switches to the results layout.
     */
    public void onTagItemClick(final int pos, String title) {
        if (pos != -1 && title != null && !title.isEmpty()) {
            searchTagText.setText(""); // Clearing word selection from edit text
            categoryName = title;
            runSearch();
            if (searchTagText != null) {
                searchTagText.dismissDropDown();
            }
            laySearchResult.setVisibility(View.VISIBLE);
            laySearchTag.setVisibility(View.GONE);
        }
    }
}
