/*
 * Hosts the background-video picker: a tabbed pager whose first tab picks a file from the device
 * and whose other tabs list one video catalog each, fetched from the server, plus a search button
 * that opens the stock-video search screen. Catalogs are loaded with the saved session token when
 * there is one, and through the guest request otherwise. A chosen video of 60 seconds or more goes
 * to the trimmer first; shorter videos, and results returned from the trimmer, go to
 * openEditorWithImage. That method either saves a blank design and opens the editor, or hands the
 * path back to the calling activity and finishes it. The fragment also registers itself as the
 * shared ads callback, so that rewarded-ad results unlock the video picked in the current catalog
 * tab and open its preview.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.talrono.stockvideo.ui.activity.ObStockVidListLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.feature_layout.editor.FeatureLayoutEditorActivity;
import com.ui.feature_layout.editor.LandScapFeatureLayoutEditorActivity;
import com.ui.feature_layout.video_sample.VideoStickerActivityLandscape;
import com.ui.feature_layout.video_sample.VideoStickerActivityPortrait;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.view.MyViewPager;
import com.videoflyermaker.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SearchCatalogFragment extends BaseFragment4 implements View.OnClickListener, ItemClickListener, AdDisplayListener, AdsCallbackListener, AdListener2 {
    private YoYo.YoYoString pulseAnimation;

    /**
     * Read once, when the class is loaded, from the shared ads config, so it must be set there
     * before this class is first used. The same value is passed to startActivityForResult for the
     * search screen.
     */
    public static final int searchRequestCode = AdsConfigHolder.getInstance().stockRequestCode;     // For Search

    /**
     * Required parent objects
     */
    public Activity activity;
    /**
     * Only checked for null in rebuildTabs; the purchased IDs themselves come from the static
     * PurchaseDao.getPurchasedCatalogIds().
     */
    public PurchaseDao catalogHelper;
    /**
     * Together with designSaver, it must be non-null for openEditorWithImage to save a
     * create-your-own design.
     */
    public DatabaseUtils sessionHelper;
    /**
     * Inserts the template JSON for a new design and returns its row ID; -1 means nothing was
     * saved.
     */
    public DesignDao designSaver;


    /**
     * Views & Adapter
     */
    public CatalogPagerAdapter pagerAdapter;

    /**
     * Default value
     */
    public boolean createYourOwn = false;
    /**
     * When true, and the trimmer reports back_video, onActivityResult opens the untrimmed original
     * video instead of the trimmed one.
     */
    public boolean bgVideo = false;
    /**
     * A value of 1 means portrait: only then is the banner ad loaded, and only then is the
     * portrait search and list layout used.
     */
    public int orientation = 1;
    /**
     * Set by onUserEarnedReward and consumed once by markRewardedCatalogFree, which resets it
     * before it unlocks anything.
     */
    public boolean rewardEarned = false;

    /**
     * Sub-category sent with each authenticated catalog request; it is parsed from a string
     * resource in onAttach.
     */
    public int subCategoryId = 0;
    public float sampleHeight = 0;
    public float sampleWidth = 0;
    /**
     * When the fragment is in create-your-own mode, onCreate copies the sample size into both
     * ratio fields; otherwise they are read from their own arguments.
     */
    public float imageRatioWidth = 0;
    public float imageRatioHeight = 0;

    /**
     * Holds the last path given to onVideoSelected; it is cleared once that path has been handed
     * to the trimmer.
     */
    public String videoPath = "";


    public String outputDir = "";
    public StorageHelper storageHelper;


    /**
     * Filled by the catalog load listeners; rebuildTabs adds one tab per entry, after the fixed
     * Pick Your Own tab.
     */
    public final ArrayList<CatalogItem2> catalogList = new ArrayList<>();
    /**
     * Cleared and refilled on each rebuildTabs call, so the free flag of each tab always reflects
     * the current purchases.
     */
    public final ArrayList<Integer> purchasedCatalogIds = new ArrayList<>();
    public TabLayout tabLayout;
    public TextView progressIndicator;
    public ImageView cancelButton, searchButton;
    public ImageView moreAppButton;
    public LinearLayout anchorView;
    public RelativeLayout errorView;
    public MyViewPager viewPager;
    public ProgressBar errorProgressBar;
    public FrameLayout bannerAdView;
    /**
     * Duration of the selected video in milliseconds; 60_000 or more sends the video to the
     * trimmer.
     */
    public long videoDuration = 0;
    public boolean isComeFromMyDesign;


    /**
     * Keep the host activity and create the helpers and the pager adapter
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // baseActivity is supplied by the base fragment; it is copied here because most methods
        // below use this field for context checks and for finishing the activity.
        activity = baseActivity;
        sessionHelper = new DatabaseUtils(baseActivity);
        designSaver = new DesignDao(baseActivity);


        // Integer.parseInt throws NumberFormatException if the resource text is not a plain
        // integer, and that would fail the attach.
        subCategoryId = Integer.parseInt(getString(R.string.bg_sub_cat_id));

        /**
         * initialize fragment adapter
         */
        pagerAdapter = new CatalogPagerAdapter(this, getChildFragmentManager());
    }

    /**
     * Create new instance
     *
     * @param savedInstanceState saved states
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // initialize storageHelper
        storageHelper = new StorageHelper(activity);
        String shareDir = storageHelper.getBaseDirectory();
        String appDirectory = BusinessCardApplication.appFilePrefix;
        // Creates the shared output folder under the storage base directory when it does not exist
        // yet, so that later writes into it have a target.
        outputDir = shareDir + "/All/";

        System.currentTimeMillis();


        if (!StorageHelper.isDirectoryPresent(outputDir)) {
            StorageHelper.createDirectory(outputDir);
        }

        ImageLoader imageLoader = new ImageLoader(activity);

        catalogHelper = new PurchaseDao(activity);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so arguments without "orientation"
            // switch the default portrait value 1 to 0.
            orientation = bundle.getInt("orientation");
            sampleHeight = bundle.getFloat("sample_height");
            sampleWidth = bundle.getFloat("sample_width");
            createYourOwn = bundle.getBoolean("selected_create_your_own");
            bgVideo = bundle.getBoolean("bg_video");
            isComeFromMyDesign = bundle.getBoolean("is_come_from_my_design", false);

            // A create-your-own design has no template ratio of its own, so the sample size serves
            // as the canvas ratio.
            if (createYourOwn) {
                imageRatioWidth = sampleWidth;
                imageRatioHeight = sampleHeight;
            } else {
                imageRatioWidth = bundle.getFloat("image_ratio_width");
                imageRatioHeight = bundle.getFloat("image_ratio_height");
            }

            bundle.getFloat("sample_height");
            bundle.getFloat("sample_width");
            bundle.getBoolean("selected_create_your_own");

        }
    }

    /**
     * Initialize fragment
     *
     * @param inflater           layout inflater
     * @param container          view group container
     * @param savedInstanceState saved states
     * @return the view for the fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.background_fragment_main_new, container, false);


        anchorView = rootView.findViewById(R.id.anchorView);
        /**
         * Initialize views
         */
        viewPager = rootView.findViewById(R.id.viewpager);
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        searchButton = rootView.findViewById(R.id.btn_search);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        errorView = rootView.findViewById(R.id.errorView);
        RelativeLayout emptyView = rootView.findViewById(R.id.emptyView);

        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        TextView labelError = rootView.findViewById(R.id.labelError);
        // The error text is a format string filled with the app name.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));

        moreAppButton = rootView.findViewById(R.id.btnMoreApp);
        bannerAdView = rootView.findViewById(R.id.bannerAdView);

        // Keeps three pages on each side of the current tab alive, so nearby catalog lists are not
        // recreated on every swipe.
        viewPager.setOffscreenPageLimit(3);

        return rootView;
    }

    /**
     * Once activity is created, load data in views
     *
     * @param view               the fragment layout view
     * @param savedInstanceState saved state
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (AppUtils.isContextAlive(activity) ) {
            // Only one ads callback listener is stored in the shared holder; onDestroy clears it
            // only if it still points at this fragment.
            AdsConfigHolder.getInstance().adsCallbackListener = SearchCatalogFragment.this;
        }

        // Ads are requested only when the ready flag is off; the banner is loaded only in
        // portrait, and a rewarded ad is loaded only if one isn't already waiting.
        if (!AppPrefs.getInstance().isReady()) {

            if (AppUtils.isContextAlive(activity) && bannerAdView != null && orientation == 1) {
                AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, activity, AdPosition.TOP);
            }

            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }

            if (!AdManager.getInstance().isAdLoadedRewardedAd())
                AdManager.getInstance().loadRewardedVideoAd(SearchCatalogFragment.this);
        }


        cancelButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        errorView.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);
        // The progress indicator is shown only when no catalogs are held yet; on a recreated view
        // with a filled list, the reload runs silently.
        if (catalogList.size() > 0)
            loadCatalogs(false);
        else
            loadCatalogs(true);

        try {
            // Pulses the more-apps button every 700 ms without end until onDestroyView stops it; a
            // failure here is only logged, so setup continues.
            pulseAnimation = YoYo.with(Techniques.Pulse).duration(700).repeat(YoYo.INFINITE).playOn(moreAppButton);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (catalogList.size() > 0)
            loadCatalogs(false);
        else
            loadCatalogs(true);
    }

    /**
     * Handle view click events
     *
     * @param view the view which triggered click
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:


                // disable button for 100ms and re-enable it automatically
                searchButton.setEnabled(false);
                // The button is disabled before the search screen is opened, which blocks a second
                // launch from a quick double tap.
                new Handler().postDelayed(new TabSetupRunnable(this, 1), 100);


                // An empty tag is stored, so the search screen opens without a search term carried
                // over from earlier.
                AdsConfigHolder.getInstance().setSearchTag("");

                Intent intent = null;
                // Create-your-own mode always uses the portrait search list; otherwise the list
                // follows orientation, with 1 meaning portrait and any other value meaning
                // landscape.
                if (createYourOwn) {
                    intent = new Intent(activity, ObStockVidListPortraitActivity.class);
                } else {
                    if (orientation == 1) {
                        intent = new Intent(activity, ObStockVidListPortraitActivity.class);
                    } else
                        intent = new Intent(activity, ObStockVidListLandscapeActivity.class);
                }

                startActivityForResult(intent, searchRequestCode);

                break;
            case R.id.btnCancel:
                activity.finish();
                break;
            case R.id.btnMoreApp:
                if (AppUtils.isContextAlive(activity)) {
                    AdLauncher.getInstance().openMoreApps(activity);
                }
                break;
            case R.id.errorView:
                // Tapping the error view retries the load and shows both the error spinner and the
                // main progress indicator.
                errorProgressBar.setVisibility(View.VISIBLE);
                loadCatalogs(true);
                break;
        }
    }

    /**
     * Empty callback
     */
    @Override
    public final void onEmptyCallback() {
    }

    @Override
    public final void resetAdFlag() {
        // Clearing this flag blocks the trimmer route in onVideoSelected until markAdFlowStarted
        // sets it again.
        BusinessCardApplication.initDone = false;
    }

    @Override
    public final void openInHouseAdsLibraryCallback() {
        if (AppUtils.isContextAlive(getActivity())) {
            AdLauncher.getInstance().openMoreApps(getActivity());
        }
    }

    @Override
    public final void openSignup() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            Intent intent1 = new Intent(activity, BaseFragmentActivity.class);
            // The integer extra tells BaseFragmentActivity which screen to show.
            intent1.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(intent1);
        }
    }

    /**
     * Handle catalog search from API
     *
     * @param showProgress true for showing progress bar otherwise false
     */
    public final void loadCatalogs(Boolean showProgress) {
        // A saved session token selects the authenticated search request; an empty or missing
        // token falls back to loadGuestCatalogs, and this method returns without showing progress.
        String catalogUrl = ApiConstants.searchCatalogUrl;
        CatalogRequest request = new CatalogRequest();
        request.setSubCategoryId(subCategoryId);
        boolean apiCacheEnabled = AppPrefs.getInstance().isApiCachingEnabled();
        // The server receives the caching preference as 1 or 0 inside the request body.
        request.setIsCacheEnable(apiCacheEnabled ? 1 : 0);
        Gson gson = new Gson();
        String requestJson;
        String playerId = AppPrefs.getInstance().getSessionToken();


        if (playerId == null || playerId.length() == 0) {
            loadGuestCatalogs();
            return;
        }

        requestJson = gson.toJson(request, CatalogRequest.class);

        // show progress bar
        if (showProgress)
            progressIndicator.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + playerId);

        // Success and failure go to the two listeners; the error listener gets showProgress so
        // that it can undo the progress state set here.
        ApiRequest apiRequest = new ApiRequest(catalogUrl, requestJson, CatalogResponse.class, headers,
                new CatalogLoadListener(this),
                new CatalogLoadErrorListener(this, showProgress));

        // The request is built every time, but it is queued only while the activity is alive and
        // the fragment is attached; otherwise it is dropped without a callback.
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            apiRequest.addParam("api_name", catalogUrl);
            apiRequest.addParam("request_json", requestJson);
            // The response is stored in Volley's cache either way; the preference decides whether
            // a stored copy may answer this request.
            apiRequest.setShouldCache(true);

            if (AppPrefs.getInstance().isApiCachingEnabled()) {
                apiRequest.useCache();
            } else {
                // if cache is not enabled then delete already cached response
                MultiTypeHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(apiRequest.getCacheKey(), false);
            }

            // The timeout comes from ApiConstants, combined with Volley's default retry count and
            // backoff multiplier.
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.timeoutMs.intValue(),
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueueHelper.addToQueue(activity, apiRequest);
        }
    }

    public final void loadGuestCatalogs() {
        String catalogUrl = ApiConstants.catalogsUrl;

        // The guest request posts an empty JSON object with no Authorization header, and its reply
        // is parsed as a SessionResponse.
        ApiRequest apiRequest = new ApiRequest(catalogUrl, "{}", SessionResponse.class, null,
                new CatalogsSuccessListener(this),
                new CatalogsErrorListener(this));

        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // Never cached, so every guest call reaches the server.
            apiRequest.setShouldCache(false);

            apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.timeoutMs.intValue(),
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueueHelper.addToQueue(activity, apiRequest);
        }
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        if (pagerAdapter != null && viewPager != null){
            // Detaching the adapter releases the pager's hold on the tab fragments; since
            // viewPager becomes null, later calls that reach the pager through it must first check
            // it.
            viewPager.setAdapter(null);
            viewPager = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (pulseAnimation != null) {
            // The pulse repeats without end, so it has to be stopped here or it would keep running
            // on the destroyed button.
            pulseAnimation.stop();
            pulseAnimation = null;
        }
        if(pagerAdapter != null && viewPager != null){
            viewPager.setAdapter(null);
            viewPager = null;
        }
    }

    @Override
    public final void onDestroy() {
        // set completed callback null
        if (AdsConfigHolder.getInstance().adsCallbackListener == this) {
            AdsConfigHolder.getInstance().adsCallbackListener = null;
        }
        // Rewarded-ad callbacks are removed and the ad timer is cancelled before the fragment is
        // destroyed.
        AdManager.getInstance().removeRewardedCallbacks();
        if (AdManager.getInstance() != null)
            AdManager.getInstance().cancelTimer();
        super.onDestroy();
    }

    public final void rebuildTabs() {

        // The first stage empties the adapter and resets the pager; if the pager was already
        // released, the exception is logged and the method returns before any tab is built.
        try {
            // clear the tabs, pages and titles held by the adapter
            SearchCatalogFragment host = (SearchCatalogFragment) pagerAdapter.ownerFragment;
            host.tabLayout.removeAllTabs();
            host.viewPager.removeAllViews();
            pagerAdapter.fragmentList.clear();
            pagerAdapter.titleList.clear();
            host.viewPager.setAdapter(null);
            // Setting the adapter to null and back makes the pager drop its cached pages and read
            // the now empty lists again.
            host.viewPager.setAdapter(host.pagerAdapter);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            purchasedCatalogIds.clear();
            // A copy of the purchased IDs is taken; without a catalog helper the list stays empty,
            // so only free catalogs or the ready flag can unlock a tab.
            ArrayList<Integer> boughtCatalogIds = catalogHelper != null ? new ArrayList<>(PurchaseDao.getPurchasedCatalogIds()) : new ArrayList<>();
            purchasedCatalogIds.addAll(boughtCatalogIds);

            // Tab 0 is always the file picker and gets the same size and ratio arguments that the
            // catalog tabs get.
            BackgroundPickYourOwnFragment fragment1 = new BackgroundPickYourOwnFragment();
            fragment1.rootLayout = anchorView;
            Bundle args1 = new Bundle();
            args1.putFloat("sample_width", sampleWidth);
            args1.putFloat("sample_height", sampleHeight);
            args1.putFloat("image_ratio_width", imageRatioWidth);
            args1.putFloat("image_ratio_height", imageRatioHeight);
            args1.putBoolean("selected_create_your_own", createYourOwn);

            fragment1.setArguments(args1);
            pagerAdapter.fragmentList.add(fragment1);
            pagerAdapter.titleList.add("Pick Your Own");
            for (int i = 0; i < catalogList.size(); i++) {
                VideoListFragment catalogFragment = new VideoListFragment();
                catalogFragment.bannerContainer = anchorView;
                int catalogId = catalogList.get(i).getCatalogId();
                boolean isFree = catalogList.get(i).getIsFree() == 1;
                Bundle args2 = new Bundle();
                args2.putInt("catalog_id", catalogId);
                args2.putInt("orientation", orientation);
                // A tab is unlocked if its catalog is free, if the ready flag is on, or if its ID
                // was bought. For example, catalog 12 with isFree 0 and purchases [12] gets
                // is_free true.
                args2.putBoolean("is_free", isFree || AppPrefs.getInstance().isReady() ||
                        (purchasedCatalogIds.size() > 0 && purchasedCatalogIds.contains(catalogId)));
                args2.putBoolean("selected_create_your_own", createYourOwn);
                args2.putFloat("sample_width", sampleWidth);
                args2.putFloat("sample_height", sampleHeight);
                args2.putFloat("image_ratio_width", imageRatioWidth);
                args2.putFloat("image_ratio_height", imageRatioHeight);
                catalogFragment.setArguments(args2);
                pagerAdapter.fragmentList.add(catalogFragment);
                pagerAdapter.titleList.add(catalogList.get(i).getName());
            }
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            // Tabs are linked only after the adapter holds every page, so each catalog name
            // becomes a tab title.
            tabLayout.setupWithViewPager(viewPager);
            // Posted to the pager's queue, so it runs after the pager and tabs have been laid out.
            viewPager.post(new TabSetupRunnable(this, 0));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onVideoSelected(String path) {
        // The path is stored before any check, so an empty or missing file still replaces the
        // previous path. The duration, however, keeps its old value in that case.
        videoPath = path;

        if (AppUtils.isContextAlive(activity) && path != null && !path.isEmpty() && MediaFileUtils.fileExists(path)) {

            AudioDataSource dataSource = new AudioDataSource(path);

            MediaInfoReader mLoader = new MediaInfoReader(new DailyReminderScheduler(activity, 0));
            try {
                mLoader.setDataSource(dataSource);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // The reader reports microseconds, so dividing by 1000 gives milliseconds; for example
            // 90,000,000 µs becomes 90,000 ms.
            videoDuration = (long) (mLoader.getDuration() / 1000F);

            if (videoDuration == 0) {
                // fall back to reading the duration from the file uri
                videoDuration = MediaFileUtils.readUriDurationMs(activity, Uri.parse(MediaFileUtils.toFileUriString(path)));

                // Code 21101 is reported only when both readings give 0; code 21102 below is
                // reported whenever the first reading gave 0, even if the fallback then found a
                // duration.
                if (videoDuration == 0) {
                    String method = "getVideoDuration()";
                    String message = "MediaMetadataRetriever function returns 0 duration";
                    String path1 = "VideoPath :- ";
                    String appName = getString(com.karumi.dexter.R.string.app_name);
                    String uri = "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever";

                    String error = AppUtils.buildCallbackErrorReport("VideoTrimmerView", method, message, StringUtils.appendSegment(path, new StringBuilder(path1)),
                            21101, appName, uri);

                    if (FirebaseCrashlytics.getInstance() != null) {
                        CrashReporter.record(error, FirebaseCrashlytics.getInstance());
                    }
                }

                String method = "getVideoDuration()";
                String message = "getDurationInMicroSec function returns 0 duration";
                String path1 = "VideoPath :- ";
                String appName = getString(com.karumi.dexter.R.string.app_name);
                String uri = "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration";

                String error = AppUtils.buildCallbackErrorReport("VideoTrimmerView", method, message, StringUtils.appendSegment(path, new StringBuilder(path1)),
                        21102, appName, uri);

                if (FirebaseCrashlytics.getInstance() != null) {
                    CrashReporter.record(error, FirebaseCrashlytics.getInstance());
                }
            }
        }
        // A video of 60,000 ms (60 s) or longer needs trimming; for example 90,000 ms goes to the
        // trimmer, while 30,000 ms opens the editor directly.
        if (videoDuration >= 60_000) {
            // The trimmer opens only after markAdFlowStarted has set initDone and while the
            // activity is alive; otherwise a long video is not handled any further.
            if (BusinessCardApplication.initDone && AppUtils.isContextAlive(getActivity())) {
                if(videoPath != null && !videoPath.isEmpty()) {

                    File selectedFile = new File(videoPath.replace("file://", ""));
                    String selectedFilePath = String.valueOf(selectedFile);
                    Intent intent = new Intent(getActivity(), VideoTrimmerActivity.class);
                    intent.putExtra("selected_video", selectedFilePath);
                    intent.putExtra("image_ratio_width", imageRatioWidth);
                    intent.putExtra("image_ratio_height", imageRatioHeight);
                    intent.putExtra("sample_height", sampleHeight);
                    intent.putExtra("sample_width", sampleWidth);

                    intent.putExtra("bg_video", true);
                    intent.putExtra("Background_video",false);

                    // Request code 777 routes the trimmer's reply to the branch in
                    // onActivityResult.
                    startActivityForResult(intent, 777);
                    videoPath = "";
                }
            }
        }
        else {

            openEditorWithImage(MediaFileUtils.toFileUriString(path));
        }

    }

    @Override
    public final void showSnackbarMessage(String message) {
        // A new picker fragment instance is created only to carry anchorView as the snackbar
        // anchor; it is never added to the screen.
        BackgroundPickYourOwnFragment pickFragment = new BackgroundPickYourOwnFragment();
        LinearLayout layout = pickFragment.rootLayout = anchorView;
        View cancelView = cancelButton;
        Activity currentActivity = activity;
        if (cancelView != null && AppUtils.isContextAlive(currentActivity) && pickFragment.rootLayout != null && message != null) {
            // The snackbar is attached to the root view of the cancel button's window and placed
            // against the anchor layout.
            AppUtils.showSnackbar(currentActivity, cancelView.getRootView(), pickFragment.rootLayout, message);
        }
    }


    @Override
    public final void onItemClick(int position, Object object) {
        // The clicked object must be a CatalogItem2, because the cast throws for any other type.
        CatalogItem2 catalogItem = (CatalogItem2) object;

        if (catalogItem != null) {
            Fragment mFragment = new VideoListFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("catalog_id", catalogItem.getCatalogId());
            bundle.putFloat("image_ratio_width", imageRatioWidth);
            bundle.putFloat("image_ratio_height", imageRatioHeight);

            bundle.putFloat("sample_height", sampleHeight);
            bundle.putFloat("sample_width", sampleWidth);
            bundle.putInt("orientation", orientation);

            mFragment.setArguments(bundle);
            if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Adding the transaction to the back stack means a Back press removes the list
                    // again and returns to the tabs.
                    transaction.addToBackStack(VideoListFragment.class.getName());

                    transaction.add(R.id.layoutTextFragment, mFragment, VideoListFragment.class.getName());
                    // commitAllowingStateLoss does not throw when the activity has already saved
                    // its state; the transaction may be lost if that state is later restored.
                    transaction.commitAllowingStateLoss();
                }
            }
        }

    }

    @Override
    public final void onItemClick(int position, String id) {

    }

    @Override
    public final void onItemClick(View view, int position) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isSelected) {

    }

    @Override
    public final void onPause() {
        // The ad timer is paused while the fragment is paused and resumed in onResume.
        if (AdManager.getInstance() != null)
            AdManager.getInstance().pauseTimer();
        try {
            // With the ready flag on, the ad views are hidden again on each pause and resume.
            if (AppPrefs.getInstance().isReady()) {
                hideBannerAd();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {

        if (AdManager.getInstance() != null)
            AdManager.getInstance().resumeTimer();
        try {
            if (AppPrefs.getInstance().isReady()) {
                hideBannerAd();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

        super.onResume();

    }

    public final void hideBannerAd() {
        if (bannerAdView != null){
            bannerAdView.setVisibility(View.GONE);
        }
        // The more-apps button is hidden together with the banner, which frees its space for the
        // search button.
        moreAppButton.setVisibility(View.GONE);
        if (searchButton != null) {
            RelativeLayout.LayoutParams layournameParam = (RelativeLayout.LayoutParams) searchButton.getLayoutParams();
            // align the search button to the parent end
            layournameParam.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
            searchButton.setLayoutParams(layournameParam);
        }

    }

    @Override
    public final void notLoadedYetGoAhead() {
        // Called when an ad is not loaded yet; the user goes straight on to the preview without
        // the ad.
        refreshCurrentFragment();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        String selectedPath = "";
        String path ="";
        String backgroundVideo = "";

        // Only trimmer replies are handled here; results for any other request code are only
        // passed to the superclass.
        if (requestCode == 777) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                selectedPath = data.getStringExtra("selected_trim_video");
                backgroundVideo = data.getStringExtra("selected_video");
                boolean backStatus = data.getBooleanExtra("back_video",false);

                // With bgVideo set and back_video reported, the untrimmed original is converted to
                // a file URI and opened.
                if(bgVideo && backStatus) {
                    if (backgroundVideo != null && backgroundVideo.length() > 0) {

                        openEditorWithImage(MediaFileUtils.toFileUriString(backgroundVideo));

                    }

                }else {

                    if (selectedPath != null && selectedPath.length() > 0) {
                        // The trimmed path is passed on as it is, without URI conversion, and the
                        // host activity is then finished.
                        openEditorWithImage(selectedPath);
                        activity.finish();

                    }
                }
            }else {
                // For a cancelled trim or a reply without data, the trimmed path is tried first
                // and the original second; each is converted to a file URI before the editor
                // opens.
                if (data != null && data.getStringExtra("selected_trim_video") != null) {
                    path = data.getStringExtra("selected_trim_video");

                    openEditorWithImage(MediaFileUtils.toFileUriString(path));

                }else if (data != null && data.getStringExtra("selected_video") != null){
                    path = data.getStringExtra("selected_video");

                    openEditorWithImage(MediaFileUtils.toFileUriString(path));
                }
            }
        }
    }

    public final void openEditorWithImage(String filePath) {
        int selectedOrientation = 0;
        // A new design is built only in create-your-own mode, and only when both ratios are
        // positive; every other call returns the path to the calling activity.
        if (imageRatioHeight > 0 && imageRatioWidth > 0 && createYourOwn) {   // create own
            FlyerTemplate jsonTemplate = new FlyerTemplate();


            jsonTemplate.setWidth(imageRatioWidth);
            jsonTemplate.setHeight(imageRatioHeight);

            // The template is marked offline and free, with an empty background color, an empty
            // frame and empty text and sticker lists, so the chosen video is its only content.
            jsonTemplate.setIsOffline(1);
            jsonTemplate.setIsFree(1);

            BackgroundJson backgroundJson = new BackgroundJson();
            backgroundJson.setBackgroundColor("");
            backgroundJson.setBackgroundImage(filePath);
            jsonTemplate.setBackgroundJson(backgroundJson);

            jsonTemplate.setFrameJson(new FrameJson());

            jsonTemplate.setTextJson(new ArrayList<>());

            jsonTemplate.setImageStickerJson(new ArrayList<>());

            jsonTemplate.setStickerJson(new ArrayList<>());

            if (sessionHelper != null && designSaver != null) {
                // The template is saved as JSON first; its row ID is passed to the editor as
                // re_edit_id, and an ID of -1 stops the method.
                int idSaved = Integer.valueOf(designSaver.insert(new Gson().toJson(jsonTemplate)));
                if (idSaved != -1) {


                    // Width greater than height means landscape (0), anything else means portrait
                    // (1). For example 1080×1920 gives -840, so the portrait editor opens.
                    float calWH = jsonTemplate.getWidth() - jsonTemplate.getHeight();
                    if (calWH > 0) {
                        selectedOrientation = 0; // landscape
                    } else {
                        selectedOrientation = 1;
                    }
                    if (AppUtils.isContextAlive(baseActivity)) {
                        // The result is compared with ApiConstants.portraitOrientation; any other
                        // value opens the landscape editor.
                        if (selectedOrientation == ApiConstants.portraitOrientation) {
                            Intent intent = new Intent(baseActivity, FeatureLayoutEditorActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orientation", selectedOrientation);
                            bundle.putInt("re_edit_id", idSaved);
                            bundle.putBoolean("selected_create_your_own", true);
                            // Both editors receive the same bundle; the template goes in as a
                            // Serializable, and the ratios are also passed as separate float
                            // extras.
                            bundle.putSerializable("json_obj", jsonTemplate);
                            bundle.putBoolean("is_come_from_my_design", isComeFromMyDesign);

                            intent.putExtra("image_ratio_width", jsonTemplate.getWidth());
                            intent.putExtra("image_ratio_height", jsonTemplate.getHeight());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(baseActivity, LandScapFeatureLayoutEditorActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orientation", selectedOrientation);
                            bundle.putInt("re_edit_id", idSaved);
                            bundle.putBoolean("selected_create_your_own", true);
                            bundle.putSerializable("json_obj", jsonTemplate);
                            bundle.putBoolean("is_come_from_my_design", isComeFromMyDesign);

                            intent.putExtra("image_ratio_width", jsonTemplate.getWidth());
                            intent.putExtra("image_ratio_height", jsonTemplate.getHeight());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    }
                }
            }
        } else {   // backgrounds
            // Portrait is chosen when width minus height is 0 or less. For example a 16:9 ratio
            // gives 7, so it stays landscape (0). With the activity not alive it also stays 0.
            if (AppUtils.isContextAlive(activity) && (imageRatioWidth - imageRatioHeight) <= 0) {
                selectedOrientation = 1;
            }

            // portrait editor
            if (selectedOrientation == 1) {
                Intent intent = new Intent(activity, VideoStickerActivityPortrait.class);
                intent.putExtra("img_path", filePath);
                intent.putExtra("orientation", selectedOrientation);
                // No editor is started here: the intent only names the editor class and carries
                // the path, and it goes back to the caller as the result before the activity
                // finishes.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {    // Landscape
                Intent intent = new Intent(activity, VideoStickerActivityLandscape.class);
                intent.putExtra("img_path", filePath);

                intent.putExtra("orientation", selectedOrientation);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }


    }

    @Override
    public final void showToast(String message) {
        if (AppUtils.isContextAlive(activity) && message != null && message.length() > 0) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void showInterstitialAd() {
        if (AppUtils.isContextAlive(activity)) {
            // A rewarded ad is shown with this fragment as its listener, so onUserEarnedReward and
            // onAdClosed come back here.
            AdManager.getInstance().showRewardedAd(this, activity);
        }
    }

    @Override
    public final void showAdErrorToast(AdError adError, String message) {

        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            adError.toString();

        }

        // Only the message text is shown to the user; the ad error itself is not displayed.
        if (AppUtils.isContextAlive(activity)) {
            if (message != null && message.length() > 0) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void showProgressDialog() {
        // Shows the base fragment's progress bar with the loading-ad text; the bar stays up until
        // hideProgressDialog is called.
        showDefaultProgressBarWithoutHide(R.string.loading_ad);
    }

    @Override
    public final void hideProgressDialog() {
        hideDefaultProgressBar();
    }

    @Override
    public final void saveAuthToken(String token) {
        AppPrefs.getInstance().setSessionToken(token);
        // The token is read back from preferences after saving, so the ads holder gets the stored
        // value.
        AdsConfigHolder.getInstance().sessionToken = AppPrefs.getInstance().getSessionToken();
    }

    @Override
    public final void markAdFlowStarted() {
        // Setting this flag allows the trimmer route in onVideoSelected; resetAdFlag clears it.
        BusinessCardApplication.initDone = true;
    }

    @Override
    public final void markRewardedCatalogFree() {
        // Acts only after a reward was earned, and resets the flag first so each reward unlocks
        // one video.
        if (rewardEarned) {
            rewardEarned = false;
            if (pagerAdapter != null && pagerAdapter.currentFragment != null &&
                    pagerAdapter.currentFragment instanceof VideoListFragment) {
                VideoListFragment fragment = (VideoListFragment) pagerAdapter.currentFragment;
                // The video ID is stored in preferences as free, so the unlock outlasts this
                // screen.
                AppPrefs.getInstance().addStickerFreeId(fragment.videoId);
                if (fragment.adapter != null) {

                    for (CatalogImageItem catalogImageItem : fragment.items) {
                        // Item IDs are ints and videoId is compared as text, so the ID is
                        // converted before matching; the loop stops at the first match.
                        if (String.valueOf(catalogImageItem.getImgId()).equals(fragment.videoId)) {
                            catalogImageItem.setIsFree(1);
                            break;
                        }
                    }
                    // The list is redrawn so that the item's free state becomes visible.
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.openPreviewActivity();
            }

        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

    }

    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        if (loadAdError != null && loadAdError.toString() != null && loadAdError.toString().length() > 0) {
            loadAdError.toString();
        }
    }

    @Override
    public final void onAdClosed() {
        // Closing the ad opens the preview of the current catalog tab whether or not a reward was
        // earned; the unlock itself happens in markRewardedCatalogFree.
        refreshCurrentFragment();
    }

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        String rewardType = rewardItem.getType();
        int rewardNumber = rewardItem.getAmount();
        // The flag is read later by markRewardedCatalogFree.
        rewardEarned = true;
    }

    public final void refreshCurrentFragment() {

        // Only a catalog tab can open a preview; nothing happens when the Pick Your Own tab, or no
        // tab, is current.
        if (pagerAdapter != null && pagerAdapter.currentFragment != null &&
                pagerAdapter.currentFragment instanceof VideoListFragment) {
            VideoListFragment fragment = (VideoListFragment) pagerAdapter.currentFragment;
            fragment.openPreviewActivity();
        }
    }

}
