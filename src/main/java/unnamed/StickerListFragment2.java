/*
 * A fragment that shows one catalog's stickers in a grid, loads them from a web API, and reacts
 * when the user picks one. onCreate reads the catalog id, orientation, free flag and sticker type
 * from the arguments. onViewCreated takes the free catalog ids from the StickerCategoryFragment,
 * builds the grid and adapter over stickerItems, and starts fetchStickerList. When no session
 * token is stored, fetchStickerCatalogs asks for a session token instead; the listener objects
 * built with this fragment handle each reply, and the static updateEmptyView and updateErrorView
 * switch the overlay views. A click on a locked sticker opens a purchase dialog on the parent
 * fragment; otherwise the category fragment is refreshed or an interstitial ad is shown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.ui.fragment.sticker.new_ui.StickerActivityLandscape;
import com.ui.fragment.sticker.new_ui.StickerActivityPortrait;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Acts as the adapter's ItemClickListener; only the (position, path) onItemClick overload does any
 * work, and the other three overloads are empty.
 */
public class StickerListFragment2 extends BaseFragment4 implements ItemClickListener {


    public RecyclerView recyclerView;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar progressBar;
    /**
     * Path of the last clicked sticker, empty until a click; returnSelectedSticker sends a result
     * only when this is non-blank.
     */
    public String imagePath = "";
    public LinearLayout adContainer;
    public TextView progressText;
    /**
     * Final list passed to the adapter in onViewCreated; the empty and error helpers decide what
     * to show from its size.
     */
    public final ArrayList<CatalogImageItem> stickerItems = new ArrayList<>();

    public int catalogId;
    /**
     * Starts at 1, the value of Configuration.ORIENTATION_PORTRAIT; an argument bundle that lacks
     * the key gives 0. returnSelectedSticker uses it to choose the result activity.
     */
    public int orientation = 1;
    public Activity activity;
    /**
     * onCreate sets it from the arguments, and onResume only ever sets it to true, never back to
     * false.
     */
    public boolean isFree = false;
    public StickerAdapter adapter;
    /**
     * Holds the clicked position as decimal text, e.g. position 7 gives "7", which is matched
     * against the stored unlocked ids.
     */
    public String selectedStickerId = "";
    public Handler handler;
    /**
     * Posted 500 ms after an accepted click; both teardown callbacks remove it and null it
     * together with the handler.
     */
    public ClickUnlockTask delayedTask;
    /**
     * Once true, further clicks return at once; this class only ever sets it to true.
     */
    public boolean itemClickPending;
    /**
     * Catalog ids that count as free; after onViewCreated it is never null.
     */
    public ArrayList<Integer> freeIds;
    /**
     * Read from the arguments; the purchase dialog reads the parent fragment's logoStickerType,
     * not this field.
     */
    public int logoStickerType;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Takes the host from baseActivity after super.onAttach has run; the rest of the class
        // uses it as its Context.
        activity = baseActivity;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so activity is already set here.
        Context context = activity;
        context.getContentResolver();
        new DatabaseUtils().contentResolver = context.getContentResolver();
        new DatabaseUtils(activity);
        // A no-argument Handler binds to the current thread's looper, here the main thread, so the
        // delayed task runs there.
        handler = new Handler();
        delayedTask = new ClickUnlockTask(this, 8);

        // Without arguments the defaults stay: catalogId 0, orientation 1, isFree false,
        // logoStickerType 0.
        Bundle bundle = getArguments();

        if (bundle != null) {
            catalogId = bundle.getInt("catalog_id");
            orientation = bundle.getInt("orientation");
            isFree = bundle.getBoolean("is_free");
            logoStickerType = bundle.getInt("logo_sticker_type");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_list_new, container, false);

        recyclerView = view.findViewById(R.id.listAllBg);
        progressText = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        progressBar = view.findViewById(R.id.errorProgressBar);
        TextView labelError = view.findViewById(R.id.labelError);
        // Fills the format placeholder of the error message with the app name string.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));

        return view;
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looks up the StickerCategoryFragment registered under its class name; a dead host, a
        // missing fragment, or a null or empty tabCatalogs all fall back to an empty list.
        if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(StickerCategoryFragment.class.getName());
            if (fragment != null && fragment instanceof StickerCategoryFragment) {
                StickerCategoryFragment categoryFragment = (StickerCategoryFragment) fragment;
                freeIds = categoryFragment.tabCatalogs;
                if (null == freeIds || freeIds.size() <= 0)
                    freeIds = new ArrayList<>();
            } else
                freeIds = new ArrayList<>();
        } else
            freeIds = new ArrayList<>();

        // A tap on the error view goes through ClickDispatcher with code 22.
        errorView.setOnClickListener(new ClickDispatcher(this, 22));
        // Column count is 5 on tablets, 3 on phones in portrait, and 5 on phones in landscape; the
        // 1 is RecyclerView.VERTICAL and false turns off reverse layout.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        GridLayoutManager layoutManager;
        if (isTablet) {
            if (AppUtils.isContextAlive(activity) && isAdded())
                layoutManager = new GridLayoutManager(activity, 5, 1, false);
            else
                layoutManager = null;
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (AppUtils.isContextAlive(activity) && isAdded())
                    layoutManager = new GridLayoutManager(activity, 3, 1, false);
                else
                    layoutManager = null;
            } else {
                if (AppUtils.isContextAlive(activity) && isAdded())
                    layoutManager = new GridLayoutManager(activity, 5, 1, false);
                else
                    layoutManager = null;
            }
        }

        // When the host is gone no layout manager is set, and a RecyclerView lays out nothing
        // without one.
        if (layoutManager != null)
            recyclerView.setLayoutManager(layoutManager);
        adapter = new StickerAdapter(activity, new ImageLoader(activity.getApplicationContext()), stickerItems, isTablet);
        adapter.clickListener = this;
        recyclerView.setAdapter(adapter);

        // The load runs each time a view is created, so a recreated view fetches again.
        fetchStickerList();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The catalog counts as free when it already is, when AppPrefs reports isReady, or when
        // freeIds contains catalogId. Example: with isFree false, isReady false and freeIds [4,
        // 9], catalogId 9 makes it free, while catalogId 5 leaves everything unchanged.
        boolean isCurrentlyFree = isFree;
        int currentCatalogId = catalogId;
        boolean shouldBeFree = true;
        if (!isCurrentlyFree && !AppPrefs.getInstance().isReady()) {
            ArrayList<Integer> ids = freeIds;
            if (null == ids || ids.size() <= 0 || !freeIds.contains(currentCatalogId))
                shouldBeFree = false;
        }

        if (shouldBeFree) {
            isFree = shouldBeFree;

            // Writes the flag back into the arguments so that onCreate reads the new value if the
            // fragment is recreated.
            Bundle bundle = getArguments();
            if (null != bundle)
                bundle.putBoolean("is_free", isFree);

            // Copies the flag into the adapter and redraws every cell with it.
            if (null != adapter) {
                adapter.isFree = isFree;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public final void showAdBanner(String placementId) {

        // Shows the snackbar only while the host is alive, the fragment is added and visible to
        // the user, and a RecyclerView exists.
        if (AppUtils.isContextAlive(activity) && isAdded() && getUserVisibleHint() && null != recyclerView)
            AppUtils.showSnackbarWithAnchor(activity, recyclerView, adContainer, placementId);
    }

    /**
     * Sends the catalog request with a bearer token. With no stored token it calls
     * fetchStickerCatalogs instead and returns without sending anything.
     */
    public final void fetchStickerList() {

        String url = ApiConstants.CATALOG_STICKERS_URL;

        String token = AppPrefs.getInstance().getSessionToken();
        if (null == token || token.length() == 0) {
            fetchStickerCatalogs();
            return;
        }

        // The JSON body carries the catalog id and a cache flag of 1 or 0 taken from the API
        // caching preference.
        CatalogRequest requestModel = new CatalogRequest();
        requestModel.setCatalogId(catalogId);
        requestModel.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0);
        Gson gson = new Gson();
        String requestJson = gson.toJson(requestModel, CatalogRequest.class);

        // The progress text is shown before the request is checked for queueing.
        progressText.setVisibility(View.VISIBLE);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);

        ApiRequest request = new ApiRequest(url, requestJson, StickerListResponse.class, headers,
                new StickerListResponseListener(this),
                new StickerListErrorListener(this));

        // A request built while the host is gone or the fragment is not added is dropped, and
        // progressText stays visible.
        if (!AppUtils.isContextAlive(activity) || !isAdded())
            return;

        request.addParam("api_name", url);
        request.addParam("request_json", requestJson);

        request.setShouldCache(true);

        // When API caching is enabled, fetchFromNetwork is called. Otherwise the cached entry
        // under this request's key is soft-invalidated: false keeps the entry but marks it for
        // refresh.
        if (AppPrefs.getInstance().isApiCachingEnabled())
            request.fetchFromNetwork();
        else
            MultiTypeHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);

        // Uses the timeout from ApiConstants with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.REQUEST_TIMEOUT.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueHelper.addToQueue(activity, request);
    }

    /**
     * Sends an empty JSON object to the session token URL with no headers and no caching; the
     * session token listeners receive the reply.
     */
    public final void fetchStickerCatalogs() {

        String url = ApiConstants.SESSION_TOKEN_URL;

        ApiRequest request = new ApiRequest(url, "{}", SessionResponse.class, null,
                new SessionTokenResponseListener(this),
                new SessionTokenErrorListener(this));

        if (!AppUtils.isContextAlive(activity) || !isAdded())
            return;

        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.REQUEST_TIMEOUT.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueHelper.addToQueue(activity, request);
    }

    /**
     * Static so that the response listeners can call it with the fragment. With no items it shows
     * the empty view and hides the error view but leaves the progress bar as it is; with items it
     * hides all three views.
     */
    public static void updateEmptyView(StickerListFragment2 listFragment) {

        if (listFragment.stickerItems == null || listFragment.stickerItems.size() == 0) {
            listFragment.emptyView.setVisibility(View.VISIBLE);
            listFragment.errorView.setVisibility(View.GONE);
        } else {
            listFragment.emptyView.setVisibility(View.GONE);
            listFragment.errorView.setVisibility(View.GONE);
            listFragment.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * With no items it shows the error view and hides the progress bar and the empty view; with
     * items it hides all three.
     */
    public static void updateErrorView(StickerListFragment2 listFragment) {

        if (listFragment.stickerItems == null || listFragment.stickerItems.size() == 0) {
            listFragment.errorView.setVisibility(View.VISIBLE);
            listFragment.progressBar.setVisibility(View.GONE);
            listFragment.emptyView.setVisibility(View.GONE);
        } else {
            listFragment.errorView.setVisibility(View.GONE);
            listFragment.emptyView.setVisibility(View.GONE);
            listFragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
    }


    @Override
    public final void onItemChecked(int position, Boolean checked) {

    }

    /**
     * Sends the picked path and the orientation back to the calling activity as RESULT_OK and
     * finishes it. The intent targets the portrait sticker activity when orientation is 1 and the
     * landscape one otherwise. A null or blank path does nothing.
     */
    public final void returnSelectedSticker() {
        if (AppUtils.isContextAlive(activity) && null != imagePath && !imagePath.trim().isEmpty()) {
            Intent intent;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                intent = new Intent(activity, StickerActivityPortrait.class);
                intent.putExtra("img_path", imagePath);
                intent.putExtra("orientation", orientation);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                intent = new Intent(activity, StickerActivityLandscape.class);
                intent.putExtra("img_path", imagePath);
                intent.putExtra("orientation", orientation);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Detaches the adapter and cancels the pending task. onDestroyView repeats these steps,
        // and the nulled fields make the second run skip both blocks.
        if (this.adapter != null && this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }

        // With the handler nulled, later clicks no longer schedule delayedTask.
        if (this.handler != null && this.delayedTask != null) {
            this.handler.removeCallbacks(this.delayedTask);
            this.handler = null;
            this.delayedTask = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Same teardown as onDetach; whichever of the two runs first does the work.
        if (this.adapter != null && this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }

        if (this.handler != null && this.delayedTask != null) {
            this.handler.removeCallbacks(this.delayedTask);
            this.handler = null;
            this.delayedTask = null;
        }
    }

    /**
     * True only when id is in the stored free-id array; a null or empty array gives false.
     * Example: stored ["3","7"] with id "7" gives true.
     */
    public static boolean isStickerUnlocked(String id) {
        String[] ids = AppPrefs.getInstance().getStickerFreeIds();
        if (null != ids && ids.length > 0) {
            ArrayList<String> strings = new ArrayList<>();
            Collections.addAll(strings, ids);
            if (strings.size() > 0)
                return strings.contains(id);
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, String path) {
        // Accepts only one click while itemClickPending is true, and schedules delayedTask 500 ms
        // later.
        if (itemClickPending)
            return;
        itemClickPending = true;

        if (handler != null && delayedTask != null)
            handler.postDelayed(delayedTask, 500);

        // Path and id are stored before the lock check, so returnSelectedSticker uses this pick.
        imagePath = path;
        selectedStickerId = String.valueOf(position);
        // Locked means the catalog is not free and the id is not among the stored unlocked ids.
        if (!isFree && !isStickerUnlocked(selectedStickerId)) {
            StickerCategoryFragment parent = (StickerCategoryFragment) getParentFragment();
            if (null != parent)
                try {
                    Dialog dialog = parent.progressDialog;
                    // A dialog is built only when the parent has none, or has one that is not
                    // showing.
                    if ((null == dialog || !dialog.isShowing()) && AppUtils.isContextAlive(parent.activity)) {
                        View dialogView = LayoutInflater.from(parent.activity).inflate(R.layout.dialog_sticker_purchase, null);
                        RelativeLayout btnWatchVideo = dialogView.findViewById(R.id.btnWatchVideo);
                        LinearLayout btnPurchase = dialogView.findViewById(R.id.btnPurchase);
                        ImageView btnClose = dialogView.findViewById(R.id.btnClose);
                        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
                        TextView textViewTitle = dialogView.findViewById(R.id.textViewTitle);
                        ProgressBar bannerProgressBar = dialogView.findViewById(R.id.bannerProgressBar);
                        // Hands the reward retry progress bar to the parent so the parent's
                        // handlers can reach it.
                        parent.progressBar = dialogView.findViewById(R.id.progressRewardRetry);
                        ImageView imgWallpaper = dialogView.findViewById(R.id.imgWallpaper);
                        TextView txtTerms = dialogView.findViewById(R.id.txtTerms);
                        String terms = parent.getString(R.string.terms_n_cond_graphic);
                        // Type 2 selects the shape texts and type 3 the text-art texts. Every
                        // other value keeps the graphic terms and "1 graphic", but only type 1
                        // also sets the two titles.
                        int stickerType = parent.logoStickerType;
                        // Part of the terms text shown in the accent colour
                        String highlight = "1 graphic";
                        if (stickerType == 1) {
                            textViewTitle.setText(parent.getString(R.string.unlimited_graphics));
                            txtTitle.setText(parent.getString(R.string.terms_n_title_graphic));
                            terms = parent.getString(R.string.terms_n_cond_graphic);
                        } else if (stickerType == 2) {
                            textViewTitle.setText(parent.getString(R.string.unlimited_shapes));
                            txtTitle.setText(parent.getString(R.string.terms_n_title_shape));
                            terms = parent.getString(R.string.terms_n_cond_shape);
                            highlight = "1 shape";
                        } else if (stickerType == 3) {
                            textViewTitle.setText(parent.getString(R.string.unlimited_textarts));
                            txtTitle.setText(parent.getString(R.string.terms_n_title_textart));
                            terms = parent.getString(R.string.terms_n_cond_textart);
                            highlight = "1 text art";
                        }

                        SpannableString spannable = new SpannableString(terms);
                        if (spannable.length() > 0) {
                            try {
                                // indexOf returns -1 when a phrase is absent, which makes setSpan
                                // throw, and the catch then shows the plain terms. For type 2 the
                                // accent span starts at "1 shape" and covers its 7 characters.
                                spannable.setSpan(new ForegroundColorSpan(Color.RED), terms.indexOf("*Note:"), 6, 0);
                                spannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(parent.activity, R.color.colorAccent)),
                                        terms.indexOf(highlight), terms.indexOf(highlight) + highlight.length(), 0);
                                txtTerms.setText(spannable);
                            } catch (Exception e) {
                                txtTerms.setText(terms);
                                e.printStackTrace();
                            }
                        } else {
                            txtTerms.setText(terms);
                        }

                        // The new dialog is stored on the parent and then shown. Its window gets a
                        // transparent background so only the inflated layout is visible, and
                        // touches outside it do not close it.
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(parent.activity);
                        builder.setView(dialogView);
                        (parent.progressDialog = builder.create()).show();
                        if (parent.progressDialog.getWindow() != null)
                            parent.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        parent.progressDialog.setCanceledOnTouchOutside(false);
                        // Close and purchase share one listener class, told apart by 0 and 1;
                        // watch-video gets code 26 and the close button.
                        btnClose.setOnClickListener(new PurchaseDialogClickListener(parent, 0));
                        btnPurchase.setOnClickListener(new PurchaseDialogClickListener(parent, 1));
                        btnWatchVideo.setOnClickListener(new ClickDispatcher2(26, parent, btnClose));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
        } else {
            // For a free or unlocked sticker, the category fragment is refreshed when AppPrefs
            // reports isReady; otherwise an interstitial ad is shown at the INSIDE_EDITOR
            // placement, with the category fragment passed along.
            if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                Fragment fragment = fm.findFragmentByTag(StickerCategoryFragment.class.getName());
                if (null != fragment && fragment instanceof StickerCategoryFragment) {
                    StickerCategoryFragment storeFragment = (StickerCategoryFragment) fragment;
                    if (AppPrefs.getInstance().isReady())
                        storeFragment.refreshCurrentFragment();
                    else if (AppUtils.isContextAlive(storeFragment.activity))
                        AdManager.getInstance().showInterstitialAd(storeFragment.activity, storeFragment, AdPlacement.INSIDE_EDITOR, false);
                }
            }
        }
    }

    @Override
    public final void onItemClick(int position, Object item) {
    }
}
