/*
 * Lets the user pick a background, either a catalog image from a tabbed pager or a video of their
 * own, and sends the choice on to an editor or back to the calling activity. onAttach and onCreate
 * set up the helpers, the crop output path and the size and orientation fields from the arguments.
 * onViewCreated loads ads unless AppPrefs reports ready, then calls loadCatalogs, which first
 * requests a session when no token is stored; populateTabs rebuilds the pager from catalogList.
 * Chosen videos go through onVideoSelected and may pass through the trimmer (request 777) and the
 * cropper (request 200) before openEditorWithImage. Rewarded-ad callbacks set rewardEarned, and
 * applyPendingReward uses it once the ad closes to unlock the image selected on the current
 * catalog page.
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

import androidx.fragment.app.Fragment;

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
import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityLandscape;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.videcrop.VideoCropActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.view.MyViewPager;
import com.videoflyermaker.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class BackgroundPickerFragment extends BaseFragment4 implements View.OnClickListener, ItemClickListener, AdDisplayListener, AdsCallbackListener, AdListener2 {
    /**
     * Infinite pulse on the more-app button, started in onViewCreated; onDestroyView stops and
     * clears it so the animation does not outlive the view.
     */
    private YoYo.YoYoString pulseAnimation;

    /**
     * Read once, when the class is initialised, from the AdsConfigHolder singleton; the search
     * button uses it as the request code when it opens the stock video list.
     */
    public static final int stockVideoRequestCode = AdsConfigHolder.getInstance().stockRequestCode;
    public LinearLayout anchorLayout;
    public TabLayout tabLayout;
    public MyViewPager viewPager;
    public TextView progressIndicator;
    public ImageView cancelButton;
    public ImageView searchButton;
    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    /**
     * Created in onCreate; populateTabs only checks it for null and reads purchased ids through
     * the static PurchaseDao.getPurchasedCatalogIds.
     */
    public PurchaseDao catalogLoader;
    /**
     * Created in onAttach and kept while the view is recreated; its currentFragment is what
     * refreshCurrentCatalog and applyPendingReward act on.
     */
    public CatalogPagerAdapter pagerAdapter;
    /**
     * Read by populateTabs, which builds one catalog tab per entry in list order; its size also
     * decides whether onViewCreated shows the progress indicator while loading.
     */
    public final ArrayList<CatalogItem2> catalogList = new ArrayList<>();
    /**
     * orientation defaults to 1 and is replaced from the arguments; value 1 picks the portrait
     * stock list and is the only value that loads the banner ad. subCategoryId comes from a string
     * resource in onAttach.
     */
    public int orientation = 1, subCategoryId;
    public DatabaseUtils fileStorage;
    public DesignDao projectRepository;
    public ImageView moreAppButton;
    public FrameLayout bannerAdContainer;

    /**
     * Zero means not known yet. onVideoSelected fills the image ratio from the video's frame size
     * only while both ratio values are still 0, and the create-your-own branch of
     * openEditorWithImage needs both to be above 0.
     */
    public float sampleHeight = 0, sampleWidth = 0, imageRatioWidth = 0, imageRatioHeight = 0;
    public boolean selectedCreateYourOwn = false;
    public boolean isBgVideo;
    /**
     * Set by onUserEarnedReward and cleared by applyPendingReward before it acts, so each earned
     * reward is applied at most once.
     */
    public boolean rewardEarned;
    public boolean isFromMyDesign;


    /**
     * Last video handed to onVideoSelected; reset to empty after the trimmer has been launched
     * with it.
     */
    public String videoPath = "";

    /**
     * Output file for VideoCropActivity, built in onCreate under the background-crop directory
     * with a unique name.
     */
    public String cropVideoPath = "";
    /**
     * Raw list refilled by populateTabs with purchased catalog ids; contains() compares them
     * against boxed Integer catalog ids.
     */
    public final ArrayList selectedCatalogIds = new ArrayList<>();
    public Activity activity;
    /**
     * Duration of the last measured video in milliseconds; 60000 or more sends the video to the
     * trimmer.
     */
    public long videoDurationMs = 0;

    /**
     * Sets the global BusinessCardApplication.initDone flag to false; markAdShowing sets it to
     * true, and onVideoSelected opens the trimmer only while it is true.
     */
    public final void clearAdShowing() {
        BusinessCardApplication.initDone = false;
    }


    /**
     * Called from onPause and onResume when AppPrefs reports ready. Hides the banner and the
     * more-app button, then pins the search button to the parent's end, which requires its layout
     * params to be RelativeLayout params.
     */
    public final void hideAdViews() {
        if (bannerAdContainer != null)
            bannerAdContainer.setVisibility(View.GONE);
        if (moreAppButton != null)
            moreAppButton.setVisibility(View.GONE);

        if (searchButton != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    searchButton.getLayoutParams();

            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            searchButton.setLayoutParams(params);
        }
    }

    /**
     * Requests a session from SESSION_URL with an empty JSON body and no headers, with results
     * going to the Config listeners. The request is built every time but queued only while the
     * activity is alive and the fragment is added.
     */
    public final void fetchCatalogs() {
        String url = ApiConstants.SESSION_URL;

        ApiRequest dx = new ApiRequest(url, "{}", SessionResponse.class, null,
                new ConfigSuccessListener(this),
                new ConfigErrorListener(this));

        if (AppUtils.isContextAlive(activity) && this.isAdded()) {

            dx.setShouldCache(false);

            // Volley DefaultRetryPolicy: the shared timeout, one retry, and a backoff multiplier
            // of 1.0, so the retry keeps the same timeout.
            dx.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.REQUEST_TIMEOUT.intValue(), 1, 1.0f));
            RequestQueueHelper.addToRequestQueue(activity, dx);
        }
    }


    /**
     * Posts a catalog list request for subCategoryId, with the cache flag taken from AppPrefs.
     * Without a stored token it requests a session instead and returns before any progress is
     * shown.
     */
    public final void loadCatalogs(Boolean showProgressIndicator) {
        String str = ApiConstants.CATALOG_LIST_URL;

        CatalogRequest param = new CatalogRequest();
        param.setSubCategoryId(subCategoryId);

        if (AppPrefs.getInstance().isApiCachingEnabled()) {
            param.setIsCacheEnable(1);
        } else {
            param.setIsCacheEnable(0);
        }

        String token = AppPrefs.getInstance().getSessionToken();

        // A null or empty token counts as missing.
        if (token == null || token.length() == 0) {
            fetchCatalogs();
            return;
        }

        String jsonStr = new Gson().toJson(param, CatalogRequest.class);

        if (showProgressIndicator) {
            progressIndicator.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> headers = new HashMap<>();
        // The header value is the token with a "Bearer " prefix, e.g. token "abc" gives "Bearer
        // abc".
        headers.put("Authorization", "Bearer ".concat(token));

        // The error listener gets showProgressIndicator as well as this fragment.
        ApiRequest dx = new ApiRequest(str, jsonStr, CatalogResponse.class, headers,
                new CatalogSuccessListener(this),
                new CatalogErrorListener(this, showProgressIndicator));

        if (AppUtils.isContextAlive(activity) && this.isAdded()) {

            // The endpoint and JSON body travel on the request as extras.
            dx.putExtra("api_name", str);
            dx.putExtra("request_json", jsonStr);
            dx.setShouldCache(true);

            // With caching disabled, the cached entry for this request's key is soft-expired in
            // the shared queue cache (Volley's invalidate with fullExpire false), so Volley must
            // refresh it from the network.
            if (AppPrefs.getInstance().isApiCachingEnabled()) {
                dx.enableCaching();
            } else {
                MultiTypeHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(dx.getCacheKey(), false);
            }

            dx.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.REQUEST_TIMEOUT.intValue(), 1, 1.0f));
            RequestQueueHelper.addToRequestQueue(activity, dx);
        }
    }

    /**
     * Called when no ad is ready; the flow goes on as if an ad had finished, by resuming the
     * current catalog page.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        refreshCurrentCatalog();
    }

    /**
     * Acts only when the pager's current page is a PlaybackState; the Pick Your Own page and a
     * missing adapter or page are ignored.
     */
    public final void refreshCurrentCatalog() {
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.currentFragment;
            if (fragment != null) {
                if (fragment instanceof PlaybackState) {
                    PlaybackState catalogFragment = (PlaybackState) fragment;
                    catalogFragment.continueAfterAd();
                }
            }
        }
    }

    public final void markAdShowing() {
        BusinessCardApplication.initDone = true;
    }

    @Override
    public final void hideProgressDialog() {
    }

    /**
     * Opens BaseFragmentActivity with the sign-up fragment extra, only while the activity is alive
     * and this fragment is added.
     */
    public final void openSignUpScreen() {
        if (AppUtils.isContextAlive(activity) && this.isAdded()) {
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(intent);
        }
    }

    @Override
    public final void openInHouseAdsLibraryCallback() {
        if (AppUtils.isContextAlive(getActivity())) {
            AdLauncher.getInstance().open(getActivity());
        }
    }

    @Override
    public final void onItemClick(int position, String itemAction) {


    }

    /**
     * The item must be a CatalogItem2, or the cast throws; a null item does nothing. Adds a
     * PlaybackState page over R.id.layoutTextFragment and puts it on the back stack, so Back
     * removes it.
     */
    @Override
    public final void onItemClick(int position, Object item) {
        CatalogItem2 catalogItem = (CatalogItem2) item;
        if (catalogItem != null) {
            Fragment fragment = new PlaybackState();
            Bundle bundle = new Bundle();
            bundle.putInt("catlog_id", catalogItem.getCatalogId());
            bundle.putFloat("image_ratio_width", imageRatioWidth);
            bundle.putFloat("image_ratio_height", imageRatioHeight);
            bundle.putFloat("sample_height", sampleHeight);
            bundle.putFloat("sample_width", sampleWidth);
            bundle.putInt("orientation", orientation);
            fragment.setArguments(bundle);
            if (AppUtils.isContextAlive(getActivity()) && this.isAdded()) {
                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.addToBackStack(PlaybackState.class.getName());
                    fragmentTransaction.add(R.id.layoutTextFragment, fragment, PlaybackState.class.getName());
                    // commitAllowingStateLoss keeps the commit from throwing if the activity has
                    // already saved its state.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }

    }

    @Override
    public final void showProgressDialog() {
        // Shows the loading_ad progress bar through the base class; hideProgressDialog does
        // nothing, so the bar stays until something else hides it.
        showDefaultProgressBarWithoutHide(R.string.loading_ad);
    }

    /**
     * Two routes. In create-your-own mode with both ratio values above 0, it builds and saves a
     * blank design whose background is selectImage and opens an editor on it. Otherwise it returns
     * the choice to the calling activity as a result.
     */
    public final void openEditorWithImage(String selectImage) {

        if (imageRatioHeight > 0 && imageRatioWidth > 0 && selectedCreateYourOwn) {

            // The template is marked offline and free, with empty frame, text, image-sticker and
            // sticker content, so only the background carries data.
            FlyerTemplate flyerTemplate = new FlyerTemplate();
            flyerTemplate.setWidth(imageRatioWidth);
            flyerTemplate.setHeight(imageRatioHeight);
            flyerTemplate.setIsOffline(1);
            flyerTemplate.setIsFree(1);
            BackgroundJson backgroundJson = new BackgroundJson();
            backgroundJson.setBackgroundColor("");
            backgroundJson.setBackgroundImage(selectImage);
            flyerTemplate.setBackgroundJson(backgroundJson);

            FrameJson frameJson = new FrameJson();
            flyerTemplate.setFrameJson(frameJson);

            flyerTemplate.setTextJson(new ArrayList<>());

            flyerTemplate.setImageStickerJson(new ArrayList<>());

            flyerTemplate.setStickerJson(new ArrayList<>());

            if (selectedCreateYourOwn) {
                flyerTemplate.setShowLastEditDialog(true);
            }


            // Both helpers come from onAttach; without them nothing is saved and no editor opens.
            if (fileStorage == null || projectRepository == null) {
                return;
            }
            String tempJson =
                    new Gson().toJson(flyerTemplate);

            // The new design's row id; -1 means the save failed, and then no editor is opened.
            int rowId = Integer.valueOf(projectRepository.addDesign(tempJson));
            if (rowId == -1) {
                return;
            }

            // Width not greater than height gives 1, otherwise 0; e.g. 1080 x 1920 gives -840, so
            // 1, while 1920 x 1080 gives 840, so 0.
            int editorOrientation = (flyerTemplate.getWidth() - flyerTemplate.getHeight()) <= 0 ? 1 : 0;

            if (AppUtils.isContextAlive(baseActivity) && this.isAdded()) {

                // The editor class is chosen by comparing with ApiConstants.PORTRAIT; both
                // branches pass the row id, the serialized template and the template's width and
                // height.
                if (editorOrientation == ApiConstants.PORTRAIT) {
                    Intent intent = new Intent(baseActivity, EditorActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orientation", editorOrientation);
                    bundle.putInt("re_edit_id", rowId);
                    bundle.putBoolean("selected_create_your_own", true);
                    bundle.putSerializable("json_obj", flyerTemplate);
                    bundle.putBoolean("is_come_from_my_design", isFromMyDesign);

                    intent.putExtra("image_ratio_width", flyerTemplate.getWidth());
                    intent.putExtra("image_ratio_height", flyerTemplate.getHeight());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    // The host activity returns result code 3112 and finishes, so the picker
                    // leaves the back stack once the editor is up.
                    baseActivity.setResult(3112);
                    baseActivity.finish();
                } else {
                    Intent intent = new Intent(baseActivity, LandScapEditorActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orientation", editorOrientation);
                    bundle.putInt("re_edit_id", rowId);
                    bundle.putBoolean("selected_create_your_own", true);
                    bundle.putSerializable("json_obj", flyerTemplate);
                    bundle.putBoolean("is_come_from_my_design", isFromMyDesign);

                    intent.putExtra("image_ratio_width", flyerTemplate.getWidth());
                    intent.putExtra("image_ratio_height", flyerTemplate.getHeight());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    baseActivity.setResult(3112);
                    baseActivity.finish();
                }


            }


        } else {

            // Result route. It yields 1 only while the activity is alive and width does not exceed
            // height; equal ratios, including 0 x 0, give 1.
            int editorOrientation = 0;
            if (AppUtils.isContextAlive(activity) && (imageRatioWidth - imageRatioHeight) <= 0) {
                editorOrientation = 1;
            }

            if (editorOrientation == 1) {
                Intent intent = new Intent(activity, BackgroundActivityPortrait.class);
                intent.putExtra("img_path", selectImage);
                intent.putExtra("orientation", editorOrientation);
                // The intent is never started here; it only carries img_path, the orientation and
                // a target class back to the caller as RESULT_OK data.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Intent intent = new Intent(activity, BackgroundActivityLandscape.class);
                intent.putExtra("img_path", selectImage);
                intent.putExtra("orientation", editorOrientation);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }


        }

    }

    /**
     * A throwaway VideoBackgroundPicker is created just to hold anchorLayout as the snackbar
     * container. The snackbar is anchored to the cancel button's root view and shown only when
     * that view, a live activity, the container and the message all exist.
     */
    public final void showSnackbar(String msg) {
        VideoBackgroundPicker backgroundPicker = new VideoBackgroundPicker();
        LinearLayout container = backgroundPicker.snackbarContainer = anchorLayout;
        View anchorView = cancelButton;
        Activity activity1 = activity;
        if (anchorView != null && AppUtils.isContextAlive(activity1) && backgroundPicker.snackbarContainer != null && msg != null) {
            AppUtils.showSnackbarWithAnchor(activity1, anchorView.getRootView(), backgroundPicker.snackbarContainer, msg);
        }


    }

    /**
     * Despite the name, it asks AdManager to show the rewarded ad with this fragment as the
     * listener; onRewardedAdLoaded calls it.
     */
    public final void showInterstitialAd() {
        if (AppUtils.isContextAlive(activity)) {
            AdManager.getInstance().showRewardedAd(this, activity);
        }

    }

    /**
     * Only errMsg reaches the user, as a short toast when it is non-empty and the activity is
     * alive.
     */
    public final void showAdError(AdError adError, String errMsg) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            String messageBody = adError.toString();
        }
        if (AppUtils.isContextAlive(activity)) {
            if (errMsg != null && errMsg.length() > 0) {
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            }
        }

    }

    public final void onAdLoadFailed(LoadAdError adError) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            String messageBody = adError.toString();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }

    /**
     * Runs when the rewarded ad closes. The flag is cleared first; if the current page is not a
     * PlaybackState, the reward is dropped.
     */
    public final void applyPendingReward() {

        if (rewardEarned) {
            rewardEarned = false;
            if (pagerAdapter != null) {
                Fragment fragment = pagerAdapter.currentFragment;
                if (fragment != null) {
                    if (fragment instanceof PlaybackState) {
                        PlaybackState catalogFragment = (PlaybackState) fragment;
                        // Stores the selected image id as free in AppPrefs, so the unlock persists
                        // past this screen.
                        AppPrefs.getInstance().addStickerFreeId(catalogFragment.selectedImgId);
                        if (catalogFragment.imageAdapter != null) {
                            for (CatalogImageItem item : catalogFragment.imageList) {
                                // selectedImgId is parsed with Integer.valueOf and matched against
                                // each item's id; only the first match is marked free before the
                                // list refreshes.
                                if (item.getImgId() == Integer.valueOf(catalogFragment.selectedImgId)) {
                                    item.setIsFree(1);
                                    break;
                                }
                            }
                            catalogFragment.imageAdapter.notifyDataSetChanged();
                        }

                        // Resumes the page's action on the image that has just been unlocked.
                        catalogFragment.continueAfterAd();
                    }
                }
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        String rewardType = rewardItem.getType();
        int rewardAmount = rewardItem.getAmount();
        // Only records the reward; applyPendingReward applies it when the ad closes.
        rewardEarned = true;
    }

    @Override
    public final void onAdClosed() {
        // Closing a non-rewarded ad resumes the current page without unlocking anything.
        refreshCurrentCatalog();
    }

    /**
     * Uses baseActivity from the base class rather than the context parameter.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
        fileStorage = new DatabaseUtils(baseActivity);
        projectRepository = new DesignDao(baseActivity);
        // The resource must hold an integer, or parseInt throws NumberFormatException.
        subCategoryId = Integer.parseInt(getString(R.string.bg_sub_cat_id));
        // Uses the child fragment manager, so the catalog pages belong to this fragment.
        pagerAdapter = new CatalogPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 200 is the code used here for VideoCropActivity; its crop_screen path goes to the editor
        // as a file URI, and the activity then finishes.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                String selectImage = data.getStringExtra("crop_screen");
                openEditorWithImage(MediaFileUtils.toFileUriString(selectImage));
                activity.finish();
            }
        } else if (requestCode == 777) {
            // Trimmer returned OK. Outside background-video mode the trimmed file goes to the
            // cropper. In background-video mode, back_video sends the untrimmed selected_video
            // straight to the editor, and otherwise the trimmed file is cropped.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String selectImage = data.getStringExtra("selected_trim_video");
                String select_video = data.getStringExtra("selected_video");
                boolean backVideo = data.getBooleanExtra("back_video", false);
                if (!isBgVideo) {
                    if (selectImage != null && selectImage.length() > 0) {
                        // The cropper gets the trimmed input, cropVideoPath as output, then the
                        // ratio as height followed by width.
                        Intent intent = VideoCropActivity.createIntent(activity, selectImage, cropVideoPath,
                                imageRatioHeight, imageRatioWidth);
                        startActivityForResult(intent, 200);
                    }
                } else if (backVideo) {
                    if (select_video != null && select_video.length() > 0) {
                        String videoPath = MediaFileUtils.toFileUriString(select_video);
                        openEditorWithImage(videoPath);
                    }
                } else {

                    if (selectImage != null && selectImage.length() > 0) {
                        Intent intent = VideoCropActivity.createIntent(activity, selectImage, cropVideoPath,
                                imageRatioHeight, imageRatioWidth);
                        startActivityForResult(intent, 200);
                    }

                }


            } else if (data != null && data.getStringExtra("selected_trim_video") != null) {
                // user not change trim video any thing
                String videoPath = MediaFileUtils.toFileUriString(data.getStringExtra("selected_trim_video"));
                // Without RESULT_OK, a trimmed path takes precedence over the original one, and
                // either goes to the editor with no crop step.
                openEditorWithImage(videoPath);
            } else if (data != null && data.getStringExtra("selected_video") != null) {
                // user not change trim video any thing
                String videoPath = MediaFileUtils.toFileUriString(data.getStringExtra("selected_video"));
                openEditorWithImage(videoPath);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Retrying from the error view shows its own progress bar and reloads the catalogs with
        // the main indicator.
        switch (view.getId()) {
            case R.id.errorView:
                errorProgressBar.setVisibility(View.VISIBLE);
                loadCatalogs(true);
                break;
            case R.id.btn_search:
                // The search button is disabled before the stock list opens, and a DeferredAction
                // with code 1 is posted after 100 ms.
                searchButton.setEnabled(false);
                new Handler().postDelayed(new DeferredAction(this, 1), 100);
                AdsConfigHolder.getInstance().setSearchTag("");
                // Create-your-own always uses the portrait list; otherwise orientation 1 picks
                // portrait and any other value landscape.
                Intent intent = selectedCreateYourOwn ? new Intent(activity, ObStockVidListPortraitActivity.class) : orientation == 1 ? new Intent(activity, ObStockVidListPortraitActivity.class) : new Intent(activity, ObStockVidListLandscapeActivity.class);
                startActivityForResult(intent, stockVideoRequestCode);
                break;
            case R.id.btnCancel:
                activity.finish();
                break;

            // Opens the in-house ads screen when the activity is alive.
            case R.id.btnMoreApp:
                if (AppUtils.isContextAlive(activity)) {
                    AdLauncher.getInstance().open(activity);
                }
                break;

        }
    }

    /**
     * Uses activity, which onAttach set; the fragment lifecycle runs onAttach before onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileName = MediaFileUtils.generateUniqueFileName("crop_video");
        StringBuilder builder = new StringBuilder();
        // The crop output path is the internal background-crop directory, a separator, a unique
        // name from "crop_video" and the ".mp4" extension.
        cropVideoPath = CrashReporter.appendAll(builder.append(MediaFileUtils.getInternalDirectory(activity, BusinessCardApplication.bgVideoCropDir)),
                File.separator, fileName, ".mp4");
        new MomentDecoder(activity);
        catalogLoader = new PurchaseDao(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orientation = bundle.getInt("orientation");
            sampleHeight = bundle.getFloat("sample_height");
            sampleWidth = bundle.getFloat("sample_width");
            selectedCreateYourOwn = bundle.getBoolean("selected_create_your_own");
            isBgVideo = bundle.getBoolean("bg_video");
            isFromMyDesign = bundle.getBoolean("is_come_from_my_design", false);


            // Create-your-own reuses the sample size as the image ratio; otherwise the explicit
            // ratio arguments apply. Missing keys read as 0 or false.
            if (selectedCreateYourOwn) {
                imageRatioWidth = sampleWidth;
                imageRatioHeight = sampleHeight;
            } else {
                imageRatioWidth = bundle.getFloat("image_ratio_width");
                imageRatioHeight = bundle.getFloat("image_ratio_height");
            }

            bundle.getFloat("sample_height");
            bundle.getFloat("sample_width");
            bundle.getBoolean("selected_create_your_own");
            bundle.getFloat("image_ratio_height");
            bundle.getFloat("image_ratio_width");
        }


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.background_fragment_main_new, container, false);
        anchorLayout = rootView.findViewById(R.id.anchorView);
        viewPager = rootView.findViewById(R.id.viewpager);
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        searchButton = rootView.findViewById(R.id.btn_search);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        errorView = rootView.findViewById(R.id.errorView);
        RelativeLayout emtyView = rootView.findViewById(R.id.emptyView);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        TextView txtError = rootView.findViewById(R.id.labelError);
        // The error label is formatted with the app name.
        txtError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        moreAppButton = rootView.findViewById(R.id.btnMoreApp);
        bannerAdContainer = rootView.findViewById(R.id.bannerAdView);
        // Keeps three pages on each side of the current one alive, so nearby catalog pages are not
        // rebuilt when swiping.
        viewPager.setOffscreenPageLimit(3);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Detaches the rewarded callbacks so AdManager stops calling this fragment after it is
        // destroyed, then cancels the ad timer.
        AdManager.getInstance().removeRewardedCallbacks();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
        super.onDestroy();
    }

    /**
     * Stops the pulse and detaches the adapter from the pager; the adapter itself is kept and is
     * reattached by populateTabs on a new view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (pulseAnimation != null) {
            pulseAnimation.stop();
            pulseAnimation = null;
        }
        if (pagerAdapter != null) {
            if (viewPager != null) {
                viewPager.setAdapter(null);
                viewPager = null;
            }
        }
    }

    /**
     * Repeats the pager detach; when onDestroyView has already run, viewPager is null and this
     * does nothing.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        if (pagerAdapter != null) {
            if (viewPager != null) {
                viewPager.setAdapter(null);
                viewPager = null;
            }
        }
    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {

    }

    /**
     * Pauses the ad timer. A failure while hiding the ad views is printed and swallowed, so
     * super.onPause still runs.
     */
    @Override
    public final void onPause() {
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
        try {
            if (AppPrefs.getInstance().isReady()) {
                hideAdViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Mirror of onPause: resumes the ad timer and hides the ad views again when AppPrefs reports
     * ready.
     */
    @Override
    public final void onResume() {
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
        try {
            if (AppPrefs.getInstance().isReady()) {
                hideAdViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppUtils.isContextAlive(activity)) {
            // Registers this fragment as the global ads callback listener on AdsConfigHolder.
            AdsConfigHolder.getInstance().adsCallbackListener = this;
        }


        // Ads load only while AppPrefs is not ready; the banner also needs orientation 1, and the
        // rewarded ad is requested only if none is loaded yet.
        if (!AppPrefs.getInstance().isReady()) {

            if ((bannerAdContainer != null) && AppUtils.isContextAlive(activity) && this.isAdded() && (orientation == 1)) {

                AdManager.getInstance().loadAdaptiveBannerAd(bannerAdContainer, activity, AdPosition.TOP);
            }

            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }


            if (!AdManager.getInstance().isAdLoadedRewardedAd()) {
                AdManager.getInstance().loadRewardedVideoAd(this);
            }
        }


        /**
         * set Click-Listeners
         */
        cancelButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);

        /**
         * load category list
         */
        if (catalogList.size() > 0) {
            // The progress indicator is shown only when there are no catalogs to show yet.
            loadCatalogs(false);
        } else {
            loadCatalogs(true);
        }

        try {
            // Pulses the more-app button forever in 700 ms cycles; a failure here is printed and
            // does not stop setup.
            pulseAnimation = YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(YoYo.INFINITE)
                    .playOn(moreAppButton);
        } catch (Throwable e) {
            e.printStackTrace();
        }


        if (catalogList.size() > 0) {
            loadCatalogs(false);
        } else {
            loadCatalogs(true);
        }

    }

    /**
     * Saves the token in AppPrefs and copies the stored value into AdsConfigHolder.sessionToken.
     */
    public final void storeAuthToken(String token) {
        AppPrefs.getInstance().setSessionToken(token);
        AdsConfigHolder.getInstance().sessionToken = AppPrefs.getInstance().getSessionToken();
    }

    /**
     * Rebuilds the pager from scratch. Page 0 is Pick Your Own, and catalog i becomes page i + 1
     * with its name as the tab title. Any exception is printed and leaves the pager as far as it
     * got.
     */
    public final void populateTabs() {
        try {

            // Requires the adapter's host to be a BackgroundPickerFragment, or the cast throws.
            BackgroundPickerFragment host = (BackgroundPickerFragment) pagerAdapter.host;
            host.tabLayout.removeAllTabs();
            host.viewPager.removeAllViews();
            pagerAdapter.fragments.clear();
            pagerAdapter.titles.clear();
            // Resetting the adapter forces the pager to drop pages it holds before the lists are
            // refilled.
            host.viewPager.setAdapter(null);
            host.viewPager.setAdapter(host.pagerAdapter);

            selectedCatalogIds.clear();
            if (catalogLoader != null) {
                selectedCatalogIds.addAll(new ArrayList<>(PurchaseDao.getPurchasedCatalogIds()));
            } else {
                selectedCatalogIds.addAll(new ArrayList<>());
            }
            Fragment backgroundPicker = new VideoBackgroundPicker();
            Bundle args = new Bundle();

            ((VideoBackgroundPicker) backgroundPicker).snackbarContainer = anchorLayout;
            args.putFloat("sample_width", sampleWidth);
            args.putFloat("sample_height", sampleHeight);
            args.putFloat("image_ratio_width", imageRatioWidth);
            args.putFloat("image_ratio_height", imageRatioHeight);
            args.putBoolean("selected_create_your_own", selectedCreateYourOwn);
            backgroundPicker.setArguments(args);

            pagerAdapter.fragments.add(backgroundPicker);
            pagerAdapter.titles.add("Pick Your Own");

            for (int i = 0; i < catalogList.size(); i++) {

                Fragment fragment = new PlaybackState();
                ((PlaybackState) fragment).anchorView = anchorLayout;
                Integer catId = catalogList.get(i).getCatalogId();
                // A null free flag throws here and aborts the rebuild through the catch.
                boolean isFree = catalogList.get(i).getIsFree().intValue() == 1;
                Bundle bundle = new Bundle();
                bundle.putInt("catalog_id", catId);
                bundle.putInt("orientation", orientation);
                // A page is unlocked if the catalog is free, AppPrefs is ready, or its id was
                // purchased; e.g. catalog 12 with free flag 0 and purchased ids [12] gives true.
                bundle.putBoolean("is_free", isFree || AppPrefs.getInstance().isReady() || selectedCatalogIds.size() > 0 && selectedCatalogIds.contains(catId));
                bundle.putBoolean("selected_create_your_own", selectedCreateYourOwn);
                bundle.putFloat("sample_width", sampleWidth);
                bundle.putFloat("sample_height", sampleHeight);
                bundle.putFloat("image_ratio_width", imageRatioWidth);
                bundle.putFloat("image_ratio_height", imageRatioHeight);
                fragment.setArguments(bundle);
                pagerAdapter.fragments.add(fragment);
                pagerAdapter.titles.add(catalogList.get(i).getName());
            }

            viewPager.setAdapter(pagerAdapter);
            // Selects Pick Your Own, then builds one tab per page title.
            viewPager.setCurrentItem(0);
            tabLayout.setupWithViewPager(viewPager);
            // DeferredAction with code 0 runs after the pager's pending layout.
            viewPager.post(new DeferredAction(this, 0));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a short toast only for a non-empty message while the activity is alive.
     */
    public final void showToast(String toast) {
        if (AppUtils.isContextAlive(activity)) {
            if (toast != null && toast.length() > 0) {
                Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Stores the path. Only when the activity is alive and the file exists, it decodes the video
     * to fill in the ratio and the duration; otherwise the duration left by the previous call
     * decides what happens next.
     */
    public final void onVideoSelected(String videoPath1) {
        videoPath = videoPath1;
        if (AppUtils.isContextAlive(activity) && videoPath1 != null && !videoPath1.isEmpty() && MediaFileUtils.fileExists(videoPath1)) {
            AudioDataSource imageLoader = new AudioDataSource(videoPath1);

            MomentDecoder moviecreator = new MomentDecoder(new MediaContextWrapper(activity, 0));
            try {
                // Decoding errors are printed and ignored; frameSize may then be null and the
                // duration may be 0.
                moviecreator.setSource(imageLoader);
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            VideoFrameSize selectedClips = moviecreator.frameSize;
            // The frame size fills the ratio only while both ratio values are 0, e.g. a 1920 x
            // 1080 clip gives ratio 1920 x 1080 through DimensionRect.
            if (selectedClips != null && imageRatioWidth == 0 && imageRatioHeight == 0) {

                DimensionRect dimensionProperty = new DimensionRect(selectedClips.width,
                        selectedClips.height);
                imageRatioWidth = dimensionProperty.width();
                imageRatioHeight = dimensionProperty.height();

            }


            // Microseconds to milliseconds, e.g. 75000000 µs / 1000 gives 75000 ms.
            videoDurationMs = (long) (moviecreator.getDurationInMicroSec() / 1000f);
            if (videoDurationMs == 0) {
                // Falls back to reading the duration from the file URI; report 21101 is logged
                // only if this also returns 0, and report 21102 is logged whenever the first
                // reading was 0.
                videoDurationMs = MediaFileUtils.readUriDurationMs(activity, Uri.parse(MediaFileUtils.toFileUriString(videoPath1)));
                if (videoDurationMs == 0) {
                    String reportString = AppUtils.buildCallbackErrorReport("VideoTrimmerView", "getVideoDuration()",
                            "MediaMetadataRetriever function returns 0 duration",
                            StringUtils.appendAndBuild(videoPath1, new StringBuilder("VideoPath :- ")), 21101,
                            getString(com.karumi.dexter.R.string.app_name), "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever");

                    if (FirebaseCrashlytics.getInstance() != null) {

                        CrashReporter.logToCrashlytics(reportString, FirebaseCrashlytics.getInstance());
                    }
                }

                String reportString = AppUtils.buildCallbackErrorReport("VideoTrimmerView", "getVideoDuration()",
                        "getDurationInMicroSec function returns 0 duration",
                        StringUtils.appendAndBuild(videoPath1, new StringBuilder("VideoPath :- ")), 21102,
                        getString(com.karumi.dexter.R.string.app_name), "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration");

                if (FirebaseCrashlytics.getInstance() != null) {

                    CrashReporter.logToCrashlytics(reportString, FirebaseCrashlytics.getInstance());
                }
            }
        }

        // videos of a minute or longer go through the trimmer first
        if (videoDurationMs >= 60000L) {
            // The trimmer opens only while BusinessCardApplication.initDone is true and the
            // activity is alive; otherwise a long video leads nowhere.
            if (BusinessCardApplication.initDone && AppUtils.isContextAlive(getActivity())) {
                if (videoPath != null && !videoPath.isEmpty()) {
                    String mkvFilePath = String.valueOf(new File(videoPath.replace("file://", "")));
                    Intent intent = new Intent(getActivity(), VideoTrimmerActivity.class);
                    intent.putExtra("selected_video", mkvFilePath);
                    intent.putExtra("image_ratio_width", imageRatioWidth);
                    intent.putExtra("image_ratio_height", imageRatioHeight);
                    intent.putExtra("sample_height", sampleHeight);
                    intent.putExtra("sample_width", sampleWidth);
                    intent.putExtra("bg_video", true);
                    intent.putExtra("Background_video", false);
                    startActivityForResult(intent, 777);
                    videoPath = "";
                }
            }
        } else {
            // Videos under 60000 ms skip trimming and go to openEditorWithImage as a file URI.
            openEditorWithImage(MediaFileUtils.toFileUriString(videoPath1));
        }

    }


    @Override
    public final void onItemClick(View view, int position) {

    }

    // The rewarded ad's events (AdDisplayListener) reach this screen's own handlers.
    @Override
    public final void onRewardedAdLoaded() {
        // A loaded rewarded ad is shown right away.
        showInterstitialAd();
    }

    @Override
    public final void onRewardedAdShowFailed(String message) {
        // A rewarded-ad show failure reaches the user as a toast, if the message is non-empty.
        showToast(message);
    }

    @Override
    public final void onRewardedAdClosed() {
        // The reward is applied only after the ad closes, not when it is earned.
        applyPendingReward();
    }

    @Override
    public final void onAdFailedToShow(AdError adError, String message) {
        // Passes the error on to showAdError, which toasts the message.
        showAdError(adError, message);
    }
}
