/*
 * Shows a tabbed sticker picker whose first page picks an own image and whose remaining pages list
 * catalogs of the sticker type given in the arguments. onCreate reads orientation and type;
 * onViewCreated binds the title, click handlers and ads, then calls fetchCatalogs, which sends
 * either a token-authenticated, type-filtered request or a public one to the listeners it creates.
 * setupPager rebuilds the adapter's pages from catalogs. Rewarded-ad events flow through
 * showLoading, showAdsIfNeeded, showError and unlockRewardedItem, the last applying a reward to
 * the current catalog page, while onDestroyView, onDetach and onDestroy drop views, listeners and
 * helpers.
 */
package unnamed;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ui.view.MyViewPager;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 * Shows the sticker catalogs of one sticker type as tabs,
 * preceded by a page to pick an own image.
 */
public class StickerFragment extends BaseFragment4 implements View.OnClickListener, ItemClickListener, AdDisplayListener, AdListener2 {


    /**
     * Zero, used as the catalog loop start and as the size threshold for freeCatalogIds.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Source of the catalog tabs in setupPager, in list order after the own-image page;
     * onViewCreated shows the loader only while it is empty, and releaseResources clears it.
     */
    public final ArrayList<CatalogItem2> catalogs = new ArrayList<>();
    public TabLayout tabLayout;
    public CatalogPagerAdapter pagerAdapter;
    public MyViewPager viewPager;
    public Activity activity;
    public ImageView cancelButton;
    public RelativeLayout emptyView;
    public ImageLoader dataHelper;
    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    public LinearLayout anchorView;
    public ProgressBar progressView;
    public TextView progressIndicator;
    public FrameLayout bannerAdView;
    public ImageView moreAppButton;
    public TextView titleView;
    public PurchaseDao rewardAdHelper;
    /**
     * 1 unless the arguments say otherwise; the top banner loads only when it is 1, and every page
     * receives it.
     */
    public int orientation = 1;
    /**
     * 1 is graphics, 2 shapes and 3 text art; any other value, including the default -1, leaves
     * the title unchanged and sends no sub-category id.
     */
    public int logoStickerType = -1;
    public androidx.appcompat.app.AlertDialog progressDialog;
    /**
     * Set by onUserEarnedReward and consumed once by unlockRewardedItem.
     */
    public boolean rewardEarned = false;
    /**
     * Refilled on each setupPager run; a catalog whose id is listed here is passed to its page as
     * free.
     */
    public final ArrayList<Integer> freeCatalogIds = new ArrayList<>();
    private YoYo.YoYoString pulseAnimation;

    public StickerFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity comes from BaseFragment4; onCreate relies on this assignment because it
        // runs after onAttach.
        activity = baseActivity;
        // Pages are children of this fragment, so the adapter uses the child fragment manager.
        pagerAdapter = new CatalogPagerAdapter(this,
                getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sticker_fragment_main_new, container, false);
        viewPager = v.findViewById(R.id.viewpager);
        // onDestroyView nulls pagerAdapter, so when the view is rebuilt for a fragment that stayed
        // attached, a new adapter is made here.
        if (pagerAdapter == null) {
            pagerAdapter = new CatalogPagerAdapter(this,
                    getChildFragmentManager());
        }
        progressIndicator = v.findViewById(R.id.txtProgressIndicator);
        cancelButton = v.findViewById(R.id.btnCancel);
        tabLayout = v.findViewById(R.id.tabLayout);
        anchorView = v.findViewById(R.id.anchorView);
        errorView = v.findViewById(R.id.errorView);
        emptyView = v.findViewById(R.id.emptyView);
        errorProgressBar = v.findViewById(R.id.errorProgressBar);
        TextView labelError = v.findViewById(R.id.labelError);
        labelError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        bannerAdView = v.findViewById(R.id.bannerAdView);
        moreAppButton = v.findViewById(R.id.btnMoreApp);
        // Keeps up to three pages on each side of the current one alive, so returning to nearby
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        titleView = v.findViewById(R.id.txtAppTitle);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataHelper = new ImageLoader(activity.getApplicationContext());
        rewardAdHelper = new PurchaseDao(activity);
        Bundle bundle = this.getArguments();
        // Bundle.getInt returns 0 for a missing key, so arguments without orientation give 0
        // rather than the default 1, and no banner loads.
        if (bundle != null) {
            orientation = bundle.getInt("orientation");
            logoStickerType = bundle.getInt("logo_sticker_type");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ads are requested only while AppPrefs reports not ready; the same flag hides the banner
        // and marks every catalog free in setupPager.
        if (!AppPrefs.getInstance().isReady()) {
            if (ActivityUtils.isContextAlive(activity)
                    && bannerAdView != null && orientation == 1) {
                AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, activity, AdPosition.TOP);
            }

            if (AdManager.getInstance() != null)
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);

            // Loads a rewarded ad only when none is loaded yet; this fragment receives its events.
            if (!AdManager.getInstance().isAdLoadedRewardedAd()) {
                AdManager.getInstance().loadRewardedVideoAd(this);
            }
        }

        switch (logoStickerType) {
            case 1:
                titleView.setText(getString(R.string.graphics));
                break;
            case 2:
                titleView.setText(getString(R.string.shape));
                break;
            case 3:
                titleView.setText(getString(R.string.text_art));
                break;
        }

        cancelButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);

        // The loader is shown only while catalogs is empty; with catalogs already present the
        // refetch runs quietly.
        if (catalogs.size() > 0) {
            fetchCatalogs(false);
        } else {
            fetchCatalogs(true);
        }

        // Animation failures are printed and ignored so the rest of view setup still runs.
        try {
            pulseAnimation = YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(YoYo.INFINITE)
                    .playOn(moreAppButton);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (catalogs.size() > 0) {
            fetchCatalogs(false);
        } else {
            fetchCatalogs(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnMoreApp) {
            AdLauncher.getInstance().openMoreApps(baseActivity);
        } else if (id == R.id.btnCancel) {
            if (ActivityUtils.isContextAlive(activity)) {
                activity.finish();
            }
        } else if (id == R.id.errorView) {
            // A tap on the error view shows its progress bar and refetches with the loader.
            errorProgressBar.setVisibility(View.VISIBLE);
            fetchCatalogs(true);
        }
    }

    @Override
    public void onPause() {
        // Pause and resume bracket the ad manager's timer around this screen being in the
        // foreground.
        if (AdManager.getInstance() != null)
            AdManager.getInstance().pauseTimer();
        try {
            if (AppPrefs.getInstance().isReady() && bannerAdView != null)
                bannerAdView.setVisibility(View.GONE);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (AdManager.getInstance() != null)
            AdManager.getInstance().resumeTimer();
        try {
            if (AppPrefs.getInstance().isReady()) {
                if (bannerAdView != null) {
                    bannerAdView.setVisibility(View.GONE);
                }
                // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the
                // banner.
                moreAppButton.setVisibility(View.INVISIBLE);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void notLoadedYetGoAhead() {
        // Both an ad that has not loaded yet and a closed ad let the current catalog page finish
        // its selection without unlocking anything.
        refreshCurrentPage();
    }

    @Override
    public void onAdClosed() {
        refreshCurrentPage();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onInterstitialFailed(LoadAdError loadAdError) {
        if (loadAdError != null && loadAdError.toString() != null && loadAdError.toString().length() > 0) {
            loadAdError.toString();
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        // Only records the reward; it is applied when the ad closes, through onRewardedAdClosed
        // and unlockRewardedItem.
        rewardEarned = true;
    }

    public void fetchCatalogs(Boolean showLoader) {
        String api_name = ApiConstants.CATALOG_API;
        CatalogRequest catalogRequest = new CatalogRequest();
        // Sub-category ids come from string resources parsed with Integer.parseInt, which throws
        // NumberFormatException if a resource is not numeric.
        switch (logoStickerType) {
            case 1:
                catalogRequest.setSubCategoryId(Integer.parseInt(getString(R.string.graphics_sub_cat_id)));
                break;
            case 2:
                catalogRequest.setSubCategoryId(Integer.parseInt(getString(R.string.shapes_sub_cat_id)));
                break;

            case 3:
                catalogRequest.setSubCategoryId(Integer.parseInt(getString(R.string.text_art_sub_cat_id)));
                break;
        }

        // Sent as 1 or 0, matching the caching setting used when the request is queued below.
        catalogRequest.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0);

        String sessionToken = AppPrefs.getInstance().getSessionToken();

        // Without a session token the public endpoint is used instead, and no loader is shown.
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchPublicCatalogs();
            return;
        }

        String jsonObject = new Gson().toJson(catalogRequest, CatalogRequest.class);

        // showLoader is a Boolean unboxed here, so it must not be null.
        if (showLoader && progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + sessionToken);

        ApiRequest serviceRequest = new ApiRequest(api_name, jsonObject, CatalogResponse.class, headers,
                new CatalogResponseListener(this), new CatalogErrorListener(this, showLoader));

        // Nothing is queued when the activity is gone or the fragment is not added.
        if (ActivityUtils.isContextAlive(activity)) {
            if (isAdded()) {
                // Add the request to the RequestQueue.
                serviceRequest.putExtra("api_name", api_name);
                serviceRequest.putExtra("request_json", jsonObject);
                serviceRequest.setShouldCache(true);
                // With caching off, the existing entry under this request's key is invalidated
                // without full expiry, which in Volley forces a refresh while still allowing the
                // stale copy to be served.
                if (AppPrefs.getInstance().isApiCachingEnabled()) {
                    serviceRequest.enableCache();
                } else {
                    MultiTypeHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(serviceRequest.getCacheKey(), false);
                }
                int socketTimeout = ApiConstants.SOCKET_TIMEOUT;
                // Volley grows the timeout by the backoff multiplier on each retry: with a socket
                // timeout T, the default single retry and multiplier 1, the second attempt waits
                // 2T.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                serviceRequest.setRetryPolicy(policy);
                RequestQueueHelper.addToRequestQueue(activity, serviceRequest);
            }
        }
    }

    public void fetchPublicCatalogs() {
        String api_name = ApiConstants.PUBLIC_CATALOG_API;

        // The public request sends an empty JSON object with no headers and no sub-category, and
        // it is never cached.
        ApiRequest serviceRequest = new ApiRequest(api_name, "{}", CatalogResponse.class, null,
                new PublicCatalogResponseListener(this), new PublicCatalogErrorListener(this));


        if (ActivityUtils.isContextAlive(activity)) {
            if (isAdded()) {
                serviceRequest.setShouldCache(false);
                int socketTimeout = ApiConstants.SOCKET_TIMEOUT;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                serviceRequest.setRetryPolicy(policy);
                RequestQueueHelper.addToRequestQueue(activity, serviceRequest);
            }
        }
    }

    public void setupPager() {
        try {
            // The first phase resets the pager: it clears the adapter's page and title lists and
            // reattaches the adapter so the ViewPager drops old pages; a failure here returns
            // before any page is added.
            CatalogPagerAdapter adapter = pagerAdapter;
            // The adapter was created in onAttach or onCreateView with this fragment as its host.
            StickerFragment host = (StickerFragment) adapter.hostFragment;
            host.tabLayout.removeAllTabs();
            host.viewPager.removeAllViews();
            adapter.fragments.clear();
            adapter.titles.clear();
            host.viewPager.setAdapter(null);
            host.viewPager.setAdapter(host.pagerAdapter);
        } catch (Throwable t) {
            t.printStackTrace();
            return;
        }
        try {
            // Second phase: the own-image page always comes first, at index 0; after
            // releaseResources nulls rewardAdHelper, the purchased id list is left empty.
            freeCatalogIds.clear();
            ArrayList<Integer> gotCatalogIds;
            if (rewardAdHelper != null) {
                gotCatalogIds = new ArrayList<>(PurchaseDao.getPurchasedCatalogIds());
            } else {
                gotCatalogIds = new ArrayList<>();
            }
            freeCatalogIds.addAll(gotCatalogIds);
            ImagePickerFragment fragment = new ImagePickerFragment();
            fragment.anchorView = anchorView;
            Bundle args = new Bundle();
            args.putInt("orientation", orientation);
            fragment.setArguments(args);
            pagerAdapter.fragments.add(fragment);
            pagerAdapter.titles.add("Pick Your Own");
        } catch (Throwable t) {
            t.printStackTrace();
            return;
        }

        try {
            // The third phase adds one catalog page per entry; a failure part-way leaves the
            // earlier pages added but the adapter and tabs not rebound.
            for (int i = DEFAULT_VALUE; i < catalogs.size(); i++) {
                StickerListFragment fragment = new StickerListFragment();
                fragment.footerLayout = anchorView;
                int catalogId = catalogs.get(i).getCatalogId();
                boolean isFree = catalogs.get(i).getIsFree() == 1 ? true : false;
                Bundle bundle = new Bundle();
                bundle.putInt("catalog_id", catalogId);
                bundle.putInt("orientation", orientation);
                bundle.putInt("logo_sticker_type", logoStickerType);
                // A page is free when its catalog says so, AppPrefs is ready, or the id was
                // purchased: catalog 42 with isFree 0, AppPrefs not ready and freeCatalogIds [42]
                // is passed as free.
                bundle.putBoolean("is_free", (isFree
                        || AppPrefs.getInstance().isReady()
                        || (freeCatalogIds.size() > DEFAULT_VALUE && freeCatalogIds.contains(catalogId))));
                fragment.setArguments(bundle);
                String name = catalogs.get(i).getName();
                pagerAdapter.fragments.add(fragment);
                pagerAdapter.titles.add(name);
            }
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // post runs DispatchRunnable with code 28 on a later turn of the main thread, after
            // the adapter and tabs are bound.
            viewPager.post(new DispatchRunnable(this, 28));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Forwards the result to the image picker page when it is the current page.
     *
     * @param requestCode int
     * @param resultCode  int
     * @param data        Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pagerAdapter.currentFragment is the page now shown; results that arrive while a catalog
        // page is current are dropped.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.currentFragment;
            if (fragment != null) {
                if (fragment instanceof ImagePickerFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void showProgressDialog() {
        showDefaultProgressBarWithoutHide(R.string.loading_ad);
    }

    /**
     * Hides the loading view and shows message as a short toast; a null or empty message, or a
     * dead activity, shows nothing.
     */
    public void showAdError(AdError error, String message) {
        if (error != null && error.toString() != null && error.toString().length() > 0) {
            error.toString();
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (ActivityUtils.isContextAlive(activity)) {
            if (message != null && message.length() > 0) {
                CharSequence text = message;
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(activity, text, duration);
                toast.show();
            }
        }
    }

    /**
     * Shows the progress view while the ad loads.
     */
    public void showLoading() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Same as showAdError, without the AdError argument.
     */
    public void showError(String message) {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }

        if (ActivityUtils.isContextAlive(activity)) {
            if (message != null && message.length() > 0) {
                CharSequence text = message;
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(activity, text, duration);
                toast.show();
            }
        }
    }

    /**
     * Used to launch the rewarded video.
     */
    public void showAdsIfNeeded() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (ActivityUtils.isContextAlive(activity)) {
            // This fragment is passed as the listener, so the reward and close events come back to
            // onUserEarnedReward and the AdDisplayListener methods.
            AdManager.getInstance().showRewardedAd(this, activity);
        }
    }

    /**
     * It is used to unlock the item after watching video ads
     */
    public void unlockRewardedItem() {
        if (rewardEarned) {
            // Cleared before any other check, so a reward is applied at most once; if the current
            // page is not a StickerListFragment, the reward is dropped.
            rewardEarned = false;
            if (pagerAdapter != null) {
                Fragment fragment = pagerAdapter.currentFragment;
                if (fragment != null) {
                    if (fragment instanceof StickerListFragment) {
                        StickerListFragment catalogFragemnt = (StickerListFragment) fragment;
                        // selectedId joins AppPrefs' free sticker ids, then the matching item in
                        // the page's list is marked free; the loop stops at the first match.
                        AppPrefs.getInstance().addStickerFreeId(catalogFragemnt.selectedId);
                        if (catalogFragemnt.adapter != null) {
                            ArrayList<CatalogImageItem> stickerItems = catalogFragemnt.stickerItems;
                            for (CatalogImageItem sItem : stickerItems) {
                                if (sItem.getImgId() == Integer.valueOf(catalogFragemnt.selectedId)) {
                                    sItem.setIsFree(1);
                                    break;
                                }
                            }
                            catalogFragemnt.adapter.notifyDataSetChanged();
                        }
                        // finishWithSelection runs even when the page has no adapter, and then
                        // both progress views are cleared.
                        catalogFragemnt.finishWithSelection();
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }
        }
    }

    public void refreshCurrentPage() {
        if (pagerAdapter != null) {
            // Only a StickerListFragment as the current page is asked to finish; the own-image
            // page is left alone.
            Fragment fragment = pagerAdapter.currentFragment;
            if (fragment != null) {
                if (fragment instanceof StickerListFragment) {
                    ((StickerListFragment) fragment).finishWithSelection();
                }
            }
        }
    }

    @Override
    public void onItemClick(int position, String data) {
    }

    @Override
    public void onItemChecked(int id, Boolean value) {
    }

    @Override
    public void onItemClick(View parentView, int position) {

    }

    @Override
    public void onItemClick(int id, Object data) {
        // data must be a CatalogItem2, or the cast throws ClassCastException; null items are
        // ignored.
        CatalogItem2 item = (CatalogItem2) data;
        if (item != null) {
            Fragment fragment = new StickerListFragment();
            Bundle bundle = new Bundle();
            // Unlike the pages built in setupPager, these arguments carry no is_free or
            // logo_sticker_type.
            bundle.putInt("catalog_id", item.getCatalogId());
            bundle.putInt("orientation", orientation);
            fragment.setArguments(bundle);
            if (ActivityUtils.isContextAlive(getActivity())) {
                FragmentManager manager = getActivity().getSupportFragmentManager();
                if (manager != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.addToBackStack(StickerListFragment.class.getName());
                    transaction.add(R.id.layoutTextFragment,
                            fragment, StickerListFragment.class.getName());
                    // commitAllowingStateLoss avoids an exception when state is already saved, at
                    // the risk of losing the transaction on restore.
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // releaseResources also runs from onDestroy; each step null-checks, so a second call does
        // nothing more.
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When an adapter exists, the pager is detached and nulled here, so the removeAllViews
        // block below runs only when there is no adapter.
        if (pagerAdapter != null) {
            if (viewPager != null) {
                viewPager.setAdapter(null);
                viewPager = null;
            }
        }

        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }

        // Nulling the adapter makes onCreateView build a fresh one if the view is recreated.
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }

        if (pulseAnimation != null) {
            pulseAnimation.stop();
            pulseAnimation = null;
        }

        if (emptyView != null) {
            emptyView = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (progressIndicator != null) {
            progressIndicator = null;
        }

        if (titleView != null) {
            titleView = null;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (progressView != null) {
            progressView = null;
        }

        // Asks the ad manager to drop its rewarded callbacks, because their handlers touch views
        // that were just nulled.
        AdManager.getInstance().removeRewardedCallbacks();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy, and then releaseResources repeats the
        // onDetach cleanup.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
        releaseResources();
    }

    public void releaseResources() {
        if (AdManager.getInstance() != null)
            AdManager.getInstance().removeRewardedCallbacks();

        if (pagerAdapter != null) {
            if (viewPager != null) {
                viewPager.setAdapter(null);
                viewPager = null;
            }
        }

        if (activity != null) {
            activity = null;
        }

        if (dataHelper != null) {
            dataHelper = null;
        }

        if (rewardAdHelper != null) {
            rewardAdHelper = null;
        }

        // Clearing catalogs means a reused instance would fetch with the loader again.
        if (catalogs != null)
            catalogs.clear();
    }

    // The rewarded ad's events (AdDisplayListener) reach this screen's own handlers.
    @Override
    public void onRewardedAdLoading() {
        showLoading();
    }

    @Override
    public void onRewardedAdLoaded() {
        showAdsIfNeeded();
    }

    @Override
    public void onRewardedAdShowFailed(String message) {
        showError(message);
    }

    /**
     * A close without a prior onUserEarnedReward leaves rewardEarned false, so nothing is
     * unlocked.
     */
    @Override
    public void onRewardedAdClosed() {
        unlockRewardedItem();
    }

    @Override
    public void onAdFailedToShow(AdError adError, String message) {
        showAdError(adError, message);
    }
}
