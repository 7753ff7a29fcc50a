/*
 * Shows a grid of background images for one catalog and turns a tapped image into a cropped file
 * that is handed back to the host activity. Once the view exists, requestBackgroundList loads the
 * catalog with the stored session token, or sends a session-token request instead when no token is
 * stored; arrList is the adapter's own list, so filling it fills the grid. A tap is debounced,
 * then either opens a purchase dialog in the parent BackgroundFragment or asks the parent to show
 * an ad. startCrop launches UCrop with the catalog's sample aspect ratio, and onActivityResult
 * returns the crop's URI and orientation before finishing the activity.
 */
package unnamed;

import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.ui.feature_layout.background_image.FeatureLayoutBackgroundActivityLandscape;
import com.ui.feature_layout.background_image.FeatureLayoutBackgroundActivityPortrait;
import com.videoflyermaker.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public class BackgroundListFragment extends BaseFragment4 implements ItemClickListener {

    /**
     * Used only as the anchor view for the snackbar in showBannerAd.
     */
    public LinearLayout adContainer;
    /**
     * Set from baseActivity in onAttach and nulled in releaseResources; the DAOs, network
     * requests, crop launch and result all go through it.
     */
    public Activity activity;
    public EditorCallbacks2 listener;
    public DatabaseUtils dbHelper;
    public TextView progressIndicator;
    public RelativeLayout emptyView;
    public RelativeLayout errorView;
    public ProgressBar errorViewProgressBar;
    public RecyclerView recyclerView;
    /**
     * The handler and runnable form the tap debounce: a tap sets clickPending, and the runnable
     * clears it when posted 500 ms later.
     */
    public Handler handler;
    public Runnable runnable;

    /**
     * Stored on every tap, even one dropped by the debounce; startCrop later refreshes its free
     * flag.
     */
    public CatalogImageItem selectedItem;
    /**
     * Holds the tapped item's compressed image URL, then is replaced by the crop output URI in
     * onActivityResult.
     */
    public String imagePath = "";
    /**
     * The tapped adapter position as a string, for example "3"; this string, not an item ID, is
     * what isFreeItem looks up.
     */
    public String itemPosition = "";
    public boolean clickPending;
    /**
     * Read from the arguments; they set the crop aspect ratio, and a zero in either one makes
     * startCrop do nothing.
     */
    public float sampleWidth, sampleHeight;

    public int catalogId;
    /**
     * Free status of the whole catalog, taken from the "is_free" argument, recomputed in onResume
     * and copied to the adapter.
     */
    public boolean isFree = false;
    /**
     * Copy of the purchased catalog IDs, loaded in onViewCreated; onResume treats the catalog as
     * free when its ID is in this list.
     */
    public ArrayList<Integer> arrFreeCatalogIds;
    public PurchaseDao purchaseDao;

    public StickerAdapter adapter;
    /**
     * Final and shared by reference with adapter.itemList, so clearing it in releaseResources also
     * empties the adapter's data.
     */
    public final ArrayList<CatalogImageItem> arrList = new ArrayList<>();
    /**
     * 1 sends the crop result to the portrait activity; any other value sends it to the landscape
     * activity.
     */
    public int orientation = 1;

    /**
     * Does nothing unless all three views are bound, which holds only between onCreateView and
     * onDestroyView. A non-empty list hides every state view; an empty list shows the empty view,
     * hides the error view and leaves the progress bar's visibility as it was.
     */
    public static void showEmptyViewIfNeeded(BackgroundListFragment backgroundListFragment) {
        if (backgroundListFragment.emptyView == null || backgroundListFragment.errorView == null || backgroundListFragment.errorViewProgressBar == null) {
            return;
        }

        if (backgroundListFragment.arrList != null && backgroundListFragment.arrList.size() != 0) {
            backgroundListFragment.emptyView.setVisibility(View.GONE);
            backgroundListFragment.errorView.setVisibility(View.GONE);
            backgroundListFragment.errorViewProgressBar.setVisibility(View.GONE);
        } else {
            backgroundListFragment.emptyView.setVisibility(View.VISIBLE);
            backgroundListFragment.errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Same guard as showEmptyViewIfNeeded, but an empty list shows the error view instead, and
     * hides both the progress bar and the empty view.
     */
    public static void refreshErrorViews(BackgroundListFragment backgroundListFragment) {
        if (backgroundListFragment.errorView == null || backgroundListFragment.errorViewProgressBar == null || backgroundListFragment.emptyView == null) {
            return;
        }

        if (backgroundListFragment.arrList != null && backgroundListFragment.arrList.size() != 0) {
            backgroundListFragment.errorView.setVisibility(View.GONE);
            backgroundListFragment.emptyView.setVisibility(View.GONE);
            backgroundListFragment.errorViewProgressBar.setVisibility(View.GONE);
        } else {
            backgroundListFragment.errorView.setVisibility(View.VISIBLE);
            backgroundListFragment.errorViewProgressBar.setVisibility(View.GONE);
            backgroundListFragment.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when the free-ID array from preferences holds this exact string. A null or
     * empty array gives false, so every non-free item is locked when the preference is unset.
     */
    public static boolean isFreeItem(String itemId) {
        String[] freeIds = AppPrefs.getInstance().getStickerFreeIds();
        if (freeIds != null && freeIds.length > 0) {
            ArrayList<String> freeIdList = new ArrayList<>();
            Collections.addAll(freeIdList, freeIds);
            if (freeIdList.size() > 0) {
                return freeIdList.contains(itemId);
            }
        }
        return false;
    }

    /**
     * Crops are saved as PNG at quality 100 with free-style cropping enabled; the toolbar, status
     * bar and active controls use the accent colour, and toolbar widgets use the secondary font
     * colour.
     */
    public final UCrop applyCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(this.activity, R.color.color_app_font_secondary));
        return uCrop.withOptions(options);
    }

    /**
     * Runs from both onDestroy and onDetach; the null checks turn the second call into a no-op.
     * The pending debounce callback is removed, and the handler dropped, only when the runnable
     * still exists.
     */
    public final void releaseResources() {

        if (this.activity != null) {
            this.activity = null;
        }
        if (this.dbHelper != null) {
            this.dbHelper = null;
        }
        if (this.purchaseDao != null) {
            this.purchaseDao = null;
        }
        if (this.listener != null) {
            this.listener = null;
        }
        if (this.arrList != null) {
            this.arrList.clear();
        }
        if (this.handler != null) {
            if (this.runnable != null) {
                this.handler.removeCallbacks(this.runnable);
                this.handler = null;
                this.runnable = null;
            }
        }
    }

    /**
     * Requests a session token: the body is empty, and the response and error listeners each keep
     * a reference to this fragment. The request is queued only while the activity is alive and the
     * fragment is added. It is never cached, and it gets one retry with a backoff multiplier of
     * 1.0, so the retry waits the same REQUEST_TIMEOUT.
     */
    public final void fetchCatalog() {

        String url = ApiConstants.SESSION_TOKEN_URL;
        ApiRequest apiRequest = new ApiRequest(
                url,
                "",
                SessionResponse.class,
                null,
                new SessionTokenResponseListener(this),
                new SessionTokenErrorListener(this));
        if (AppUtils.isContextAlive(this.activity) && isAdded()) {
            apiRequest.setShouldCache(false);
            apiRequest.setRetryPolicy(new DefaultRetryPolicy((ApiConstants.REQUEST_TIMEOUT).intValue(), 1, 1.0F));
            RequestQueueHelper.addToRequestQueue(this.activity, apiRequest);
        }
    }

    /**
     * Fetches the catalog's items with the stored session token as a bearer header; the JSON body
     * carries the catalog ID and a 1/0 flag that mirrors the caching preference.
     */
    public final void requestBackgroundList() {

        String url = ApiConstants.CATALOG_ITEMS_URL;
        String token = AppPrefs.getInstance().getSessionToken();
        // A null or empty token skips the list call entirely and falls through to the token
        // request at the end.
        if (token != null && token.length() != 0) {
            CatalogRequest catalogRequest = new CatalogRequest();
            catalogRequest.setCatalogId(this.catalogId);
            catalogRequest.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0);
            Gson gson = new Gson();
            String jsonBody = gson.toJson(catalogRequest, CatalogRequest.class);
            // The progress text is shown before the request is built; nothing in this method hides
            // it again.
            if (this.progressIndicator != null) {
                this.progressIndicator.setVisibility(View.VISIBLE);
            }

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer ".concat(token));
            ApiRequest apiRequest = new ApiRequest(
                    url,
                    jsonBody,
                    StickerListResponse.class,
                    headers,
                    new CatalogResponseListener(this),
                    new FragmentErrorListener2(this));
            if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                // The URL and body are attached as request params, and setShouldCache(true) lets
                // Volley key the response.
                apiRequest.putParam("api_name", url);

                apiRequest.putParam("request_json", jsonBody);
                apiRequest.setShouldCache(true);
                // With caching disabled, Volley's cache entry for this key is soft-invalidated
                // (fullExpire false), so the response is fetched again from the network instead of
                // the stored copy being used as is.
                if (AppPrefs.getInstance().isApiCachingEnabled()) {
                    apiRequest.enableResponseCache();
                } else {
                    MultiTypeHolder.getInstance(this.activity.getApplicationContext()).getRequestQueue().getCache().invalidate(apiRequest.getCacheKey(), false);
                }
                apiRequest.setRetryPolicy(new DefaultRetryPolicy((ApiConstants.REQUEST_TIMEOUT).intValue(), 1, 1.0F));
                RequestQueueHelper.addToRequestQueue(this.activity, apiRequest);
            }
        } else {
            fetchCatalog();
        }
    }

    /**
     * First re-reads the selected item's free flag from preferences and redraws the grid, then
     * opens UCrop on imagePath. The crop is capped at 1024x1024 and fixed to the sample ratio; for
     * example, a 1080x1920 sample gives a 9:16 frame.
     */
    public final void startCrop() {

        if (this.selectedItem != null && this.adapter != null) {
            this.selectedItem.setIsFree(isFreeItem(this.itemPosition) ? 1 : 0);
            this.adapter.notifyDataSetChanged();
        }

        // A zero sample width or height means no aspect ratio is known, so no crop is launched.
        if (this.sampleWidth != 0 && this.sampleHeight != 0) {
            try {

                Uri dataUri;
                // Remote URLs are parsed as web URIs, and any other path is turned into a file URI
                // string first.
                if (this.imagePath.startsWith("https://") || this.imagePath.startsWith("http://")) {

                    dataUri = Uri.parse(AppUtils.withHttpPrefix(imagePath));

                } else {

                    dataUri = Uri.parse(MediaFileUtils.toFileUriString(imagePath));
                }
                // The millisecond timestamp gives each crop its own output file in the app's
                // private files directory.
                File path = new File(this.activity.getFilesDir(), "U_Crop_Image_" + System.currentTimeMillis() + ".png");
                Uri cropImgUri = Uri.fromFile(path);
                if (dataUri != null && cropImgUri != null) {
                    UCrop uCrop = UCrop.of(dataUri, cropImgUri).withMaxResultSize(1024, 1024);
                    uCrop = this.applyCropOptions(uCrop);
                    uCrop.withAspectRatio(this.sampleWidth, this.sampleHeight);
                    // UCrop starts from the activity, so its result arrives through the activity;
                    // onActivityResult here sees it only when the activity passes it on to
                    // fragments.
                    uCrop.start(this.activity);

                }

            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 69 is UCrop's crop request code, -1 is Activity.RESULT_OK, and 96 is UCrop's error
        // result code.
        if (requestCode == 69) {
            if (resultCode == -1) {

                Uri uri = UCrop.getOutput(data);
                if (uri != null) {
                    try {

                        // The output URI is used only when it is non-empty and the activity is
                        // still alive.
                        if (uri.toString().length() > 0 && AppUtils.isContextAlive(this.activity)) {
                            this.imagePath = uri.toString();
                            if (this.imagePath != null && !this.imagePath.trim().isEmpty()) {

                                // Both branches put the same two extras; only the target activity
                                // class depends on orientation.
                                if (this.orientation == 1) {

                                    Intent intent = new Intent(this.activity, FeatureLayoutBackgroundActivityPortrait.class);
                                    intent.putExtra("img_path", this.imagePath);
                                    intent.putExtra("orientation", this.orientation);
                                    // The result is set before finish so that the caller receives
                                    // img_path and orientation.
                                    this.activity.setResult(-1, intent);
                                    this.activity.finish();

                                } else {
                                    Intent intent = new Intent(this.activity, FeatureLayoutBackgroundActivityLandscape.class);
                                    intent.putExtra("img_path", this.imagePath);
                                    intent.putExtra("orientation", this.orientation);
                                    this.activity.setResult(-1, intent);
                                    this.activity.finish();
                                }

                            }
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }

            } else if (resultCode == 96) {

                try {

                    // On a crop error, the snackbar appears only if the error carries a message
                    // and the grid still exists.
                    Throwable throwable = UCrop.getError(data);
                    if (throwable != null && throwable.getMessage() != null) {
                        if (this.recyclerView != null) {

                            AppUtils.showSnackbarText(this.activity, this.recyclerView, this.getString(R.string.err_no_unable_to_connect));
                        }

                        throwable.getMessage();

                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }

        }

    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onAttach(@NonNull Context context) {

        super.onAttach(context);
        // The activity comes from the base fragment's baseActivity, not from the context that was
        // passed in.
        this.activity = this.baseActivity;
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Relies on onAttach having already set activity, which happens before onCreate.
        this.purchaseDao = new PurchaseDao(this.activity);
        this.dbHelper = new DatabaseUtils(this.activity);
        // If arguments exist but lack a key, the Bundle getters return 0 or false; a missing
        // "orientation" therefore replaces the default 1 with 0 and routes crop results to the
        // landscape activity.
        if (this.getArguments() != null) {
            this.catalogId = this.getArguments().getInt("catalog_id");
            this.orientation = this.getArguments().getInt("orientation");
            this.isFree = this.getArguments().getBoolean("is_free");
            this.sampleWidth = this.getArguments().getFloat("sample_width");
            this.sampleHeight = this.getArguments().getFloat("sample_height");
        }

        this.handler = new Handler();

        // Posted 500 ms after each accepted tap to re-open the tap gate.
        this.runnable = () -> this.clickPending = false;
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // The error label is formatted with the app name, so it needs the string resource to
        // contain a format placeholder.
        View view = layoutInflater.inflate(R.layout.feature_layout_background_list_new, viewGroup, false);
        this.recyclerView = view.findViewById(R.id.listAllBg);
        this.progressIndicator = view.findViewById(R.id.txtProgressIndicator);
        this.errorView = view.findViewById(R.id.errorView);
        this.emptyView = view.findViewById(R.id.emptyView);
        this.errorViewProgressBar = view.findViewById(R.id.errorProgressBar);
        ((TextView) view.findViewById(R.id.labelError)).setText(String.format(this.getString(R.string.err_error_list), this.getString(com.karumi.dexter.R.string.app_name)));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.releaseResources();
    }

    @Override
    public final void onDestroyView() {

        // Drops every view reference and unhooks the adapter and its listener, so that the static
        // state helpers do nothing after the view is gone.
        super.onDestroyView();
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.adapter != null) {
            this.adapter.listener = null;
            this.adapter = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }

        if (this.errorView != null) {
            this.errorView.setOnClickListener(null);
            this.errorView = null;
        }
        if (this.errorViewProgressBar != null) {
            this.errorViewProgressBar = null;
        }
        if (this.progressIndicator != null) {
            this.progressIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.releaseResources();
    }

    @Override
    public final void onItemChecked(int position, Boolean isSelected) {
    }

    @Override
    public final void onItemClick(int position, String s) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResume() {
        super.onResume();
        // Starts from free and becomes locked only when the stored flag is false, preferences are
        // not ready, and either no purchase DAO exists or this catalog's ID is missing from the
        // purchased list. For example, with isFree false, preferences not ready and catalog 12 in
        // arrFreeCatalogIds, the result is true.
        boolean isFree = true;
        int catalogId = this.catalogId;
        if (!this.isFree && !AppPrefs.getInstance().isReady()) {
            if (this.purchaseDao != null) {
                if (this.arrFreeCatalogIds == null || this.arrFreeCatalogIds.size() <= 0 || !this.arrFreeCatalogIds.contains(catalogId)) {
                    isFree = false;
                }
            } else {
                isFree = false;
            }
        }

        // A catalog that is already free stays free, because the check above runs only while
        // this.isFree is false.
        if (isFree != this.isFree) {
            this.isFree = isFree;
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // Writing back into the arguments lets a re-created fragment start with the
                // updated flag.
                bundle.putBoolean("is_free", this.isFree);
            }

            if (this.adapter != null) {
                this.adapter.isFree = this.isFree;
                // The adapter keeps its own copy of the flag, so it has to be updated and redrawn
                // here.
                this.adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {

        super.onViewCreated(view, bundle);

        // Taps on the error view go to a shared dispatcher with action 7.
        this.errorView.setOnClickListener(new ClickDispatcher3(this, 7));
        // Tablets use 5 columns, phones in portrait (configuration orientation 1) use 3, and
        // phones in landscape use 5; the 1 passed to GridLayoutManager selects vertical scrolling.
        boolean isTablet = this.getResources().getBoolean(R.bool.isTablet);

        GridLayoutManager gridLayoutManager = null;
        if (isTablet) {
            if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(activity, 5, 1, false);
            }
        } else if (this.getResources().getConfiguration().orientation == 1) {

            if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(activity, 3, 1, false);
            }

        } else {
            if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(activity, 5, 1, false);
            }

        }

        // No layout manager is set if the activity was not alive or the fragment was not added.
        if (gridLayoutManager != null) {
            this.recyclerView.setLayoutManager(gridLayoutManager);
        }

        Activity context = this.activity;
        ImageLoader imageLoader = new ImageLoader(context.getApplicationContext());
        // The adapter gets arrList itself rather than a copy, so later changes to arrList reach
        // the adapter without a new adapter.
        ArrayList arrayList = this.arrList;
        StickerAdapter adapter = new StickerAdapter();
        adapter.itemList = new ArrayList();
        adapter.itemHeight = (float) 0;
        adapter.itemWidth = (float) 0;
        adapter.imageLoader = imageLoader;
        adapter.itemList.clear();
        adapter.itemList = arrayList;
        arrayList.size();
        // Cell width comes from screen size, a per-mode value (48 or 32) and the column count; a
        // zero screen width leaves the width at 0.
        if (AppUtils.isContextAlive(context)) {
            float width = DebugLog.getScreenWidth(context);
            float height = DebugLog.getScreenHeight(context);

            if (isTablet) {
                if (width > 0) {
                    adapter.itemWidth = CrashReporter.calculateItemSize(48.0f, height, width, 5.0f);
                }
            } else if (context.getResources().getConfiguration().orientation == 1) {
                if (width > 0) {
                    adapter.itemWidth = CrashReporter.calculateItemSize(32.0f, height, width, 3.0f);
                }
            } else if (width > 0) {
                adapter.itemWidth = CrashReporter.calculateItemSize(48.0f, height, width, 5.0f);
            }

            // Height equals width, so cells are square.
            adapter.itemHeight = adapter.itemWidth;

        }

        adapter.isFree = this.isFree;
        adapter.listener = this;
        this.adapter = adapter;

        this.recyclerView.setAdapter(this.adapter);

        // The request is sent only after the adapter is attached, so results have a grid to land
        // in.
        this.requestBackgroundList();
        if (this.purchaseDao != null) {
            this.purchaseDao.getClass();
            // Loaded here so that the list exists when onResume runs after onViewCreated.
            ArrayList<Integer> list = PurchaseDao.getPurchasedCatalogIds();
            this.arrFreeCatalogIds = new ArrayList<>(list);
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
    }

    /**
     * Shows the message as a snackbar anchored to adContainer, but only while the activity is
     * alive, the fragment is added and marked visible, and the grid exists.
     */
    public final void showBannerAd(String message) {

        if (AppUtils.isContextAlive(this.activity) && this.isAdded() && this.getUserVisibleHint()) {
            if (this.recyclerView != null) {
                AppUtils.showSnackbarWithAnchor(this.activity, this.recyclerView, this.adContainer, message);
            }
        }
    }

    /**
     * Accepts at most one tap per 500 ms. A tap on a locked catalog whose position string is not
     * in the free IDs opens the parent's purchase dialog; any other tap asks the parent to show
     * its item-click ad.
     */
    @Override
    public final void onItemClick(int position, Object obj) {
        this.selectedItem = (CatalogImageItem) obj;
        if (!this.clickPending && this.selectedItem != null) {

            this.clickPending = true;
            if (this.handler != null) {
                if (this.runnable != null) {
                    this.handler.postDelayed(this.runnable, 500);
                }
            }

            this.imagePath = this.selectedItem.getCompressedImg();
            this.itemPosition = String.valueOf(position);
            // Both the catalog flag and the per-position check must fail for the item to be
            // treated as locked.
            if (!this.isFree && !isFreeItem(this.itemPosition)) {
                BackgroundFragment fragment = (BackgroundFragment) this.getParentFragment();
                if (fragment != null) {
                    try {

                        // Skips building a new dialog while the parent's dialog is still showing,
                        // so repeated taps do not stack dialogs.
                        if (fragment.progressDialog == null || !fragment.progressDialog.isShowing()) {
                            @SuppressLint("InflateParams") View view =
                                    LayoutInflater.from(fragment.activity).inflate(R.layout.dialog_sticker_purchase, null);
                            RelativeLayout btnWatchVideo = view.findViewById(R.id.btnWatchVideo);
                            LinearLayout btnPurchase = view.findViewById(R.id.btnPurchase);
                            ImageView btnClose = view.findViewById(R.id.btnClose);
                            TextView txtTitle = view.findViewById(R.id.txtTitle);
                            ProgressBar progressBartAd = view.findViewById(R.id.bannerProgressBar);
                            fragment.loadingView = view.findViewById(R.id.progressRewardRetry);
                            ImageView imgWallpaper = view.findViewById(R.id.imgWallpaper);
                            TextView textViewTitle = view.findViewById(R.id.textViewTitle);
                            TextView txtTerms = view.findViewById(R.id.txtTerms);
                            txtTitle.setText(fragment.getString(R.string.terms_n_title_background_image));
                            textViewTitle.setText(fragment.getString(R.string.unlimited_backgrounds_image));
                            String terms = fragment.getString(R.string.terms_n_cond_background_image);
                            SpannableString spannableString = new SpannableString(terms);
                            // If either phrase is missing from the terms text, or "*Note:" starts
                            // beyond index 6, setSpan throws and the catch shows the plain text
                            // instead.
                            if (spannableString.length() > 0) {

                                try {

                                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), terms.indexOf("*Note:"), 6, 0);
                                    // The accent span covers the 12 characters of "1 Background"
                                    // wherever that phrase starts.
                                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.activity, R.color.colorAccent)), terms.indexOf("1 Background"), terms.indexOf("1 Background") + 12, 0);
                                    txtTerms.setText(spannableString);

                                } catch (Exception e) {
                                    txtTerms.setText(terms);
                                    e.printStackTrace();
                                }
                            } else {
                                txtTerms.setText(terms);
                            }
                            AlertDialog.Builder AlertDialogBuilder = new AlertDialog.Builder(fragment.activity);
                            AlertDialogBuilder.setView(view);
                            // The dialog is stored on the parent before show, so the isShowing
                            // check above sees it on the next tap.
                            fragment.progressDialog = AlertDialogBuilder.create();
                            if (AppUtils.isContextAlive(fragment.activity)) {
                                fragment.progressDialog.show();
                            }
                            // A transparent window background lets the inflated layout's own shape
                            // show, and outside taps do not dismiss the dialog.
                            if (fragment.progressDialog.getWindow() != null) {
                                fragment.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            fragment.progressDialog.setCanceledOnTouchOutside(false);
                            // Close and purchase share one listener class with actions 0 and 1;
                            // the watch-video listener also gets the close button.
                            btnClose.setOnClickListener(new DialogClickListener2(fragment, 0));
                            btnPurchase.setOnClickListener(new DialogClickListener2(fragment, 1));
                            btnWatchVideo.setOnClickListener(new ClickDispatcher2(4, fragment, btnClose));
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Free items skip the dialog, and the parent decides whether to show its
                // item-click ad.
                BackgroundFragment fragment = (BackgroundFragment) this.getParentFragment();
                if (fragment != null) {
                    fragment.showItemClickAd();
                }
            }
        }
    }
}
