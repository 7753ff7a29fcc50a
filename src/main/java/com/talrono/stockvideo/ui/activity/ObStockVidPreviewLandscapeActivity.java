/*
 * Shows one stock video from a MediaHit in a looping player, with its author, its source and its
 * tags, and lets the user save the clip and return its local path to the screen that started this
 * one. onCreate reads the MediaHit from the intent, prepares the download folder, builds the
 * player through setupExoPlayer and fills the tag list. getVideoUrl chooses what to play and
 * prefers a copy already saved in the folder. The activity is its own Player.Listener:
 * onTracksChanged sets videoReady, the next onPlayerStateChanged swaps the spinner for the player
 * view, and onPlayerError shows the retry layout. Tapping the set-background button runs
 * downloadImage, which asks for storage permissions and then either starts a download handled by
 * DownloadCallback or calls finishWithImage at once when the file is already saved.
 */
package com.talrono.stockvideo.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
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

import unnamed.AdManager2;
import unnamed.BaseActivity;
import unnamed.AppConfig;
import unnamed.AdsConfigHolder;
import unnamed.ConnectionUtils;
import unnamed.CustomDialog;
import unnamed.DialogHelper;
import unnamed.DownloadCallback;
import unnamed.DownloadProgressListener2;
import unnamed.DownloadRequest;
import unnamed.Downloader;
import unnamed.FileUtils2;
import unnamed.IdRes;
import unnamed.InHouseAdsCallback;
import unnamed.LayoutIds;
import unnamed.PermissionDialogListener;
import unnamed.MediaHit;
import unnamed.StorageHelper;
import unnamed.StringIds;
import unnamed.StringUtils;
import unnamed.StyleIds;
import unnamed.TagAdapter;
import unnamed.TagClickListener3;

public class ObStockVidPreviewLandscapeActivity extends BaseActivity implements View.OnClickListener, Player.Listener {
    private YoYo.YoYoString pulseAnimation;

    /**
     * onCreate reads this from the bundle's is_from_five_img entry; this class only logs it.
     */
    public int fromFiveImages = 0;
    /**
     * onCreate copies this from AppConfig's imageLimit, and onDestroy sets it back to 0.
     */
    public int maxImages = 0;
    public static String TAG = ObStockVidListLandscapeActivity.class.getName();
    public TextView byText;
    public TextView sourceText;
    /**
     * onCreate sets this to a stock_video folder under the storage root. While it stays empty,
     * downloadImage and getVideoUrl skip all file work, because both check that its length is
     * above 0.
     */
    public String downloadFolder = "";
    public Button setBackgroundButton;
    public ImageView backButton;
    public ImageView moreAppButton;
    public StorageHelper storageHelper;

    public ProgressDialog progressDialog;

    /**
     * downloadImage sets this to 1 when a download starts. While it is nonzero, onResume keeps the
     * player paused instead of restarting it.
     */
    public int downloadState = 0; // download not started
    public ProgressBar progressBar;
    public RecyclerView tagRecyclerView;
    public TagAdapter tagAdapter;
    /**
     * Filled in onCreate by splitting the clip's tag string, then passed to TagAdapter. onDestroy
     * clears it.
     */
    public ArrayList<String> tags = new ArrayList<>();
    public RelativeLayout errorLayout;

    public PlayerView playerView;
    public FrameLayout bannerContainer;

    public SimpleExoPlayer player;
    /**
     * A one-shot flag: onTracksChanged sets it to 1, and onPlayerStateChanged consumes it and
     * resets it to 0. The spinner is therefore swapped for the player only after tracks have been
     * reported.
     */
    public int videoReady = 0;

    /**
     * The clip this screen shows, read from the intent bundle. When no bundle arrives it stays
     * null, and onCreate then sets up neither the player nor the tags.
     */
    public MediaHit stockObj;


    public InHouseAdsCallback adsHelper;
    public ProgressBar errorProgressBar;

    public static final int INIT_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    public static int sharedValue = 0;
    /** What a tapped tag does: 0 hands it back to the caller, 1 opens the stock list for it. */
    public int previewType = 0;
    /** Orientation of the list screen a tag opens: 1 portrait, anything else landscape. */
    public int orientation = 2;

    /** Once the storage permissions are granted, runs the download flow; its check passes at once. */
    public void onPermissionsGranted() {
        downloadImage();
    }

    /** Plays the given clip in the current player, or sets up a new player when there is none. */
    public void playVideo(String url) {
        // A null or empty url falls back to setupExoPlayer, which plays whatever getVideoUrl picks
        // rather than the argument.
        if (player == null || url == null || url.isEmpty()) {
            setupExoPlayer();
            return;
        }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
    }

    /** Shows the error layout with the message in place of the spinner; tapping it retries. */
    public static void showError(ObStockVidPreviewLandscapeActivity activity, String message) {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        TextView labelError = activity.findViewById(IdRes.labelError);
        if (labelError != null) {
            labelError.setText(message);
        }
        // The retry spinner inside errorLayout is hidden here. onClick uses its visibility to tell
        // whether a retry is already running.
        if (activity.errorLayout != null && activity.errorProgressBar != null) {
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden, so every exit path of
     * finishWithImage can call it.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Starts the save flow for the current clip: checks connectivity, requests storage permissions
     * through Dexter, then either downloads the chosen file into downloadFolder or, when it
     * already exists there, finishes with its saved path.
     */
    public final void downloadImage() {

        // Offline, the method returns without any message and without asking for permissions.
        if (!ConnectionUtils.isConnected(this))
            return;

        List<String> permissions = StringUtils.createPermissionList(Manifest.permission.READ_EXTERNAL_STORAGE);
        // WRITE_EXTERNAL_STORAGE is requested only below API level 29; from 29 on, only the read
        // permission is asked for.
        if (Build.VERSION.SDK_INT < 29) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // With onSameThread, Dexter delivers these callbacks on the thread that called check, here
        // the UI thread, so the listener can touch views and start dialogs directly.
        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        Log.i(TAG, "onPermissionsChecked: ");
                        if (report.areAllPermissionsGranted()) {
                            // Pauses the preview before the download begins. Setting downloadState
                            // to 1 next stops onResume from starting it again.
                            if (player != null) {
                                player.setPlayWhenReady(false);
                            }
                            downloadState = 1; // downloading started
                            String videoURL = "";
                            // Takes the first rendition among large, medium and small whose width
                            // is below 1920 and whose URL is not empty, and otherwise takes tiny.
                            // For example, with large at 1920 wide and medium at 1280 with a URL,
                            // medium is chosen. getVideoUrl uses the same order.
                            if (stockObj != null && stockObj.getVideos().getLarge().getWidth() < 1920 && !stockObj.getVideos().getLarge().getUrl().isEmpty()) {
                                videoURL = stockObj.getVideos().getLarge().getUrl();
                            } else if (stockObj != null && stockObj.getVideos().getMedium().getWidth() < 1920 && !stockObj.getVideos().getMedium().getUrl().isEmpty()) {
                                videoURL = stockObj.getVideos().getMedium().getUrl();
                            } else if (stockObj != null && stockObj.getVideos().getSmall().getWidth() < 1920 && !stockObj.getVideos().getSmall().getUrl().isEmpty()) {
                                videoURL = stockObj.getVideos().getSmall().getUrl();
                            } else if (stockObj != null) {
                                videoURL = stockObj.getVideos().getTiny().getUrl();
                            }
                            String fileName = FileUtils2.getFileName(videoURL);

                            StringUtils.logMessage("downloadImage: URL : ", videoURL, TAG);
                            StringUtils.appendAndLog(new StringBuilder("downloadImage: CACHE_FONT_FAMILY_PATH : "), downloadFolder, TAG);
                            StringUtils.logMessage("downloadImage: fileName : ", fileName, TAG);

                            if (fileName != null && fileName.length() > 0) {
                                // Drops anything from a "?s=" marker onward, so a name like
                                // clip.mp4?s=1 is saved as clip.mp4. Without the marker, the whole
                                // name is kept as element 0.
                                String filePaths[] = fileName.split("\\?s=");
                                if (videoURL.length() > 0 && (filePaths[0] != null && filePaths[0].length() > 0)) {

                                    if (downloadFolder != null && downloadFolder.length() > 0) {
                                        // Computed before the existence check because both
                                        // branches need it: one hands it to DownloadCallback, the
                                        // other to finishWithImage.
                                        String savedFilePath = FileUtils2.getSavedFilePath(downloadFolder + "/" + filePaths[0]);
                                        if (storageHelper == null) {
                                            storageHelper = new StorageHelper(ObStockVidPreviewLandscapeActivity.this);
                                        }
                                        if (!storageHelper.isFileExists(downloadFolder + "/" + filePaths[0])) {
                                            if (ConnectionUtils.isConnected(ObStockVidPreviewLandscapeActivity.this)) {
                                                // The dialog is created once and reused on later
                                                // taps. If the connection drops between the two
                                                // checks, the download below still starts but no
                                                // dialog is shown.
                                                if (progressDialog == null) {
                                                    Objects.requireNonNull(AppConfig.getInstance());
                                                    progressDialog = new ProgressDialog(ObStockVidPreviewLandscapeActivity.this, StyleIds.obStockVidAppCompatAlertDialogStyle);
                                                    progressDialog.setMessage("Please wait...");
                                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                                    progressDialog.setIndeterminate(true);
                                                    progressDialog.setCancelable(false);
                                                    progressDialog.show();
                                                } else if (!progressDialog.isShowing()) {
                                                    progressDialog.show();
                                                }
                                            }

                                            // The request names the remote URL, the target folder
                                            // and the stripped file name. The Downloader gets a
                                            // progress listener bound to this activity and a
                                            // DownloadCallback holding savedFilePath.
                                            DownloadRequest downloadRequest = new DownloadRequest(videoURL, downloadFolder, filePaths[0]);
                                            Downloader downloader = new Downloader(downloadRequest);
                                            downloader.progressListener = new DownloadProgressListener2(ObStockVidPreviewLandscapeActivity.this);
                                            downloader.execute(new DownloadCallback(ObStockVidPreviewLandscapeActivity.this, savedFilePath));

                                        } else {
                                            Log.i(TAG, "downloadImage: file already exist");
                                            // A bg_color of -1 is passed with an already saved
                                            // file.
                                            finishWithImage(savedFilePath, -1);
                                        }

                                    }
                                }
                            }
                        }
                        // Checked whether or not the grant branch above ran. When any permission
                        // is permanently denied and the device is online, a dialog is shown whose
                        // buttons are handled by PermissionDialogListener.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            if (ConnectionUtils.isConnected(ObStockVidPreviewLandscapeActivity.this)) {
                                CustomDialog dialog = DialogHelper.createDialog(getString(StringIds.obstockvideo_need_permissions), getString(StringIds.obstockvideo_permissions_msg), getString(StringIds.obstockvideo_goto_settings), getString(StringIds.obstockvideo_cancel));
                                dialog.listener = new PermissionDialogListener(ObStockVidPreviewLandscapeActivity.this);
                                CustomDialog.show(dialog, ObStockVidPreviewLandscapeActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions,
                            PermissionToken token) {
                        // Continuing without showing a rationale lets the system permission prompt
                        // appear again.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {

                    }
                })
                .onSameThread()
                .check();

    }

    public Snackbar snackbar;

    /**
     * Returns the saved video to the caller in a RESULT_OK intent with img_path, bg_color and
     * orientation, then closes. A null or empty path only dismisses the progress dialog and keeps
     * the screen open.
     */
    public final void finishWithImage(String path, int bgColor) {

        if (path != null && path.length() > 0) {
            // The path goes to the ads callback before the connectivity check, so it is recorded
            // even when the method stops early below.
            if (adsHelper != null) {
                StringUtils.logMessage("gotoEditor: IMG_PATH : ", path, TAG);
                adsHelper.setImagePath(path);
            }

            // Offline, the dialog is dismissed, no result is set and the activity stays open.
            if (!ConnectionUtils.isConnected(this)) {
                dismissProgress();
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("img_path", path);
            intent.putExtra("bg_color", bgColor);
            // The orientation extra is always written as 2 here; the orientation field is not
            // read.
            intent.putExtra("orientation", 2);
            setResult(Activity.RESULT_OK, intent);
            dismissProgress();

            finish();
        } else {
            dismissProgress();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On returning with request code 123, the whole download flow runs again, including the
        // permission check.
        if (requestCode == 123) {
            downloadImage();
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id. The author and source labels open pages in a browser, the
        // set-background button starts the save flow, and the error layout retries playback.
        if (v.getId() == IdRes.txtBy) {
            // The profile path is the user name and the user id joined by a hyphen, for example
            // name-42.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pixabay.com/users/" + stockObj.getUser() + "-" + stockObj.getUserId()));
            startActivity(i);
        } else if (v.getId() == IdRes.txtSource) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pixabay.com/en/"));
            startActivity(i);
        } else if (v.getId() == IdRes.btnSetBackground) {
            downloadImage();
        } else if (v.getId() == IdRes.btnBack) {
            finish();
        } else if (v.getId() == IdRes.errorView) {
            // Retries only when the error spinner is not already showing, so repeated taps during
            // a retry do not rebuild the player again. A failed retry hides the spinner again
            // through onPlayerError.
            if (errorProgressBar != null) {
                if (errorProgressBar.getVisibility() != View.VISIBLE) {
                    errorProgressBar.setVisibility(View.VISIBLE);
                    setupExoPlayer();
                }
            }
        } else if (v.getId() == IdRes.btnMoreApp) {
            if (adsHelper != null) {
                adsHelper.openInHouseAdsLibraryCallback();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.ob_stock_vid_activity_landscape_preview);

        // All inputs arrive in a Bundle stored under the "bundle" extra, not as separate intent
        // extras.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        if (bundle != null) {
            stockObj = (MediaHit) bundle.getSerializable("stockObj");
            fromFiveImages = bundle.getInt("is_from_five_img");
            Log.i(TAG, "onCreate: isFromFive : " + fromFiveImages);

            Log.i(TAG, "onCreate: hit : " + stockObj.getId());
        }

        bannerContainer = findViewById(IdRes.bannerAdView);

        // AppConfig and AdsConfigHolder singletons are read as already initialized before this
        // screen opens.
        maxImages = AppConfig.getInstance().imageLimit;


        storageHelper = new StorageHelper(this);


        byText = findViewById(IdRes.txtBy);
        progressBar = findViewById(IdRes.progressBar);
        sourceText = findViewById(IdRes.txtSource);
        setBackgroundButton = findViewById(IdRes.btnSetBackground);

        tagRecyclerView = findViewById(IdRes.tagList);
        backButton = findViewById(IdRes.btnBack);
        errorLayout = findViewById(IdRes.errorView);
        playerView = findViewById(IdRes.exo_player_view);
        moreAppButton = findViewById(IdRes.btnMoreApp);

        adsHelper = AdsConfigHolder.getInstance().adsCallbackListener;

        // Kept hidden until onPlayerStateChanged sees videoReady, so the spinner shows while the
        // first tracks load.
        playerView.setVisibility(View.GONE);

        byText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        sourceText.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        setBackgroundButton.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);
        // The pulse on the more-apps button repeats without end at 700 ms per cycle until
        // onDestroy stops it. Any failure is only printed, so onCreate carries on.
        try {
            pulseAnimation = YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(Animation.INFINITE)
                    .playOn(moreAppButton);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        TextView labelError = findViewById(IdRes.labelError);
        errorProgressBar = findViewById(IdRes.errorProgressBar);

        // The error message is a format string filled with the app name.
        labelError.setText(String.format(getString(StringIds.obstockvideo_err_error_video_not_play), getString(StringIds.app_name)));

        if (storageHelper != null) {
            downloadFolder = storageHelper.getStorageRoot() + File.separatorChar + "stock_video";
            // If StorageHelper cannot create the folder, a plain File.mkdirs is tried when the
            // folder is still missing.
            if (storageHelper.createFolder(downloadFolder)) {
                StringUtils.appendAndLog(new StringBuilder("onCreate: stockVideoDownloadFolder created : "), downloadFolder, TAG);
            } else {
                File stockVideoFolder = new File(downloadFolder);
                if (!stockVideoFolder.exists()) {
                    stockVideoFolder.mkdirs();
                }
            }
        }

        if (sourceText != null && byText != null) {
            // The player and tags are set up only when the clip has a large rendition with a URL.
            // The tag string is split on commas with their surrounding spaces, so "sea, beach
            // ,sky" gives sea, beach and sky.
            if (stockObj != null && stockObj.getVideos() != null && stockObj.getVideos().getLarge() != null && stockObj.getVideos().getLarge().getUrl() != null && tags != null) {
                setupExoPlayer();
                tags.addAll(Arrays.asList(stockObj.getTags().split("\\s*,\\s*")));
                Log.i(TAG, "onViewCreated: arrTag size : " + tags.size());

                sourceText.setText("Pixabay");
                byText.setText(stockObj.getUser());

                sourceText.setPaintFlags(sourceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // set underline text
                byText.setPaintFlags(byText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // set underline text
            }
        }

        // The adapter is attached even when tags is empty, and TagClickListener3 then handles taps
        // on tags.
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        tagAdapter = new TagAdapter(this, tags, 0);
        tagRecyclerView.setAdapter(tagAdapter);

        tagAdapter.tagClickListener = new TagClickListener3(this);


        // The banner is shown only when ads are enabled and the device is online. Offline, the
        // container is hidden. When ads are disabled, onResume hides it.
        if (!AppConfig.getInstance().adsDisabled) {
            if (!AppConfig.getInstance().adsDisabled && ConnectionUtils.isConnected(this)) {
                bannerContainer.setVisibility(View.VISIBLE);
                AdManager2.getInstance().showBanner(bannerContainer, this, true, AdManager2.AdPosition.BOTH, null);
            } else {
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        }


    }


    @Override
    public void onDestroy() {
        // Stops the pulse, detaches click listeners and adapters, drops view and helper
        // references, clears tags, and finally stops and releases the player.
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

        if (byText != null) {
            byText.setOnClickListener(null);
            byText = null;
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

        if (tagRecyclerView != null) {
            // Detaching the adapter first means the RecyclerView no longer holds the adapter or
            // its click listener.
            tagRecyclerView.setAdapter(null);
            tagRecyclerView.removeAllViews();
            tagRecyclerView = null;
        }

        if (errorLayout != null) {
            errorLayout.setOnClickListener(null);
            errorLayout.removeAllViews();
            errorLayout = null;
        }

        if (tagAdapter != null) {
            tagAdapter.tagClickListener = null;
            tagAdapter = null;
        }

        if (playerView != null) {
            playerView = null;
        }

        if (moreAppButton != null) {
            moreAppButton.setOnClickListener(null);
            moreAppButton = null;
        }

        if (TAG != null) {
            TAG = null;
        }

        if (maxImages != 0) {
            maxImages = 0;
        }

        if (progressDialog != null) {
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

        if (adsHelper != null) {
            adsHelper = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        // Releasing frees the player's decoders and network loading. The field is nulled so later
        // callbacks see no player.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }


    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.i(TAG, "exoplayer : onLoadingChanged: ");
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
        if (errorLayout != null && errorProgressBar != null) {
            errorLayout.setVisibility(View.VISIBLE);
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

    /**
     * Reveals the player only on the first state change after onTracksChanged. Later state changes
     * do nothing until tracks change again.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.i(TAG, "exoplayer : onPlayerStateChanged: ");

        if (progressBar != null && playerView != null) {
            if (videoReady == 1) {
                progressBar.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                videoReady = 0;
            }
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Log.i(TAG, "exoplayer : onTimelineChanged: ");
    }

    /**
     * New tracks mean playback content loaded, including after a retry, so the error layout and
     * its spinner are hidden here.
     */
    @Override
    public void onTracksChanged(Tracks tracks) {
        Log.i(TAG, "exoplayer : onTracksChanged: ");

        if (errorLayout != null && errorProgressBar != null) {
            errorLayout.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
        videoReady = 1;
    }

    /**
     * Pauses the player and ads while the screen is not visible; onResume restores both.
     */
    @Override
    public void onPause() {
        super.onPause();

        Log.i(TAG, "onPause: ");

        if (player != null)
            player.setPlayWhenReady(false);

        if (adsHelper != null) {
            adsHelper.pauseAds();
        }
    }

    /**
     * Picks the rendition in the same order as downloadImage. It returns the saved file's path
     * when that file exists in downloadFolder, the remote URL otherwise, and "" when there is no
     * URL or no folder. For a URL ending in /clip.mp4?s=1, it looks for clip.mp4 in the folder.
     */
    public String getVideoUrl() {

        String videoUrl = "";
        if
        (stockObj != null && stockObj.getVideos().getLarge().getWidth() < 1920 && !stockObj.getVideos().getLarge().getUrl().isEmpty()) {
            videoUrl = stockObj.getVideos().getLarge().getUrl();
        } else if
        (stockObj != null && stockObj.getVideos().getMedium().getWidth() < 1920 && !stockObj.getVideos().getMedium().getUrl().isEmpty()) {
            videoUrl = stockObj.getVideos().getMedium().getUrl();
        } else if
        (stockObj != null && stockObj.getVideos().getSmall().getWidth() < 1920 && !stockObj.getVideos().getSmall().getUrl().isEmpty()) {
            videoUrl = stockObj.getVideos().getSmall().getUrl();
        } else if
        (stockObj != null) {
            videoUrl = stockObj.getVideos().getTiny().getUrl();
        }

        String url = videoUrl;
        if (url == null || url.length() <= 0) {
            return "";
        }

        // Here the file name is the text after the last slash. downloadImage gets it from
        // FileUtils2.getFileName instead.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        StringUtils.logMessage("getIsExist: URL : ", url, TAG);
        StringUtils.appendAndLog(new StringBuilder("getIsExist: CACHE_FONT_FAMILY_PATH : "), downloadFolder, TAG);
        StringUtils.logMessage("getIsExist: fileName : ", fileName, TAG);

        if (fileName != null && fileName.length() > 0) {
            String filePaths[] = fileName.split("\\?s=");
            if (filePaths[0] != null && filePaths[0].length() > 0) {

                if (downloadFolder != null && downloadFolder.length() > 0) {
                    String savedFilePath = FileUtils2.getSavedFilePath(downloadFolder + "/" + filePaths[0]);
                    if (storageHelper == null) {
                        storageHelper = new StorageHelper(this);
                    }
                    // Both the file must exist and FileUtils2 must return a non-empty path;
                    // otherwise the remote URL is streamed.
                    if (storageHelper.isFileExists(downloadFolder + "/" + filePaths[0]) && (savedFilePath != null && savedFilePath.length() > 0)) {
                        Log.i(TAG, "Is Exist: ");
                        StringUtils.logMessage("getIsExist: savedFilePath : ", savedFilePath, TAG);
                        return savedFilePath;
                    } else {
                        Log.i(TAG, "Not Is Exist: ");
                        StringUtils.logMessage("getIsExist: URL : ", videoUrl, TAG);
                        return videoUrl;
                    }
                }
            }
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        if (player != null) {
            // After a download has started, returning to the screen, for example from the settings
            // dialog, leaves the preview paused.
            if (downloadState == 0) {
                player.setPlayWhenReady(true);
            } else {
                player.setPlayWhenReady(false);
            }
        }

        // This screen needs the screen's callback from AdsConfigHolder and closes itself when it is
        // missing.
        if (AdsConfigHolder.getInstance().adsCallbackListener == null) {
            Log.i(TAG, "onResume: null");
            finish();
        } else {
            Log.i(TAG, "onResume: not null");
        }

        if (adsHelper != null) {
            adsHelper.resumeAds();
        }

        // With ads disabled, both the banner and the more-apps button are hidden on every resume.
        if (AppConfig.getInstance().adsDisabled) {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
            if (moreAppButton != null) {
                moreAppButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a fresh player for the URL from getVideoUrl, binds it to playerView and registers
     * this activity as its listener. It is called from onCreate, from the retry tap and from
     * playVideo.
     */
    public void setupExoPlayer() {
        try {
            final String mediaURL = getVideoUrl();
            Log.i(TAG, "setExoPlayer: mediaURL : " + mediaURL);

            DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter.Builder(this).build();
            //Produces DataSource instances through which media data is loaded.
            DataSource.Factory dataSourceFactory;

            //This is the MediaSource representing the media to be played.
            MediaSource content;

            // The old player stops reporting to this activity before it is released, so its final
            // callbacks cannot change the error or spinner state of the new one.
            if (player != null) {
                player.removeListener(this);
                player.release();
            }
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this,
                    new AdaptiveTrackSelection.Factory())).build();

            dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent("ExoPlayer_Video");
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();


            // URLs starting with "file" are read from local storage through FileDataSource; all
            // others are fetched over HTTP with the given user agent.
            if (!mediaURL.startsWith("file")) {
                content =
                        new ProgressiveMediaSource.Factory(
                                dataSourceFactory,
                                extractorsFactory).createMediaSource(MediaItem.fromUri(
                                Uri.parse(mediaURL)));

            } else {
                FileDataSource.Factory dataFactory = new FileDataSource.Factory();
                content = new ProgressiveMediaSource.Factory(
                        dataFactory,
                        new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(
                        Uri.parse(mediaURL)));
            }

            if (player != null) {
                if (playerView != null) {
                    playerView.setPlayer(player);
                }
                // Preparing begins loading at once. The listener added next receives track and
                // state changes, which drive the spinner and the error layout.
                player.prepare(content);
                player.addListener(this);

                // Playback does not start here; onResume starts it when downloadState is 0. Repeat
                // mode one makes the clip loop.
                player.setPlayWhenReady(false);
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
            }

        } catch (Exception e) {
            // Any setup failure is only printed; the player field may then hold a new player
            // without a prepared source.
            e.printStackTrace();
        }
    }
}
