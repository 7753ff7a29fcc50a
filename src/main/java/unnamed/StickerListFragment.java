/*
 * Shows one sticker catalog as a grid and lets the user pick a sticker or unlock it. onCreate
 * reads the catalog id, orientation, free flag and sticker type from the arguments; onViewCreated
 * builds the grid and adapter over the shared stickerItems list, then fetchStickerList requests
 * the catalog's stickers, falling back to fetchStickerCatalog when there is no session token. A
 * tap on a free or purchased sticker goes to the StickerFragment found by tag, while any other tap
 * opens the parent StickerFragment's purchase dialog. onResume can only widen isFree, and
 * onDestroyView and onDetach undo the view and handler setup.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.ui.feature_layout.sticker_image.FeatureLayoutStickerActivityLandscape;
import com.ui.feature_layout.sticker_image.FeatureLayoutStickerActivityPortrait;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StickerListFragment extends BaseFragment4 implements ItemClickListener {

    /**
     * Read from the arguments in onCreate; sent in the list request and looked up in catalogIds by
     * onResume.
     */
    public int catalogId;
    public Activity activity;
    public StickerAdapter adapter;
    public TextView progressIndicator;
    /**
     * Set by a sticker tap and read by finishWithSelection, which does nothing while it is blank.
     */
    public String selectedImagePath = "";
    public LinearLayout footerLayout;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;
    public RecyclerView recyclerView;
    /**
     * Final, so the adapter and the empty/error toggles always see the same list object.
     */
    public final ArrayList stickerItems = new ArrayList<>();
    /**
     * 1 routes finishWithSelection to the portrait activity and any other value to the landscape
     * one; a bundle without the key sets it to 0.
     */
    public int orientation = 1;
    /**
     * Read from the arguments here, but the purchase dialog switches on the parent
     * StickerFragment's field of the same name.
     */
    public int logoStickerType;
    /**
     * True skips the purchase check on tap; onResume only ever sets it to true.
     */
    public boolean isFree = false;
    /**
     * After onViewCreated this is never null: it is the StickerFragment's freeCatalogIds or a new
     * empty list.
     */
    public ArrayList catalogIds;

    public Handler handler;
    public DispatchRunnable delayedRunnable;
    /**
     * While set, taps are ignored; within this class only onDestroyView clears it.
     */
    public boolean itemClickLocked;

    public StickerListFragment() {
    }

    /**
     * The tapped position as a string, compared against the stored free ids by isStickerPurchased.
     */
    public String selectedId = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onCreate calls methods on activity, so it must be non-null by then; the fragment
        // lifecycle runs onAttach before onCreate.
        activity = baseActivity;
    }

    public static void toggleEmptyView(StickerListFragment stickerListFragment) {
        // An empty list shows the empty view; the error progress bar is left as it is in that
        // case.
        if (stickerListFragment.stickerItems == null || stickerListFragment.stickerItems.size() == 0) {
            stickerListFragment.emptyView.setVisibility(View.VISIBLE);
            stickerListFragment.errorView.setVisibility(View.GONE);
        } else {
            stickerListFragment.emptyView.setVisibility(View.GONE);
            stickerListFragment.errorView.setVisibility(View.GONE);
            stickerListFragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    public static void toggleErrorView(StickerListFragment stickerListFragment) {
        // An empty list shows the error view and hides the progress bar; existing items keep the
        // grid with every overlay hidden.
        if (stickerListFragment.stickerItems == null || stickerListFragment.stickerItems.size() == 0) {
            stickerListFragment.errorView.setVisibility(View.VISIBLE);
            stickerListFragment.errorProgressBar.setVisibility(View.GONE);
            stickerListFragment.emptyView.setVisibility(View.GONE);
        } else {
            stickerListFragment.errorView.setVisibility(View.GONE);
            stickerListFragment.emptyView.setVisibility(View.GONE);
            stickerListFragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity.getContentResolver();
        new DatabaseUtils().contentResolver = activity.getContentResolver();
        new DatabaseUtils(activity);
        // Handler and runnable are created once here and reused by every tap to schedule the
        // delayed callback.
        handler = new Handler();
        delayedRunnable = new DispatchRunnable(this, 27);
        Bundle bundle = getArguments();
        // Without arguments the defaults stay: catalog 0, orientation 1, not free, sticker type 0.
        if (bundle != null) {
            this.catalogId = bundle.getInt("catalog_id");
            this.orientation = bundle.getInt("orientation");
            this.isFree = bundle.getBoolean("is_free");
            this.logoStickerType = bundle.getInt("logo_sticker_type");
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.sticker_list_new, viewGroup, false);
        recyclerView = inflate.findViewById(R.id.listAllBg);
        progressIndicator = inflate.findViewById(R.id.txtProgressIndicator);
        errorView = inflate.findViewById(R.id.errorView);
        emptyView = inflate.findViewById(R.id.emptyView);
        errorProgressBar = inflate.findViewById(R.id.errorProgressBar);
        TextView label_error = inflate.findViewById(R.id.labelError);
        // The error message template takes the app name as its format argument.
        label_error.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        return inflate;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // freeCatalogIds is read once here; later reassignment of that field is not seen, though
        // the same list object is shared when it is non-empty.
        if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(StickerFragment.class.getName());
            if (fragment != null && (fragment instanceof StickerFragment)) {
                catalogIds = ((StickerFragment) fragment).freeCatalogIds;
                if (catalogIds == null || catalogIds.size() <= 0) {
                    catalogIds = new ArrayList();
                }
            } else {
                catalogIds = new ArrayList();
            }
        } else {
            catalogIds = new ArrayList();
        }
        errorView.setOnClickListener(new ClickDispatcher3(this, 8));

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        GridLayoutManager gridLayoutManager = null;

        // Columns: 3 on a portrait phone, 5 on a landscape phone or any tablet; orientation 1 in
        // the constructor is vertical scrolling.
        if (!isTablet) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(activity, 3, 1, false);
                }
            } else {
                if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(activity, 5, 1, false);
                }
            }
        } else {
            if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(activity, 5, 1, false);
            }
        }

        // If the activity was gone or the fragment not added, no layout manager is set.
        if (gridLayoutManager != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        adapter = new StickerAdapter(this.activity, new ImageLoader(this.activity.getApplicationContext()), this.stickerItems, isTablet);
        // Registered as the adapter's listener so its taps reach the onItemClick overloads here.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        // Fetched only after the adapter is attached, so results have a grid to show in.
        fetchStickerList();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemClick(int position, Object object) {

    }

    @Override
    public void onItemClick(int pos, String path) {
        // Set before any branch, so both free and paid taps block further taps until cleared.
        if (itemClickLocked) {
            return;
        }
        itemClickLocked = true;
        if (handler != null) {
            if (delayedRunnable != null) {
                // The runnable is posted 500 ms after the tap; if handler was nulled by onDetach,
                // nothing is scheduled.
                handler.postDelayed(delayedRunnable, 500L);
            }
        }
        // Example: tapping position 4 stores "4", which counts as unlocked only if the stored free
        // ids include "4" or isFree is set.
        selectedImagePath = path;
        selectedId = String.valueOf(pos);
        if (isFree || isStickerPurchased(selectedId)) {
            if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                Fragment fragment;
                fragment = getActivity().getSupportFragmentManager().findFragmentByTag(StickerFragment.class.getName());
                if (fragment != null && (fragment instanceof StickerFragment)) {
                    StickerFragment stickerFragment = (StickerFragment) fragment;
                    // When AppPrefs reports ready, the parent page is refreshed and no ad is
                    // shown.
                    if (AppPrefs.getInstance().isReady()) {
                        stickerFragment.refreshCurrentPage();
                        return;
                    }

                    // Otherwise an interstitial ad is requested for the in-editor placement, with
                    // the StickerFragment as the second argument.
                    if (AppUtils.isContextAlive(stickerFragment.activity)) {
                        AdManager.getInstance().showInterstitialAd(stickerFragment.activity,
                                stickerFragment, AdPlacement.INSIDE_EDITOR, false);
                    }
                }
            }
        } else {
            // Unlike the free branch, this branch takes the parent fragment rather than looking up
            // the tag.
            StickerFragment stickerFragment = (StickerFragment) getParentFragment();
            if (stickerFragment != null) {
                try {
                    // At most one purchase dialog: nothing happens while the parent's dialog is
                    // showing.
                    if (stickerFragment.progressDialog == null || !stickerFragment.progressDialog.isShowing()) {
                        if (AppUtils.isContextAlive(stickerFragment.activity)) {
                            View v = LayoutInflater.from(stickerFragment.activity).inflate(R.layout.dialog_sticker_purchase, null);
                            RelativeLayout btnWatchVideo = v.findViewById(R.id.btnWatchVideo);
                            LinearLayout btnPurchase = v.findViewById(R.id.btnPurchase);
                            ImageView btnClose = v.findViewById(R.id.btnClose);
                            TextView txtTitle = v.findViewById(R.id.txtTitle);
                            TextView textViewTitle = v.findViewById(R.id.textViewTitle);
                            ProgressBar bannerProgressBar = v.findViewById(R.id.bannerProgressBar);
                            stickerFragment.progressView = v.findViewById(R.id.progressRewardRetry);
                            ImageView imgWallpaper = v.findViewById(R.id.imgWallpaper);
                            TextView textView2 = v.findViewById(R.id.txtTerms);
                            String terms_n_cond = stickerFragment.getString(R.string.terms_n_cond_graphic);
                            String format = "1 graphic";
                            // Types 1 to 3 choose graphic, shape or text art wording; any other
                            // type keeps the graphic terms and highlight but leaves both titles as
                            // the layout defines them.
                            switch (stickerFragment.logoStickerType) {
                                case 1:
                                    terms_n_cond = stickerFragment.getString(R.string.terms_n_cond_graphic);
                                    format = "1 graphic";
                                    textViewTitle.setText(stickerFragment.getString(R.string.unlimited_graphics));
                                    txtTitle.setText(stickerFragment.getString(R.string.terms_n_title_graphic));
                                    break;
                                case 2:
                                    terms_n_cond = stickerFragment.getString(R.string.terms_n_cond_shape);
                                    format = "1 shape";
                                    textViewTitle.setText(stickerFragment.getString(R.string.unlimited_shapes));
                                    txtTitle.setText(stickerFragment.getString(R.string.terms_n_title_shape));
                                    break;
                                case 3:
                                    terms_n_cond = stickerFragment.getString(R.string.terms_n_cond_textart);
                                    format = "1 text art";
                                    textViewTitle.setText(stickerFragment.getString(R.string.unlimited_textarts));
                                    txtTitle.setText(stickerFragment.getString(R.string.terms_n_title_textart));
                                    break;
                            }
                            SpannableString spannableString = new SpannableString(terms_n_cond);
                            if (spannableString.length() > 0) {
                                try {
                                    int length = "*Note:".length();
                                    // The red span starts where the marker is found and ends at
                                    // index 6, the marker length; if either marker is missing,
                                    // indexOf gives -1, setSpan throws and the catch shows plain
                                    // text.
                                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), terms_n_cond.indexOf("*Note:"), length, 0);
                                    // Example: for type 2 the text "1 shape" is coloured with the
                                    // accent colour where it first appears.
                                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(stickerFragment.activity, R.color.colorAccent)), terms_n_cond.indexOf(format), terms_n_cond.indexOf(format) + format.length(), 0);
                                    textView2.setText(spannableString);
                                } catch (Exception exception) {
                                    textView2.setText(terms_n_cond);
                                    exception.printStackTrace();
                                }
                            } else {
                                textView2.setText(terms_n_cond);
                            }
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(stickerFragment.activity);
                            dialogBuilder.setView(v);
                            // The dialog is stored on the parent so the showing check above can
                            // see it on the next tap.
                            stickerFragment.progressDialog = dialogBuilder.create();
                            stickerFragment.progressDialog.show();
                            // A transparent window background leaves only the inflated layout
                            // visible.
                            if (stickerFragment.progressDialog.getWindow() != null) {
                                stickerFragment.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            stickerFragment.progressDialog.setCanceledOnTouchOutside(false);
                            btnClose.setOnClickListener(new PurchaseDialogClickListener(stickerFragment, 0));
                            btnPurchase.setOnClickListener(new PurchaseDialogClickListener(stickerFragment, 1));
                            btnWatchVideo.setOnClickListener(new ClickDispatcher2(5, stickerFragment, btnClose));
                        }
                    }
                } catch (Throwable throwable) {
                    // Any failure while building or showing the dialog is printed and swallowed;
                    // itemClickLocked stays set.
                    throwable.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onItemChecked(int pos, Boolean isChecked) {

    }

    // load sticker list
    public void fetchStickerList() {
        String apiName = ApiConstants.STICKER_LIST_URL;
        String token = AppPrefs.getInstance().getSessionToken();
        // Without a session token the catalog list is requested instead, and no sticker request is
        // sent.
        if (token == null || token.length() == 0) {
            fetchStickerCatalog();
            return;
        }

        CatalogRequest request = new CatalogRequest();
        request.setCatalogId(catalogId);
        // The cache preference is sent in the body as 1 or 0 and also decides the local cache
        // handling below.
        request.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0);
        String jsonString = new Gson().toJson(request, CatalogRequest.class);
        progressIndicator.setVisibility(View.VISIBLE);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        ApiRequest apiRequest = new ApiRequest(
                apiName,
                jsonString,
                StickerListResponse.class,
                headers,
                new StickerListResponseListener(this),
                new ElementErrorListener(this)
        );
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            apiRequest.putParam("api_name", apiName);
            apiRequest.putParam("request_json", jsonString);
            apiRequest.setShouldCache(true);
            // With caching on, the request's cache is enabled; with it off, any entry already
            // stored under this request's key is soft-expired (fullExpire false) in Volley's queue
            // cache.
            if (AppPrefs.getInstance().isApiCachingEnabled()) {
                apiRequest.enableCache();
            } else {
                RequestQueue queue = MultiTypeHolder.getInstance(activity.getApplicationContext()).getRequestQueue();
                Cache cache = queue.getCache();
                String key = apiRequest.getCacheKey();
                cache.invalidate(key, false);
            }
            // One retry; Volley adds timeout × 1.0 to the timeout, so the retry waits twice
            // TIMEOUT_MS.
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS, 1, 1.0f));
            ErrorUtils.send(activity, apiRequest);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFree stays true once set; otherwise the catalog becomes free when AppPrefs is ready or
        // when catalogIds holds catalogId.
        boolean isCatalogContains = isFree;
        if (!isFree) {
            if (!AppPrefs.getInstance().isReady()) {
                // catalogId is boxed to Integer for contains, so only Integer elements equal to it
                // match.
                isCatalogContains = catalogIds != null && catalogIds.size() > 0 && catalogIds.contains(catalogId);
            } else {
                isCatalogContains = true;
            }
        }
        if (isCatalogContains) {
            isFree = isCatalogContains;
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Writing back into the arguments keeps the free state if the fragment is
                // recreated from them.
                bundle.putBoolean("is_free", isFree);
            }
            if (adapter != null) {
                // The adapter keeps its own flag, so it is updated and every row rebound.
                this.adapter.isFree = isFree;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void fetchStickerCatalog() {
        String apiName = ApiConstants.CATALOG_URL;
        ApiRequest apiRequest = new ApiRequest(
                apiName,
                "{}",
                CatalogResponse.class,
                null,
                new CatalogResponseListener(this),
                new CatalogErrorListener(this)
        );
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            apiRequest.setShouldCache(false);
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS, 1, 1.0f));
            ErrorUtils.send(activity, apiRequest);
        }
    }

    public static boolean isStickerPurchased(String str) {
        String[] purchased = AppPrefs.getInstance().getStickerFreeIds();
        // Null or empty stored ids mean nothing is purchased; otherwise the match is an exact,
        // case-sensitive string comparison.
        if (purchased == null || purchased.length <= 0) {
            return false;
        }
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, purchased);
        if (arrayList.size() <= 0) {
            return false;
        }
        return arrayList.contains(str);
    }

    public void finishWithSelection() {
        if (AppUtils.isContextAlive(activity)) {
            // A blank or whitespace-only path ends here without setting a result or finishing.
            if (selectedImagePath == null || selectedImagePath.trim().isEmpty()) {
                return;
            }
            // Both branches put the same extras, img_path and orientation, and finish the activity
            // with RESULT_OK; only the target class differs.
            if (orientation == 1) {
                Intent intent = new Intent(activity, FeatureLayoutStickerActivityPortrait.class);
                intent.putExtra("img_path", selectedImagePath);
                intent.putExtra("orientation", orientation);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Intent intent = new Intent(activity, FeatureLayoutStickerActivityLandscape.class);
                intent.putExtra("img_path", selectedImagePath);
                intent.putExtra("orientation", orientation);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    public void showSelectionHint(String message) {
        // The hint is shown only on the visible page and only while the view exists, since
        // recyclerView is nulled in onDestroyView.
        if (AppUtils.isContextAlive(activity) && isAdded() && getUserVisibleHint()) {
            if (recyclerView != null) {
                AppUtils.showSnackbarWithAnchor(activity, recyclerView, footerLayout, message);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the RecyclerView drop it; recyclerView is nulled so
        // showSelectionHint skips it after the view is gone.
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        // Removing the pending callback and clearing the lock means a recreated view starts
        // accepting taps again.
        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
            itemClickLocked = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Repeats the onDestroyView cleanup. After that cleanup the adapter guard sees null, and
        // only the handler and delayedRunnable are released here.
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        // Clearing both also makes later onItemClick calls skip scheduling until onCreate creates
        // them again.
        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
            handler = null;
            delayedRunnable = null;
        }
    }
}
