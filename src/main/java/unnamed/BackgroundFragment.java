/*
 * Shows a tabbed pager of background choices: a first "Pick Your Own" page, then one
 * BackgroundListFragment per entry in catalogItems. When AppPrefs is not ready, onViewCreated
 * loads banner, interstitial and rewarded ads. It then calls loadBackgrounds, which needs a
 * session token and otherwise requests one through loadCategories; the catalog response and error
 * go to listener objects that hold this fragment. populateViewPager rebuilds the tabs from
 * catalogItems. A rewarded ad unlocks an image in two steps: onUserEarnedReward sets rewardEarned,
 * and onRewardedAdClosed applies it to the visible list page. onDestroyView drops view references,
 * while onDestroy and onDetach both call releaseResources, which nulls activity and catalogItems.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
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

public class BackgroundFragment extends CatalogFragment implements View.OnClickListener, ItemClickListener, AdDisplayListener, AdListener2 {

    public TabLayout tabLayout;
    public MyViewPager viewPager;
    public ImageView cancelButton;
    /**
     * Kept only so onDestroyView can stop the infinite repeat started in onViewCreated.
     */
    private YoYo.YoYoString pulseAnimation;


    /**
     * Raw list of CatalogItem2 elements, cast on every read. releaseResources sets it to null, so
     * it must not be read after detach.
     */
    public ArrayList catalogItems = new ArrayList();
    /**
     * Built in onAttach and rebuilt in onCreateView when null, since onDestroyView nulls it but
     * the same fragment instance can get a new view.
     */
    public CatalogPagerAdapter pagerAdapter;

    /**
     * Read from the "orientation" argument; the banner ad is loaded only in portrait, and the
     * value is copied into every child page's bundle.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    public FrameLayout bannerAdView;
    public Activity activity = null;
    /**
     * Sample size from the arguments, forwarded unchanged to the custom page and each catalog
     * page; both stay 0 when no arguments were given.
     */
    public float sampleWidth = 0, sampleHeight = 0;
    /**
     * Set by onUserEarnedReward and cleared by onRewardEarned, so closing a rewarded ad unlocks
     * something only if a reward arrived first.
     */
    public boolean rewardEarned = false;

    /**
     * Sent with every catalog request; filled in onAttach from a string resource.
     */
    public int subCategoryId = 0;


    public ImageLoader requestQueue;
    /**
     * Handed to every child page, as anchorView or adContainer, when populateViewPager builds
     * them.
     */
    public LinearLayout anchorView;
    public RelativeLayout errorView, emptyView;
    public ProgressBar errorProgressBar;
    /**
     * Only checked for null before reading purchased ids; the read itself is a static PurchaseDao
     * call.
     */
    public PurchaseDao helper;
    public TextView progressIndicator;
    public ImageView moreAppButton;
    public androidx.appcompat.app.AlertDialog progressDialog;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity comes from the superclass; most later calls use this copy, which
        // releaseResources nulls.
        this.activity = baseActivity;
        // Integer.parseInt throws NumberFormatException if the resource text is not a plain
        // integer, which fails the attach.
        subCategoryId = Integer.parseInt(getString(R.string.feature_bg_sub_cat_id));
        pagerAdapter = new CatalogPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on activity set in onAttach, which the fragment lifecycle runs before onCreate.
        requestQueue = new ImageLoader(activity.getApplicationContext());
        helper = new PurchaseDao(activity);
        Bundle args = getArguments();
        // Without arguments the defaults stay: portrait, and 0 for both sample dimensions.
        if (args != null) {
            orientation = args.getInt("orientation");
            sampleWidth = args.getFloat("sample_width");
            sampleHeight = args.getFloat("sample_height");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.feature_layout_background_fragment_main, container, false);

        viewPager = rootView.findViewById(R.id.viewpager);
        if (pagerAdapter == null) {
            pagerAdapter = new CatalogPagerAdapter(this, getChildFragmentManager());
        }
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        moreAppButton = rootView.findViewById(R.id.btnMoreApp);
        anchorView = rootView.findViewById(R.id.anchorView);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        tabLayout = rootView.findViewById(R.id.tabLayout);

        errorView = rootView.findViewById(R.id.errorView);
        emptyView = rootView.findViewById(R.id.emptyView);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);

        TextView error_view_label = rootView.findViewById(R.id.labelError);
        // Fills the error label's format placeholder with the app name string.
        String msg_not_found = String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name));
        error_view_label.setText(msg_not_found);

        // Keeps up to three pages on each side of the current one alive, so nearby catalog pages
        // are not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(3);
        bannerAdView = rootView.findViewById(R.id.bannerAdView);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // All ad loading is skipped when AppPrefs reports ready; ready also marks every catalog
        // page free in populateViewPager.
        if (!AppPrefs.getInstance().isReady()) {
            if (AppUtils.isContextAlive(activity)) {
                if (bannerAdView != null && orientation == Configuration.ORIENTATION_PORTRAIT) {
                    AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, activity, AdPosition.TOP);
                }
            }
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
            // Requests a rewarded ad only when none is loaded, passing this fragment to receive
            // its callbacks.
            if (!AdManager.getInstance().isAdLoadedRewardedAd()) {
                AdManager.getInstance().loadRewardedVideoAd(this);
            }
        }


        cancelButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);
        // Animation failures are printed and ignored, so the catalog load below still runs.
        try {
            pulseAnimation = YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(YoYo.INFINITE)
                    .playOn(moreAppButton);
        } catch (Throwable th) {
            th.printStackTrace();
        }


        // Items kept from an earlier view make the reload skip the progress indicator; an empty
        // list shows it.
        if (catalogItems.size() > 0) {
            loadBackgrounds(false);
        } else {
            loadBackgrounds(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
        // Both branches hide moreAppButton; when ready, the banner container is hidden as well.
        try {
            if (AppPrefs.getInstance().isReady()) {
                if (bannerAdView != null)
                    bannerAdView.setVisibility(View.GONE);
                moreAppButton.setVisibility(View.INVISIBLE);
            } else {
                moreAppButton.setVisibility(View.INVISIBLE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the AdManager timer resumed in onResume; releaseResources cancels it.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
        try {
            if (AppPrefs.getInstance().isReady()) {
                if (bannerAdView != null)
                    bannerAdView.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            if (AppUtils.isContextAlive(activity)) {
                activity.finish();
            }
        } else if (id == R.id.btnMoreApp) {
            if (AppUtils.isContextAlive(activity)) {
                AdLauncher.getInstance().openMoreApps(activity);
            }
        } else if (id == R.id.errorView) {
            // Tapping the error view retries: its spinner shows and the catalog reloads with the
            // progress indicator.
            errorProgressBar.setVisibility(View.VISIBLE);
            loadBackgrounds(true);
        }
    }


    @Override
    public final void showProgressDialog() {
        // Shows the loading_ad message while an ad step is in progress.
        showDefaultProgressBarWithoutHide(R.string.loading_ad);
    }

    @Override
    public final void hideProgressDialog() {
        hideDefaultProgressBar();
    }

    public final void showLoading() {
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading view, then toasts the message only if it is non-empty and the activity is
     * alive; a null or empty message only hides.
     */
    public final void showError(String errorMessage) {
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
        if (AppUtils.isContextAlive(activity) && errorMessage != null && errorMessage.length() > 0) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroyView() {
        // Clears view references and the pager adapter but keeps catalogItems, which onViewCreated
        // checks to decide whether to show the progress indicator.
        super.onDestroyView();
        if (pulseAnimation != null) {
            pulseAnimation.stop();
            pulseAnimation = null;
        }
        if (viewPager != null) {
            // Pages are removed and the adapter is detached before the pager reference is dropped.
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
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
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (progressIndicator != null) {
            progressIndicator = null;
        }
        if (loadingView != null) {
            loadingView = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // onDestroy has already run releaseResources; the null checks make this second run do
        // nothing beyond cancelling the timer again.
        releaseResources();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches this fragment from AdManager's rewarded callbacks before its references are
        // released.
        AdManager.getInstance().removeRewardedCallbacks();
        releaseResources();
    }

    public final void releaseResources() {

        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
        if (activity != null) {
            activity = null;
        }
        if (requestQueue != null) {
            requestQueue = null;
        }
        if (helper != null) {
            helper = null;
        }
        if (catalogItems != null) {
            catalogItems.clear();
            catalogItems = null;
        }
    }


    @Override
    public final void loadCatalog() {
        loadBackgrounds(true);
    }

    @Override
    public final void onSessionTokenUpdated() {
        // A new session token triggers the same full reload as loadCatalog, with the indicator
        // shown.
        loadBackgrounds(true);
    }

    /**
     * Requests a session token; loadBackgrounds calls it when none is stored. The request has an
     * empty body, no headers and no caching.
     */
    public final void loadCategories() {
        final ApiRequest apiRequest = new ApiRequest(ApiConstants.SESSION_URL, "",
                SessionResponse.class, null, new SessionResponseListener(this),
                new SessionErrorListener(this));

        // If the activity is gone or the fragment is not added, the request is built but never
        // sent, and nothing reports it.
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            apiRequest.setShouldCache(false);
            // Volley's DefaultRetryPolicy with one retry and multiplier 1.0: the first attempt
            // waits TIMEOUT_MS and the retry twice that, e.g. 10000 ms then 20000 ms.
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS, 1, 1.0f));
            RequestQueueHelper.enqueue(activity, apiRequest);
        }
    }

    /**
     * Requests the background catalog for subCategoryId; showProgress only controls the indicator
     * and is handed to the error listener. With a null or empty token it requests a session
     * instead and returns without a catalog request.
     */
    public final void loadBackgrounds(final Boolean showProgress) {
        final String api_name = ApiConstants.BACKGROUND_URL;
        final boolean isCacheEnable = AppPrefs.getInstance().isApiCachingEnabled();
        final CatalogRequest dashBoardRequest = new CatalogRequest();
        dashBoardRequest.setSubCategoryId(subCategoryId);
        // The cache choice is sent to the server as 1 or 0 in the JSON body and is also used
        // locally below.
        dashBoardRequest.setIsCacheEnable(isCacheEnable ? 1 : 0);
        final String session_token = AppPrefs.getInstance().getSessionToken();

        if (session_token == null || session_token.length() == 0) {
            loadCategories();
            return;
        }
        // The same JSON string becomes both the request body and the request_json param.
        final String requestJSON = new Gson().toJson(dashBoardRequest, CatalogRequest.class);
        if (showProgress && progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", "Bearer " + session_token);
        final ApiRequest apiRequest = new ApiRequest(api_name, requestJSON,
                CatalogResponse.class, requestHeaders, new CatalogResponseListener(this),
                new CatalogErrorListener(this, showProgress));
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            apiRequest.addParam("api_name", api_name);
            apiRequest.addParam("request_json", requestJSON);
            // The response is always stored. With caching off, the stored entry is soft-expired
            // (invalidate with fullExpire false), so Volley treats it as needing a network
            // refresh.
            apiRequest.setShouldCache(true);
            if (isCacheEnable) {
                apiRequest.useCache();
            } else {
                MultiTypeHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(apiRequest.getCacheKey(), false);
            }
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS, 1, 1.0f));
            RequestQueueHelper.enqueue(activity, apiRequest);
        }
    }

    /**
     * Continues the action on the visible page after an ad step or a rebuild: a list page starts
     * cropping, and the custom page gets selectPosition(-1). Does nothing without an adapter or a
     * current page.
     */
    public final void refreshFragments() {
        if (pagerAdapter != null) {
            Fragment currentFragment = pagerAdapter.currentFragment;
            if (currentFragment != null && currentFragment instanceof BackgroundListFragment) {
                ((BackgroundListFragment) currentFragment).startCrop();
            }
            if (currentFragment != null && currentFragment instanceof CustomBackgroundFragment) {
                ((CustomBackgroundFragment) currentFragment).selectPosition(-1);
            }
        }
    }

    public final void populateViewPager() {
        try {
            // All three are null after onDestroyView, so a rebuild without a view is skipped.
            if (pagerAdapter != null && viewPager != null && tabLayout != null) {
                // reset the pager's pages and titles
                BackgroundFragment host = (BackgroundFragment) pagerAdapter.host;
                host.tabLayout.removeAllTabs();
                host.viewPager.removeAllViews();
                pagerAdapter.fragments.clear();
                pagerAdapter.titles.clear();
                host.viewPager.setAdapter(null);
                host.viewPager.setAdapter(host.pagerAdapter);

                // The custom picker is always tab 0, so catalog item i ends up at tab i + 1; three
                // catalog items give four tabs.
                CustomBackgroundFragment customBackgroundFragment = new CustomBackgroundFragment();
                customBackgroundFragment.anchorView = anchorView;
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", orientation);
                bundle.putFloat("sample_width", sampleWidth);
                bundle.putFloat("sample_height", sampleHeight);
                customBackgroundFragment.setArguments(bundle);
                pagerAdapter.fragments.add(customBackgroundFragment);
                pagerAdapter.titles.add("Pick Your Own");
                ArrayList<Integer> purchasedIds = new ArrayList<>();
                // Purchased ids are read only while helper exists; after releaseResources a paid
                // catalog counts as unlocked only if it is free or AppPrefs is ready.
                if (helper != null) {
                    purchasedIds.addAll(PurchaseDao.getPurchasedCatalogIds());
                }
                for (int i = 0; i < catalogItems.size(); i++) {

                    BackgroundListFragment fragment = new BackgroundListFragment();
                    fragment.adContainer = anchorView;

                    int catalog_id = ((CatalogItem2) catalogItems.get(i)).getCatalogId();
                    boolean is_free = ((CatalogItem2) catalogItems.get(i)).getIsFree() == 1;
                    fragment.listener = null;
                    Bundle fntBundle = new Bundle();
                    fntBundle.putInt("catalog_id", catalog_id);
                    fntBundle.putInt("orientation", orientation);
                    fntBundle.putFloat("sample_width", sampleWidth);
                    fntBundle.putFloat("sample_height", sampleHeight);
                    // Unlocked if the catalog is free, AppPrefs is ready, or its id was purchased;
                    // e.g. with isFree 0, not ready and purchased ids [12, 40], catalog 40 gives
                    // true and catalog 7 gives false.
                    fntBundle.putBoolean("is_free", (is_free || AppPrefs.getInstance().isReady() || (purchasedIds.size() > 0 && purchasedIds.contains(catalog_id))));
                    fragment.setArguments(fntBundle);
                    pagerAdapter.fragments.add(fragment);
                    pagerAdapter.titles.add(((CatalogItem2) catalogItems.get(i)).getName());
                }
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                // Deferred with post, so refreshFragments runs on a later main-thread pass, after
                // setAdapter and setupWithViewPager have returned.
                viewPager.post(() -> refreshFragments());

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void onRewardEarned() {
        // The flag is cleared first, so a second close event for the same reward does nothing.
        if (rewardEarned) {
            rewardEarned = false;
            if (pagerAdapter != null) {
                Fragment currentFragment = pagerAdapter.currentFragment;
                if (currentFragment != null && currentFragment instanceof BackgroundListFragment) {
                    BackgroundListFragment listFragment = (BackgroundListFragment) currentFragment;
                    // unlock the image the reward was earned for
                    AppPrefs.getInstance().addStickerFreeId(listFragment.itemPosition);
                    if (listFragment.adapter != null) {
                        for (CatalogImageItem imageItem : listFragment.arrList) {
                            // itemPosition is compared with image ids, so it holds an image id
                            // here; only the first matching item is marked free.
                            if (imageItem.getImgId() == Integer.valueOf(listFragment.itemPosition)) {
                                imageItem.setIsFree(1);
                                break;
                            }
                        }
                        listFragment.adapter.notifyDataSetChanged();
                    }
                    // Cropping starts even when the list has no adapter yet.
                    listFragment.startCrop();
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        }
    }


    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        String type = reward.getType();
        int amount = reward.getAmount();
        // Only the flag is recorded; the unlock runs when onRewardedAdClosed calls onRewardEarned.
        this.rewardEarned = true;
    }


    @Override
    public final void onAdClosed() {
        // An interstitial closing lets the visible page continue, the same step showItemClickAd
        // takes directly when no ad is needed.
        refreshFragments();
    }

    public final void onAdFailed(AdError adError, String message) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            String error = adError.toString();
        }
        // Hides the loading view and toasts the message when it is non-empty and the activity is
        // alive; adError does not change what is shown.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);

        }
        if (AppUtils.isContextAlive(activity) && message != null && message.length() > 0) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void onRewardedAdFailedToLoad(LoadAdError adError) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            String error = adError.toString();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public final void notLoadedYetGoAhead() {
        // When no interstitial is ready, the page continues at once, as if one had closed.
        refreshFragments();
    }


    public final void showRewardedAd() {
        // The loading view is hidden before the ad is shown; if the activity is gone, nothing is
        // shown.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(activity)) {

            AdManager.getInstance().showRewardedAd(this, activity);
        }
    }

    @Override
    public final void onItemClick(int position, Object object) {
        // A non-null object that is not a CatalogItem2 throws ClassCastException; null does
        // nothing.
        CatalogItem2 item = (CatalogItem2) object;
        if (item != null) {
            BackgroundListFragment fragment = new BackgroundListFragment();
            fragment.listener = null;
            Bundle bundle = new Bundle();
            bundle.putInt("catalog_id", item.getCatalogId());
            bundle.putInt("orientation", orientation);
            // This path passes only catalog_id and orientation, so the page gets no sample size
            // and no is_free flag.
            fragment.setArguments(bundle);
            if (AppUtils.isContextAlive(getActivity())) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction xFragmentTransaction = fm.beginTransaction();
                xFragmentTransaction.addToBackStack(BackgroundListFragment.class.getName());
                // Replaces the activity's layoutTextFragment container and adds to the back stack,
                // so Back returns here; commitAllowingStateLoss avoids an exception after state is
                // saved, but the change can then be lost on restore.
                xFragmentTransaction.replace(R.id.layoutTextFragment, fragment, BackgroundListFragment.class.getName());
                xFragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void onItemClick(View view, int position) {

    }

    @Override
    public final void onItemClick(int id, String url) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the visible page, and only if it is a custom or list page.
        if (pagerAdapter != null) {
            Fragment visibleFragment = pagerAdapter.currentFragment;
            if (visibleFragment != null && visibleFragment instanceof CustomBackgroundFragment) {
                visibleFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (visibleFragment != null && visibleFragment instanceof BackgroundListFragment) {
                visibleFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Ready users skip the interstitial and continue at once; otherwise the ad is shown with this
     * fragment as listener, whose onAdClosed and notLoadedYetGoAhead both call refreshFragments.
     */
    public final void showItemClickAd() {
        if (AppPrefs.getInstance().isReady()) {
            refreshFragments();
        } else {
            if (AppUtils.isContextAlive(activity)) {
                AdManager.getInstance().showInterstitialAd(activity, BackgroundFragment.this, AdPlacement.INSIDE_EDITOR, false);
            }
        }

    }

    // The rewarded ad's events (AdDisplayListener) reach this screen's own handlers.
    @Override
    public final void onRewardedAdLoading() {
        showLoading();
    }

    @Override
    public final void onRewardedAdLoaded() {
        showRewardedAd();
    }

    @Override
    public final void onRewardedAdShowFailed(String message) {
        showError(message);
    }

    @Override
    public final void onRewardedAdClosed() {
        // Closing runs the unlock, which acts only if onUserEarnedReward set the flag.
        onRewardEarned();
    }

    @Override
    public final void onAdFailedToShow(AdError adError, String message) {
        onAdFailed(adError, message);
    }
}
