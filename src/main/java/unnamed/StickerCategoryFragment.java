/*
 * Fragment screen that lists the sticker catalogs of one sticker type as ViewPager tabs, after a
 * first tab for picking an own image, and that runs banner, interstitial and rewarded ads around
 * sticker selection. Setup follows the lifecycle order: onAttach creates the pager adapter,
 * onCreate reads orientation and sticker type, onCreateView binds views, and onViewCreated starts
 * ads and calls loadStickers. loadStickers sends an authorized Volley catalog request when a
 * session token is stored, and a session request otherwise. setupViewPager rebuilds the tabs from
 * the catalogs list, and a reward flag is consumed when the rewarded ad is dismissed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Implements the click, item-click and two ad listener interfaces itself, so views, list items and
 * the ad manager all call back into this one fragment.
 */
public class StickerCategoryFragment extends CatalogFragment implements View.OnClickListener,ItemClickListener,AdDisplayListener,AdListener2{

    public Activity activity;
    /**
     * Created in onAttach, and again in onCreateView if onDestroyView has cleared it. Its
     * fragments and titles lists back the tabs, and currentFragment is the page the selection and
     * ad callbacks act on.
     */
    public CatalogPagerAdapter pagerAdapter;
    public ImageLoader storageHelper;
    public MyViewPager viewPager;
    public TextView progressIndicatorText;
    public ProgressBar progressBar,errorProgressBar;
    public androidx.appcompat.app.AlertDialog progressDialog;
    public ImageView cancelButton,moreAppButton;
    public TabLayout tabLayout;
    /**
     * Raw list. setupViewPager casts every element to CatalogItem2, so only CatalogItem2 entries may
     * be added.
     */
    public final ArrayList catalogs = new ArrayList();
    public LinearLayout anchorView;
    public RelativeLayout errorView,emptyView;
    /**
     * Replaced from the arguments in onCreate. LinearLayout.VERTICAL and
     * Configuration.ORIENTATION_PORTRAIT are both 1, so the default passes the portrait check for
     * the banner.
     */
    public int orientation = LinearLayout.VERTICAL;
    public FrameLayout bannerAdContainer;
    /**
     * 1 is graphics, 2 shapes and 3 text art; any other value sends the catalog request without a
     * sub-category and leaves the title text unchanged.
     */
    public int logoStickerType = -1;

    public PurchaseDao stickerCatalogLoader;
    /**
     * Set by onUserEarnedReward and cleared by onRewardedAdDismissed, which unlocks the sticker
     * only while it is true.
     */
    public boolean rewardEarned = false;
    public TextView appTitleText;
    private YoYo.YoYoString moreAppAnimation;
    public static final int NO_VALUE = 0;
    /**
     * Purchased catalog ids, refilled on every setupViewPager; contains matches them against each
     * catalog's Integer id.
     */
    public final ArrayList tabCatalogs = new ArrayList();

    public void showLoading() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

    }

    /**
     * Requests a session when no token is stored yet
     */
    @Override
    public void loadCatalog() {
        // Passes true so the progress text shows; the token check and session fallback happen
        // inside loadStickers.
        loadStickers(true);
    }

    /**
     * Retries the catalog load; loadStickers takes the authorized path only if AppPrefs now holds
     * a non-empty token.
     */
    @Override
    public void onSessionTokenUpdated() {
        loadStickers(true);
    }

    public void loadCatalogsFallback() {
        // Requests a session with an empty JSON body and no headers, and results go to the session
        // listeners. Nothing is queued unless the activity is alive and the fragment is added.
        String url = ApiConstants.SESSION_URL;

        ApiRequest request = new ApiRequest(url, "{}", SessionResponse.class, null, new SessionResponseListener(StickerCategoryFragment.this), new SessionErrorListener(StickerCategoryFragment.this));
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            request.setShouldCache(false);
            // Volley's DefaultRetryPolicy with one retry and multiplier 1.0 doubles the timeout
            // for the retry: TIMEOUT first, then 2 x TIMEOUT.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT, 1, 1.0f));
            RequestQueueHelper.addToRequestQueue(activity, request);
        }
    }

    /**
     * Loads the sticker catalogs of the current sticker type
     */
    public void loadStickers(final Boolean showProgressIndicator) {
        String url = ApiConstants.CATALOG_URL;

        CatalogRequest tileRequest = new CatalogRequest();
        // Sub-category ids come from string resources parsed as ints; types outside 1 to 3 leave
        // the request without one.
        switch (logoStickerType) {
            case 2:
                tileRequest.setSubCategoryId(Integer.parseInt(getString(R.string.shapes_sub_cat_id)));
                break;
            case 3:
                tileRequest.setSubCategoryId(Integer.parseInt(getString(R.string.text_art_sub_cat_id)));
                break;
            case 1:
                //graphics
                tileRequest.setSubCategoryId(Integer.parseInt(getString(R.string.graphics_sub_cat_id)));
                break;
        }

        tileRequest.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0);


        String cached_subscription_string = AppPrefs.getInstance().getSessionToken();
        // Without a token the method sends the session request and returns before the progress
        // text is shown, so the catalog request waits for a later call.
        if (cached_subscription_string == null || cached_subscription_string.length() == 0) {
            loadCatalogsFallback();
            return;
        }

        String json_str = new Gson().toJson(tileRequest, CatalogRequest.class);
        if (showProgressIndicator) {
            if (progressIndicatorText != null)
                progressIndicatorText.setVisibility(View.VISIBLE);
        }

        Map<String, String> headers = new HashMap<String, String>();
        // The stored token is sent as an HTTP Bearer authorization header.
        headers.put("Authorization", "Bearer " + cached_subscription_string);
        ApiRequest<CatalogResponse> request = new ApiRequest<>(url, json_str, CatalogResponse.class, headers, new CatalogResponseListener(StickerCategoryFragment.this), new FragmentErrorListener(StickerCategoryFragment.this, showProgressIndicator));
        // The request is always built but queued only while the activity is alive and the fragment
        // is added.
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            request.putParam("api_name", url);
            request.putParam("request_json", json_str);
            request.setShouldCache(true);
            // With caching on, the request uses the cache. With caching off, the stored entry for
            // the same cache key is soft-expired (fullExpire false), so Volley does not treat it
            // as fresh.
            if (AppPrefs.getInstance().isApiCachingEnabled()) {
                request.enableCache();
            } else {

                MultiTypeHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(
                        request.getCacheKey(), false);
            }
            request.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.TIMEOUT, 1, 1));
            RequestQueueHelper.addToRequestQueue(activity, request);
        }
    }

    /**
     * Only a StickerListFragment2 page returns its selected sticker; with no adapter, no current
     * page, or the image-picker page, nothing happens.
     */
    public void refreshCurrentFragment() {
        if (pagerAdapter != null) {
            Fragment currentFragment = pagerAdapter.currentFragment;
            if (currentFragment != null) {
                if (currentFragment instanceof StickerListFragment2) {
                    ((StickerListFragment2) currentFragment).returnSelectedSticker();
                }
            }
        }
    }

    /**
     * Runs from both onDestroy and onDetach, so each reference step is null-guarded. The catalogs
     * list is emptied so a re-attached fragment starts without old catalogs.
     */
    public void releaseResources(){
        if (AdManager.getInstance() != null)
            AdManager.getInstance().removeRewardedCallbacks();

        if (pagerAdapter != null && viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (activity != null)
            activity = null;
        if (storageHelper != null) {
            storageHelper = null;
        }

        if (stickerCatalogLoader != null) {
            stickerCatalogLoader = null;
        }

        if (catalogs != null) {
            catalogs.clear();
        }

    }
    /**
     * Sets up the view pager with fragments
     */

    public void setupViewPager() {
        try {

            // Old pages and tabs are torn down through the adapter's host; if the adapter or any
            // view is null this throws, and the rebuild is abandoned.
            try {
                StickerCategoryFragment host = (StickerCategoryFragment) pagerAdapter.host;
                host.tabLayout.removeAllTabs();
                host.viewPager.removeAllViews();
                pagerAdapter.fragments.clear();
                pagerAdapter.titles.clear();

                // Detaching and reattaching the adapter makes the pager drop the pages it built
                // from the old fragment list.
                host.viewPager.setAdapter(null);
                host.viewPager.setAdapter(host.pagerAdapter);
            } catch (Throwable t) {
                t.printStackTrace();
                return;
            }


            tabCatalogs.clear();

            // With no loader the purchased list is empty, so only free catalogs and the isReady
            // flag unlock tabs.
            ArrayList<Integer> purchasedIds = (stickerCatalogLoader != null) ? PurchaseDao.getPurchasedCatalogIds() : new ArrayList<Integer>();
            tabCatalogs.addAll(purchasedIds);
            {

                // The image picker is always the first tab, so catalog i ends up at tab i + 1.
                ImagePickerFragment imagePickerFragment = new ImagePickerFragment();
                imagePickerFragment.anchorLayout = anchorView;

                Bundle bundle = new Bundle();
                bundle.putInt("orientation", orientation);
                imagePickerFragment.setArguments(bundle);
                // Add Fragment to screen
                CatalogPagerAdapter viewPagerAdapter = pagerAdapter;
                viewPagerAdapter.fragments.add(imagePickerFragment);
                viewPagerAdapter.titles.add("Pick Your Own");
            }

            for (int i = 0; i < catalogs.size(); i++) {

                StickerListFragment2 stickerListFragment = new StickerListFragment2();
                stickerListFragment.adContainer = anchorView;

                Integer catalogID = ((CatalogItem2) catalogs.get(i)).getCatalogId();
                int isFree = ((CatalogItem2) catalogs.get(i)).getIsFree();
                // Any value other than 1 counts as paid; for example 2 becomes 0.
                isFree = (isFree == 1) ? 1 : 0;

                Bundle bundle = new Bundle();
                bundle.putInt("catalog_id", catalogID);
                bundle.putInt("orientation", orientation);
                bundle.putInt("logo_sticker_type", logoStickerType);
                // A tab is free if the catalog is free, AppPrefs isReady holds, or the id was
                // purchased. For example, isFree 0, not ready and tabCatalogs [12, 40] with id 40
                // gives true.
                bundle.putBoolean("is_free",
                        isFree == 1
                         || AppPrefs.getInstance().isReady() || (tabCatalogs.size() > 0) && tabCatalogs.contains(catalogID));
                stickerListFragment.setArguments(bundle);

                // Add Fragment to screen
                CatalogPagerAdapter viewPagerAdapter = pagerAdapter;
                viewPagerAdapter.fragments.add(stickerListFragment);
                viewPagerAdapter.titles.add(((CatalogItem2) catalogs.get(i)).getName());
            }
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // Posted to the pager's queue, so the task runs later on the UI thread, after this
            // method returns.
            viewPager.post(new ClickUnlockTask(this, 9));

        } catch (Throwable t) {
            t.printStackTrace();
        }


    }


    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
        if (loadAdError != null) {
            String error = loadAdError.toString();
            if (error != null && (error.length() > 0)) { // error
                error = loadAdError.toString();
            }
        }
    }

    public void onRewardedAdDismissed() {
        // The flag is cleared before anything else, so a second dismissal without a new reward
        // unlocks nothing; it is also cleared when the current page is not a sticker list.
        if (rewardEarned) {
            rewardEarned = false;
            if (pagerAdapter != null) {
                Fragment currentFragment = pagerAdapter.currentFragment;
                if (currentFragment != null) {
                    if (currentFragment instanceof StickerListFragment2) {
                        StickerListFragment2 stickerListFragment = (StickerListFragment2) currentFragment
                                ;
                        // The sticker id is stored as free in the preferences. Then the first
                        // matching item in the loaded list is marked free and the grid is redrawn.
                        AppPrefs.getInstance().addStickerFreeId(stickerListFragment.selectedStickerId);
                        if (stickerListFragment.adapter != null) {
                            for (CatalogImageItem iconItem :
                                    stickerListFragment.stickerItems) {
                                if (iconItem.getImgId() == Integer
                                        .valueOf(stickerListFragment.selectedStickerId)) {
                                    iconItem.setIsFree(1);
                                    break;
                                }
                            }
                            stickerListFragment.adapter.notifyDataSetChanged();
                        }
                        // The sticker is returned only after it has been marked free; the loading
                        // bar and dialog are then hidden.
                        stickerListFragment.returnSelectedSticker();
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                }
            }

        }
    }


    /**
     * Continues straight to returning the current page's selected sticker, as onAdClosed does.
     */
    @Override
    public void notLoadedYetGoAhead() {
        refreshCurrentFragment();
    }



    @Override
    public void onActivityResult(int i, int i2, Intent intent){
        super.onActivityResult(i, i2, intent);


        // Results are forwarded only to the image-picker page; other pages never receive them.
        if (pagerAdapter != null) {
            Fragment currentFragment = pagerAdapter.currentFragment;
            if(currentFragment != null)
                if(currentFragment instanceof ImagePickerFragment)
                    currentFragment.onActivityResult(i, i2, intent);
        }
    }


    /**
     * Only the flag is recorded; the unlock itself happens in onRewardedAdDismissed.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        String rewardType = rewardItem.getType();
        int rewardAmount = rewardItem.getAmount();
        rewardEarned = true;

    }

    @Override
    public void onAdClosed() {
        refreshCurrentFragment();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity field comes from the inherited baseActivity, not from context; the adapter
        // is made here so it exists before onCreateView.
        activity = baseActivity;

        pagerAdapter = new CatalogPagerAdapter(this, getChildFragmentManager());
    }



    /**
     * Hides only the progress text; progressBar and progressDialog are untouched.
     */
    @Override
    public void hideProgressDialog() {
        if(progressIndicatorText != null)
            progressIndicatorText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The more-apps button calls openMoreApps. Cancel finishes the host activity if it is
        // still alive. The error view retries the load with the error spinner and progress text
        // visible.
        switch (v.getId()){
            case R.id.btnMoreApp:
                AdLauncher.getInstance().openMoreApps(baseActivity);
                break;
            case R.id.btnCancel:
                if (AppUtils.isActivityAlive(activity))
                    activity.finish();
                break;
            case R.id.errorView:
                errorProgressBar.setVisibility(View.VISIBLE);
                loadStickers(true);
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        showDefaultProgressBarWithoutHide(
                R.string.loading_ad);
    }

    /**
     * The progress bar is hidden first; the interstitial is requested only while the activity is
     * alive, with this fragment as listener.
     */
    public void showInterstitialAd() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (AppUtils.isActivityAlive(activity))
            AdManager.getInstance().showInterstitialAd(activity, this, AdPlacement.INSIDE_EDITOR, false);
    }

    public void showErrorMessage(String error) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        // A toast appears only for a non-null, non-empty message while the activity is alive; the
        // progress bar is hidden either way.
        if (AppUtils.isActivityAlive(activity) && error != null && !error.equals("") && error.length() > 0)
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    public void showAdError(AdError adError,String error) {
        if(adError != null) {
            String err = adError.toString();
            if (err != null && (err.length() > 0)) { // error

                err = adError.toString();
            }
        }
        // As in showErrorMessage, the bar is hidden regardless and only a non-empty message is
        // toasted.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        if (AppUtils.isActivityAlive(activity) && error != null && !error.equals("") && error.length() > 0)
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Relies on the activity set in onAttach, which the fragment lifecycle runs before
        // onCreate.
        storageHelper = new ImageLoader(activity.getApplicationContext());
        stickerCatalogLoader = new PurchaseDao(activity);



        Bundle myArgs = getArguments();
        if (myArgs != null) {
            // When arguments exist but a key is missing, getInt yields 0, replacing the defaults
            // of VERTICAL and -1.
            orientation = myArgs.getInt("orientation");
            logoStickerType = myArgs.getInt("logo_sticker_type");

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound here; onDestroyView nulls them all, so each recreated view binds them
        // afresh.
        View inflate = inflater.inflate(R.layout.sticker_fragment_main_new, container, false);

        viewPager = (MyViewPager) inflate
                .findViewById(R.id.viewpager);
        // onDestroyView clears the adapter, so a view recreated on the same fragment gets a new
        // one.
        if (pagerAdapter == null)
            pagerAdapter = new CatalogPagerAdapter(this, getChildFragmentManager());

        progressIndicatorText = (TextView) inflate.findViewById(R.id.txtProgressIndicator);

        cancelButton = (ImageView) inflate.findViewById(R.id.btnCancel);
        tabLayout = (TabLayout) inflate.findViewById(R.id.tabLayout);
        anchorView = (LinearLayout) inflate.findViewById(R.id.anchorView);
        errorView = (RelativeLayout) inflate.findViewById(R.id.errorView);
        emptyView = (RelativeLayout) inflate.findViewById(R.id.emptyView);
        errorProgressBar = inflate.findViewById(R.id.errorProgressBar);
        ((TextView) inflate.findViewById(R.id.labelError)).setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        bannerAdContainer = (FrameLayout) inflate.findViewById(R.id.bannerAdView);
        moreAppButton = inflate.findViewById(R.id.btnMoreApp);
        // The ViewPager keeps three pages on each side of the current one alive, instead of the
        // default of one.
        viewPager.setOffscreenPageLimit(3);
        appTitleText = inflate.findViewById(R.id.txtAppTitle);

        return inflate;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ads load only when AppPrefs isReady is false. The banner also needs portrait orientation
        // and an alive activity with the fragment added.
        if (!AppPrefs.getInstance().isReady()) {
            if (bannerAdContainer != null && AppUtils.isActivityAlive(activity) && isAdded() && orientation == Configuration.ORIENTATION_PORTRAIT) {
                AdManager.getInstance().loadAdaptiveBannerAd(bannerAdContainer,
                        activity,
                        AdPosition.TOP);
            }

            if(AdManager.getInstance() != null)
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            // A rewarded ad is requested only if none is already loaded, with this fragment
            // receiving its events.
            if(!AdManager.getInstance().isAdLoadedRewardedAd())
                AdManager.getInstance().loadRewardedVideoAd(this);
        }

        // The title follows the sticker type; other values keep the layout's text.
        switch (logoStickerType) {
            case 1:
                appTitleText.setText(getString(R.string.graphics));
                break;
            case 2:
                appTitleText.setText(getString(R.string.shape));
                break;
            case 3:
                appTitleText.setText(getString(R.string.text_art));
                break;
        }


        cancelButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);


        // With catalogs already loaded, the refresh runs without the progress text.
        if (catalogs.size() > 0)
            loadStickers(false);
        else
            loadStickers(true);

        try {
            // The pulse repeats until onDestroyView stops it; any failure here is only logged, so
            // the rest of setup still runs.
            moreAppAnimation = YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(YoYo.INFINITE)
                    .playOn(moreAppButton);

        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (catalogs.size() > 0)
            loadStickers(false);
        else
            loadStickers(true);


    }



    @Override
    public void onDestroy() {
        if (progressDialog != null)
            progressDialog.dismiss();

        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        // Stopping the endless pulse keeps it from running on a destroyed view.
        super.onDestroyView();

        if (moreAppAnimation != null) {
            moreAppAnimation.stop();
            moreAppAnimation = null;
        }

        // The adapter and all view fields are dropped so no views outlive the fragment's view. The
        // second viewPager block runs only when the adapter was already null.
        if (pagerAdapter != null && viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (viewPager != null) {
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
            errorView.removeAllViews();
            errorView = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (progressIndicatorText != null)
            progressIndicatorText = null;
        if (appTitleText != null)
            appTitleText = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (progressBar != null)
            progressBar = null;

        if (bannerAdContainer != null) bannerAdContainer.removeAllViews();

    }

    @Override
    public void onDetach() {
        // releaseResources also ran in onDestroy; its null checks allow the repeat.
        super.onDetach();
        releaseResources();
    }

    @Override
    public void onItemClick(int position, String data) {

    }

    @Override
    public void onItemClick(int position, Object data) {
        // data must be a CatalogItem2 or the cast throws; null leaves nothing to open.
        CatalogItem2 catalogItem = (CatalogItem2) data;
        if (catalogItem != null) {
            Fragment bgBlurFrag = new StickerListFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("catalog_id", catalogItem.getCatalogId());
            bundle.putInt("orientation", orientation);
            bgBlurFrag.setArguments(bundle);
            // Opens the catalog as a full StickerListFragment2 in layoutTextFragment, on the
            // activity's fragment manager and back stack. Unlike the pager tabs, its arguments
            // carry only catalog_id and orientation.
            if (AppUtils.isActivityAlive(getActivity())) {
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.addToBackStack(StickerListFragment2.class.getName());
                    transaction.replace(R.id.layoutTextFragment, bgBlurFrag, StickerListFragment2.class.getName());
                    // commitAllowingStateLoss lets the replace go through even after the activity
                    // saved its state, and that transaction can then be lost on restore.
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemChecked(int pos, Boolean isChecked) {

    }

    @Override
    public void onPause() {

        // The ad timer pauses with the fragment and resumes in onResume.
        if(AdManager.getInstance() != null)
            AdManager.getInstance().pauseTimer();

        try {
            if (AppPrefs.getInstance().isReady()) {
                if (bannerAdContainer != null) {
                    bannerAdContainer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        super.onPause();
    }

    @Override
    public void onResume() {

        if(AdManager.getInstance() != null)
            AdManager.getInstance().resumeTimer();

        try {
            // When isReady holds, the banner stays hidden and the more-apps button becomes
            // invisible, keeping its space in the layout.
            if (AppPrefs.getInstance().isReady()) {
                if (bannerAdContainer != null) {
                    bannerAdContainer.setVisibility(View.GONE);

                }
                moreAppButton.setVisibility(View.INVISIBLE);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        super.onResume();
    }

    // The rewarded ad's events (AdDisplayListener) reach this screen's own handlers.
    @Override
    public void onRewardedAdLoading() {
        showLoading();
    }

    @Override
    public void onRewardedAdShowFailed(String message) {
        showErrorMessage(message);
    }

    @Override
    public void onRewardedAdClosed() {
        // Closing the rewarded ad runs the reward-flag unlock in onRewardedAdDismissed.
        onRewardedAdDismissed();
    }

    @Override
    public void onAdFailedToShow(AdError adError, String message) {
        showAdError(adError, message);
    }
}
