/*
 * Shows a looping preview of one stock video passed in through the launching intent, together with
 * its author, a source link and a row of tag chips, and can download a copy that it returns as the
 * activity result. onCreate reads the MediaHit, prepares a "stock_video" folder and calls
 * setExoPlayer. setExoPlayer asks getPlayableUrl for either an already saved local copy or a
 * remote rendition URL, then builds an ExoPlayer around it. Player callbacks switch between the
 * loading spinner, the player view and a tappable error view through the shared playbackState
 * flag. The set-background button runs downloadVideo, which requests storage permissions, pauses
 * playback and sets downloadStarted so onResume keeps the player paused. It then either hands an
 * existing file to gotoEditor or enqueues a Downloader whose listener and callback receive this
 * activity.
 */
package com.talrono.stockvideo.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import unnamed.TagAdapter;
import unnamed.ConnectionUtils;
import unnamed.CustomDialog;
import unnamed.FileUtils2;
import unnamed.IdRes;
import unnamed.DialogHelper;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.Downloader;
import unnamed.StyleIds;
import unnamed.AppConfig;
import unnamed.AdsConfigHolder;
import unnamed.BaseActivity;
import unnamed.DownloadRequest;
import unnamed.MediaHit;
import unnamed.AppContext;
import unnamed.TagClickListener3;
import unnamed.AdManager2;
import unnamed.SettingsListener;
import unnamed.StringUtils;
import unnamed.DownloadCallback2;
import unnamed.InHouseAdsCallback;
import unnamed.DownloadListener2;
import unnamed.StorageHelper;

/**
 * The activity is its own click listener for every tappable view, and setExoPlayer registers it as
 * the listener of each player it builds.
 */
public class ObStockVidPreviewPortraitActivity extends BaseActivity implements View.OnClickListener, Player.Listener {
    /**
     * The handle is kept so onDestroy can stop the animation, which repeats indefinitely.
     */
    private YoYo.YoYoString pulseAnimation;
    public static String TAG = "ObStockVidPreviewPortra";
    public TextView userText, sourceText;
    public Button setBackgroundButton;
    public ImageView backButton, moreAppButton;
    public RelativeLayout errorView;
    /**
     * Read from the intent's "bundle" extra under "stockObj". It stays null when that extra is
     * missing, and then no player is built and no tags or credits are filled in.
     */
    public MediaHit stockData;
    /**
     * Empty until onCreate sets it to the storage root plus "/stock_video". downloadVideo will not
     * enqueue a download while it is still empty.
     */
    public String downloadFolderPath = "";
    public RecyclerView tagList;
    /**
     * Backing list of the tag adapter. onCreate fills it from the record's comma-separated tag
     * string, and onDestroy clears it.
     */
    public ArrayList<String> tags = new ArrayList<>();
    public TagAdapter tagAdapter;
    public PlayerView playerView;
    public SimpleExoPlayer exoPlayer;
    public ProgressBar progressBar, errorProgressBar;
    // Set to 1 once tracks are available, so the next state change reveals the player
    public int playbackState = 0;
    public FrameLayout bannerContainer;
    /**
     * Ad interval copied from AppConfig. This class only resets it in onDestroy.
     */
    public int adConfig;
    /**
     * 0 until permissions are granted for a download, then 1; while it is 1, onResume keeps the
     * player paused. Nothing in this class sets it back to 0.
     */
    public int downloadStarted = 0;
    /**
     * Created lazily on the first online download and reused by later ones.
     */
    public ProgressDialog progressDialog;
    /**
     * Host callback from AdsConfigHolder. It receives the chosen file path, pause and resume
     * events, and taps on the more-apps button.
     */
    public InHouseAdsCallback inHouseAdsCallback;
    /**
     * Read from the bundle and only logged here.
     */
    public int isFromFiveImg;
    // This screen is the portrait one (1); the stock video list it opens keeps that orientation.
    public int orientation = 1;
    public StorageHelper storageHelper;
    public Snackbar snackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ob_stock_vid_activity_preview);
        // The caller is expected to put a Bundle under "bundle". Without it, the screen shows only
        // its static views.
        Bundle data = getIntent().getBundleExtra("bundle");

        if (data != null) {
            stockData = (MediaHit) data.getSerializable("stockObj");
            isFromFiveImg = data.getInt("is_from_five_img");
            Log.i(TAG, "onCreate: isFromFive : " + isFromFiveImg);
            Log.i(TAG, "onCreate: hit : " + stockData.getId());
        }


        bannerContainer = (FrameLayout) findViewById(IdRes.bannerAdView);
        adConfig = AppConfig.getInstance().adInterval;
        // Initializing the StorageHelper class
        storageHelper = new StorageHelper(this);
        userText = (TextView) findViewById(IdRes.txtBy);
        progressBar = (ProgressBar) findViewById(IdRes.progressBar);
        sourceText = (TextView) findViewById(IdRes.txtSource);
        setBackgroundButton = (Button) findViewById(IdRes.btnSetBackground);
        tagList = (RecyclerView) findViewById(IdRes.tagList);
        backButton = (ImageView) findViewById(IdRes.btnBack);
        errorView = (RelativeLayout) findViewById(IdRes.errorView);
        playerView = (PlayerView) findViewById(IdRes.exo_player_view);
        moreAppButton = findViewById(IdRes.btnMoreApp);
        inHouseAdsCallback = AdsConfigHolder.getInstance().adsCallbackListener;


        // The player stays hidden until onPlayerStateChanged sees playbackState == 1, so the
        // progress bar is what shows while the first tracks load.
        playerView.setVisibility(View.GONE);
        userText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        sourceText.setOnClickListener(this);
        setBackgroundButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);
        // The animation setup is wrapped so that any failure is only printed and the screen still
        // opens.
        try {
            pulseAnimation = YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(YoYo.INFINITE)
                    .playOn(moreAppButton);
        } catch (Throwable t) {
            t.printStackTrace();
        }


        TextView labelError = (TextView) findViewById(IdRes.labelError);
        errorProgressBar = (ProgressBar) findViewById(IdRes.errorProgressBar);
        // The error text is a format string with the app name substituted into it.
        String errorVideoLabel = String.format(getString(StringIds.obstockvideo_err_error_video_not_play), getString(StringIds.app_name));
        labelError.setText(errorVideoLabel);

        // The folder is prepared before setExoPlayer runs, because getPlayableUrl looks in it for
        // a previously saved <id>.mp4.
        if (storageHelper != null) {
            downloadFolderPath = storageHelper.getRootPath() + File.separatorChar + "stock_video";
            // Creating the "stock_video" folder through StorageHelper
            if (storageHelper.createFolder(downloadFolderPath)) {
                Log.i(TAG, "onCreate: stockVideoDownloadFolder created : " + downloadFolderPath);
            } else {
                // Falling back to creating the "stock_video" folder directly
                File storeStockImg = new File(downloadFolderPath);
                if (!storeStockImg.exists()) {
                    boolean isCreatedForImages = storeStockImg.mkdirs();
                    Log.i(TAG, "onCreate: DOWNLOAD_STOCK_VIDEO_PATH is created!! :  " + isCreatedForImages);
                }
            }
        }

        // Tags are shown in a horizontal row. The adapter holds the same list that is filled
        // further down, and clicks go to a TagClickListener3 built with this activity.
        tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new TagAdapter(this, tags, 0);
        tagList.setAdapter(tagAdapter);
        tagAdapter.listener = new TagClickListener3(this);


        // Setting the ads
        if (!AppConfig.getInstance().adsRemoved) {
            // When offline, the banner container is hidden rather than left as an empty slot.
            if (!AppConfig.getInstance().adsRemoved && ConnectionUtils.isOnline(ObStockVidPreviewPortraitActivity.this)) {
                bannerContainer.setVisibility(View.VISIBLE);
                AdManager2.getInstance().show(bannerContainer, ObStockVidPreviewPortraitActivity.this, true, AdManager2.AdPosition.BOTH, null);
            } else {
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        }

        // Every link down to the large rendition's URL is checked first, because getPlayableUrl
        // reads the large rendition's width and URL without null checks.
        if (stockData != null && stockData.getVideos() != null && stockData.getVideos().getLarge() != null && stockData.getVideos().getLarge().getUrl() != null) {
            Log.i(TAG, "setView: src : " + stockData.getVideos().getLarge().getUrl());
            setExoPlayer();
            // The regex splits on commas and eats the whitespace around them. For example, "sea ,
            // sky,sun" gives ["sea", "sky", "sun"]. Whitespace before the first tag or after the
            // last one is kept.
            tags.addAll(Arrays.asList(stockData.getTags().split("\\s*,\\s*")));
            Log.i(TAG, "onViewCreated: arrTag size : " + tags.size());

            sourceText.setText("Pixabay");
            userText.setText(stockData.getUser());
            // OR-ing in UNDERLINE_TEXT_FLAG adds the underline while keeping any paint flags the
            // views already have.
            sourceText.setPaintFlags(sourceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            userText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | userText.getPaintFlags());

        }


    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Any other id is ignored.
        int id = v.getId();
        if (id == IdRes.txtBy) {
            // The author link opens only for a non-empty user name. The profile path joins the
            // name and the user id with "-", so "artist" and 42 give "artist-42".
            if (stockData != null && stockData.getUser() != null && stockData.getUser().length() > 0) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://pixabay.com/users/" + stockData.getUser() + "-" + stockData.getUserId())));
            }
        } else if (id == IdRes.txtSource) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://pixabay.com/en/")));
        } else if (id == IdRes.btnSetBackground) {
            downloadVideo();
        } else if (id == IdRes.btnBack) {
            finish();
        } else if (id == IdRes.errorView) {
            // The error spinner doubles as a guard. While it is visible a retry is already
            // running, so further taps do not rebuild the player. onTracksChanged or onPlayerError
            // hides it again.
            if (errorProgressBar != null && errorProgressBar.getVisibility() != View.VISIBLE) {
                errorProgressBar.setVisibility(View.VISIBLE);
                setExoPlayer();
            }
        } else if (id == IdRes.btnMoreApp) {
            if (inHouseAdsCallback != null) {
                inHouseAdsCallback.openInHouseAdsLibraryCallback();
            }
        }
    }


    /**
     * Picks the first rendition, in the order large, medium, small, whose width is under 1920 and
     * whose URL is non-empty; otherwise it takes tiny without any check. For example, a large
     * rendition 1920 wide and a medium one 1280 wide yield the medium URL. If <id>.mp4 already
     * exists in the download folder, the FileUtils2 saved path for it is returned instead, and
     * setExoPlayer then plays the local copy.
     */
    public String getPlayableUrl() {
        String playableUrl = "";
        if (stockData != null) {
            if (stockData.getVideos().getLarge().getWidth() < 1920 && !stockData.getVideos().getLarge().getUrl().isEmpty()) {
                Log.i(TAG, "downloadImage: Large : width :" + stockData.getVideos().getLarge().getWidth() + " : height : " + stockData.getVideos().getLarge().getHeight());
                playableUrl = stockData.getVideos().getLarge().getUrl();
            } else if (stockData.getVideos().getMedium().getWidth() < 1920 && !stockData.getVideos().getMedium().getUrl().isEmpty()) {
                Log.i(TAG, "downloadImage: Medium : width :" + stockData.getVideos().getMedium().getWidth() + " : height : " + stockData.getVideos().getMedium().getHeight());
                playableUrl = stockData.getVideos().getMedium().getUrl();
            } else if (stockData.getVideos().getSmall().getWidth() < 1920 && !stockData.getVideos().getSmall().getUrl().isEmpty()) {
                Log.i(TAG, "downloadImage: Small : width :" + stockData.getVideos().getSmall().getWidth() + " : height : " + stockData.getVideos().getSmall().getHeight());
                playableUrl = stockData.getVideos().getSmall().getUrl();
            } else {
                Log.i(TAG, "downloadImage: Tiny : width :" + stockData.getVideos().getTiny().getWidth() + " : height : " + stockData.getVideos().getTiny().getHeight());
                playableUrl = stockData.getVideos().getTiny().getUrl();
            }
        }
        String fileName = FileUtils2.getFileName(playableUrl + "Mp4");
        Log.i(TAG, "getIsExist: URL : " + playableUrl);
        Log.i(TAG, "getIsExist: CACHE_FONT_FAMILY_PATH : " + downloadFolderPath);
        Log.i(TAG, "getIsExist: fileName : " + fileName);

        String[] fileNames = fileName.split("\\?s=");
        // Built from the folder, the record id and ".mp4", so id 123 looks for
        // ".../stock_video/123.mp4". downloadVideo names its downloads the same way, which is how
        // a finished download is found again here.
        String savedFilePath = FileUtils2.getSavedFilePath(downloadFolderPath + "/" + stockData.getId() + ".mp4");
        Log.i(TAG, "downloadImage: savedFilePath 0 : " + savedFilePath);
        // onDestroy nulls the helper, so it is recreated on demand here.
        if (storageHelper == null) {
            storageHelper = new StorageHelper(this);
        }
        // Existence is checked on the raw path, while the value returned is the FileUtils2 form of
        // that path.
        if (storageHelper.exists(downloadFolderPath + "/" + stockData.getId() + ".mp4")) {
            Log.i(TAG, "Is Exist: ");
            Log.i(TAG, "downloadImage: savedFilePath 1 : " + savedFilePath);
            return savedFilePath;
        } else {
            Log.i(TAG, "Not Is Exist: ");
            Log.i(TAG, "getIsExist: URL : " + playableUrl);
            return playableUrl;
        }
    }

    /**
     * An empty or null path only closes the dialog and leaves the screen open. Otherwise the host
     * callback receives the path first. The activity then finishes with RESULT_OK and the extras
     * img_path, bg_color and orientation, with orientation fixed at 1. The existing-file branch in
     * downloadVideo passes -1 as bg_color.
     */
    public final void gotoEditor(String path, int bgColor) {
        if (path == null || path.length() <= 0) {
            dismissProgressDialog();
            return;
        }
        if (inHouseAdsCallback != null) {
            Log.i(TAG, "gotoEditor: IMG_PATH : if hello " + path);
            inHouseAdsCallback.onFileSelected(path);
        }
        Intent intent = new Intent();
        intent.putExtra("img_path", path);
        intent.putExtra("bg_color", bgColor);
        intent.putExtra("orientation", 1);
        setResult(Activity.RESULT_OK, intent);
        // The dialog is dismissed before finish so it is not still attached to a window that is
        // going away.
        dismissProgressDialog();
        finish();
    }

    /**
     * Dismisses the dialog if it is showing, whether online or offline.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static final int DEFAULT_VALUE = 0;

    /** Once the storage permissions are granted, runs the download flow; its check passes at once. */
    public void onPermissionsGranted() {
        downloadVideo();
    }

    public final void downloadVideo() {
        // When offline, the method returns without asking for permissions or showing anything.
        if (ConnectionUtils.isOnline(ObStockVidPreviewPortraitActivity.this)) {
            // READ_EXTERNAL_STORAGE is always in the list, and WRITE_EXTERNAL_STORAGE is added
            // only below Android 10.
            ArrayList<String> arrPermissions = StringUtils.permissionList(Manifest.permission.READ_EXTERNAL_STORAGE);
            // WRITE_EXTERNAL_STORAGE is only requested below Android 10
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                arrPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Requesting the storage permissions.
            Dexter.withContext(ObStockVidPreviewPortraitActivity.this)
                    .withPermissions(arrPermissions)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            Log.i(TAG, "onPermissionsChecked: ");
                            if (report.areAllPermissionsGranted()) {
                                Log.i(TAG, "downloadVideo: ");
                                // Playback is paused, and downloadStarted is set, before anything
                                // else. This stops onResume from restarting the video after the
                                // permission dialog or the settings screen returns.
                                if (exoPlayer != null) {
                                    exoPlayer.setPlayWhenReady(false);
                                }
                                downloadStarted = 1;
                                String stockVideoPath = "";
                                // Uses the same order and the same width-under-1920 rule as
                                // getPlayableUrl, so the file downloaded is the rendition that was
                                // being streamed. Keep the two blocks in step.
                                if (stockData != null) {
                                    if (stockData.getVideos().getLarge().getWidth() < 1920 && !stockData.getVideos().getLarge().getUrl().isEmpty()) {
                                        Log.i(TAG, "downloadImage: Large : width :" + stockData.getVideos().getLarge().getWidth() + " : height : " + stockData.getVideos().getLarge().getHeight());
                                        stockVideoPath = stockData.getVideos().getLarge().getUrl();
                                    } else if (stockData.getVideos().getMedium().getWidth() < 1920 && !stockData.getVideos().getMedium().getUrl().isEmpty()) {
                                        Log.i(TAG, "downloadImage: Medium : width :" + stockData.getVideos().getMedium().getWidth() + " : height : " + stockData.getVideos().getMedium().getHeight());
                                        stockVideoPath = stockData.getVideos().getMedium().getUrl();
                                    } else if (stockData.getVideos().getSmall().getWidth() < 1920 && !stockData.getVideos().getSmall().getUrl().isEmpty()) {
                                        Log.i(TAG, "downloadImage: Small : width :" + stockData.getVideos().getSmall().getWidth() + " : height : " + stockData.getVideos().getSmall().getHeight());
                                        stockVideoPath = stockData.getVideos().getSmall().getUrl();
                                    } else {
                                        Log.i(TAG, "downloadImage: Tiny : width :" + stockData.getVideos().getTiny().getWidth() + " : height : " + stockData.getVideos().getTiny().getHeight());
                                        stockVideoPath = stockData.getVideos().getTiny().getUrl();
                                    }
                                }
                                String url = stockVideoPath;
                                if (url != null && url.length() > 0) {
                                    // The file is named after the record id so that getPlayableUrl
                                    // and later taps find it.
                                    String fileName = stockData.getId() + ".mp4";
                                    AppContext.log(TAG, "downloadImage: URL : " + url);
                                    AppContext.log(TAG, "downloadImage: DOWNLOAD_STOCK_VIDEO_PATH : " + downloadFolderPath);
                                    AppContext.log(TAG, "downloadImage: fileName : " + fileName);
                                    if (fileName != null && fileName.length() > 0 && downloadFolderPath != null && downloadFolderPath.length() > 0) {
                                        String savedFilePath = FileUtils2.getSavedFilePath(downloadFolderPath + File.separator + fileName);
                                        Log.i(TAG, "savedFilePath: savedFilePath > " + savedFilePath);
                                        if (storageHelper == null) {
                                            storageHelper = new StorageHelper(ObStockVidPreviewPortraitActivity.this);
                                        }
                                        Log.i(FileUtils2.TAG, "isFileExists() ->" + savedFilePath);
                                        boolean fileExists = savedFilePath != null && savedFilePath.length() != 0
                                                && new File(savedFilePath.replace("file://", "")).exists();
                                        // An existing copy skips the network entirely and goes
                                        // straight to gotoEditor.
                                        if (fileExists) {
                                            AppContext.log(TAG, "downloadImage: file already exist");
                                            gotoEditor(savedFilePath, -1);
                                        } else {
                                            // The spinner dialog is shown only when online, while
                                            // the downloader below is enqueued in either case.
                                            if (ConnectionUtils.isOnline(ObStockVidPreviewPortraitActivity.this)) {
                                                // The dialog cannot be cancelled, so the user cannot
                                                // back out while a download is running. A dialog
                                                // left from an earlier tap is shown again rather
                                                // than created anew.
                                                if (progressDialog == null) {
                                                    Objects.requireNonNull(AppConfig.getInstance());
                                                    progressDialog = new ProgressDialog(ObStockVidPreviewPortraitActivity.this, StyleIds.obStockVidAppCompatAlertDialogStyle);
                                                    progressDialog.setMessage("Please wait...");
                                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                                    progressDialog.setIndeterminate(true);
                                                    progressDialog.setCancelable(false);
                                                    progressDialog.show();
                                                } else {
                                                    if (!progressDialog.isShowing()) {
                                                        progressDialog.show();
                                                    }
                                                }
                                            }
                                            // The request carries the URL, the folder and the file
                                            // name. Both the download listener and the callback
                                            // receive this activity, and the callback also
                                            // receives the expected saved path.
                                            DownloadRequest downloadRequest = new DownloadRequest(url, downloadFolderPath, fileName);
                                            Downloader downloader = new Downloader(downloadRequest);
                                            downloader.listener = new DownloadListener2(ObStockVidPreviewPortraitActivity.this);
                                            downloader.enqueue(new DownloadCallback2(ObStockVidPreviewPortraitActivity.this, savedFilePath));
                                        }
                                    }
                                }
                            }
                            // This check runs whatever happened above. If any permission is
                            // permanently denied and the device is online, a dialog offers to open
                            // settings through SettingsListener.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                if (ConnectionUtils.isOnline(ObStockVidPreviewPortraitActivity.this)) {
                                    CustomDialog dialog = DialogHelper.createDialog(
                                            getString(StringIds.obstockvideo_need_permissions),
                                            getString(StringIds.obstockvideo_permissions_msg),
                                            getString(StringIds.obstockvideo_goto_settings),
                                            getString(StringIds.obstockvideo_cancel)
                                    );
                                    dialog.listener = new SettingsListener(ObStockVidPreviewPortraitActivity.this);
                                    CustomDialog.show(dialog, ObStockVidPreviewPortraitActivity.this);
                                }
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            // The request continues without showing a custom rationale, so the
                            // system permission dialog appears directly.
                            permissionToken.continuePermissionRequest();
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError error) {
                }
            }).onSameThread().check();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 123 reruns downloadVideo, which checks the permissions again.
        if (requestCode == 123) {
            downloadVideo();
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Log.i(TAG, "exoplayer : onTimelineChanged: ");
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Log.i(TAG, "exoplayer : onTracksChanged: ");
        if (errorView != null && errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
        playbackState = 1;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.i(TAG, "exoplayer : onLoadingChanged: ");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.i(TAG, "exoplayer : onPlayerStateChanged: ");
        if (progressBar != null && playerView != null && this.playbackState == 1) {
            progressBar.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            this.playbackState = 0;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.i(TAG, "exoplayer : onRepeatModeChanged: ");
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.i(TAG, "exoplayer : onShuffleModeEnabledChanged: ");
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.i(TAG, "exoplayer : onPlayerError: ");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (errorView != null && errorProgressBar != null) {
            errorView.setVisibility(View.VISIBLE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.i(TAG, "exoplayer : onPositionDiscontinuity: ");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.i(TAG, "exoplayer : onPlaybackParametersChanged: ");
    }

    public void onSeekProcessed() {
        Log.i(TAG, "exoplayer : onSeekProcessed: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pulseAnimation != null) {
            pulseAnimation.stop();
            pulseAnimation = null;
        }
        Log.i(TAG, "onDestroy()");
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (userText != null) {
            userText.setOnClickListener(null);
            userText = null;
        }
        if (sourceText != null) {
            sourceText.setOnClickListener(null);
            sourceText = null;
        }
        if (setBackgroundButton != null) {
            setBackgroundButton.setOnClickListener(null);
            setBackgroundButton = null;
        }
        if (progressBar != null) {
            progressBar = null;
        }
        if (tagList != null) {
            tagList.setAdapter(null);
            tagList.removeAllViews();
            tagList = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }
        if (tagAdapter != null) {
            tagAdapter.listener = null;
            tagAdapter = null;
        }
        if (playerView != null) {
            playerView = null;
        }
        if (moreAppButton != null) {
            moreAppButton.setOnClickListener(null);
            moreAppButton = null;
        }
        if (exoPlayer != null) {
            // Stopping and then releasing the player frees its decoders and network loading.
            // Without this they would outlive the activity.
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (TAG != null) {
            TAG = null;
        }
        if (adConfig != 0) {
            adConfig = 0;
        }
        if (progressDialog != null) {
            // A dialog still on screen is dismissed before its reference is dropped.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (storageHelper != null) {
            storageHelper = null;
        }
        if (tags != null) {
            tags.clear();
        }
        if (inHouseAdsCallback != null) {
            inHouseAdsCallback = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
        // Playback pauses whenever the screen is not in front, and the host callback is told about
        // the pause.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        if (inHouseAdsCallback != null) {
            inHouseAdsCallback.onActivityPaused();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // This screen needs the screen's callback from AdsConfigHolder. Without it the activity closes
        // on every resume.
        if (AdsConfigHolder.getInstance().adsCallbackListener == null) {
            Log.i(TAG, "onResume: null");
            finish();
        } else {
            Log.i(TAG, "onResume: not null");
        }
        if (inHouseAdsCallback != null) {
            inHouseAdsCallback.onActivityResumed();
        }
        // setExoPlayer always leaves a new player paused, so on the normal path (onCreate, then
        // onResume) playback starts here. It stays paused once a download has begun.
        if (exoPlayer != null) {
            if (downloadStarted == 0) {
                exoPlayer.setPlayWhenReady(true);
            } else {
                exoPlayer.setPlayWhenReady(false);
            }
        }
        // When ads are removed, both the banner and the more-apps button are hidden on every
        // resume.
        if (AppConfig.getInstance().adsRemoved) {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
            if (moreAppButton != null) {
                moreAppButton.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Builds a new player for the value from getPlayableUrl. It is called from onCreate and from
     * taps on the error view. Any exception is printed, and the views are left as they were.
     */
    public void setExoPlayer() {
        try {

            String mediaURL = getPlayableUrl();

            if (mediaURL != null && mediaURL.length() > 0) {
                Log.i(TAG, "setExoPlayer: mediaURL : " + mediaURL);
                // 1. Create a default TrackSelector
                BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
                // The adaptive track selector picks among the tracks of the loaded source.
                TrackSelector trackSelector = new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());

                // 2. Create the player
                if (exoPlayer != null) {
                    // Any earlier player is released before it is replaced, so a retry does not
                    // keep two players alive.
                    exoPlayer.release();
                }
                exoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();

                // Produces DataSource instances through which media data is loaded.
                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent("ExoPlayer_Video");

                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

                MediaSource mediaSource = null;
                // A value that begins with "file" (the saved copy) is read from disk through
                // FileDataSource. Anything else, such as an https rendition URL, streams over
                // HTTP.
                if (!mediaURL.startsWith("file")) {
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mediaURL)));
                } else {
                    FileDataSource.Factory filedataSourceFactory = new FileDataSource.Factory();
                    mediaSource = new ProgressiveMediaSource.Factory(filedataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(mediaURL)));
                }


                // 3. Prepare the player with the source.
                if (exoPlayer != null) {
                    if (playerView != null) {
                        // The view is attached before the source is prepared, so the first frames
                        // render into it.
                        playerView.setPlayer(exoPlayer);
                    }
                    exoPlayer.prepare(mediaSource);
                    // Loading is asynchronous, so track and state events still reach this listener
                    // even though it is added after prepare.
                    exoPlayer.addListener(this);
                    // The player is left paused here. After a retry from the error view, the new
                    // player stays paused until the next onResume.
                    exoPlayer.setPlayWhenReady(false);
                    // REPEAT_MODE_ONE loops the single video endlessly.
                    exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                }
            } else {
                Log.i(TAG, "setExoPlayer: URL null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
