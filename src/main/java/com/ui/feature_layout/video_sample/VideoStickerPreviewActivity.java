/*
 * Previews a chosen background video or image, downloads a remote MP4 into app storage when
 * needed, and loops it with ExoPlayer before handing the selection back. onCreate reads the extras
 * and picks the path. downloadVideo either plays a cached file through playVideo and startPlayer
 * or enqueues a download whose completion listener holds this activity. Selecting through onClick
 * passes straight on when the item is free, unlocked by an earlier reward or covered by a
 * purchase; otherwise it opens a purchase dialog whose rewarded-ad callbacks end in
 * onRewardedAdClosed. Both routes read metadata, parse ratios and call returnResult, which either
 * sets a result or saves a new design and opens an editor. The player's lifetime follows
 * onStart/onStop or onResume/onPause depending on API level, and its position is kept across
 * releases.
 */
package com.ui.feature_layout.video_sample;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.RepeatModeUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ui.BusinessCardApplication;
import com.ui.feature_layout.editor.FeatureLayoutEditorActivity;
import com.ui.feature_layout.editor.LandScapFeatureLayoutEditorActivity;
import com.ui.feature_layout.sticker_image.FeatureLayoutStickerActivityLandscape;
import com.ui.feature_layout.sticker_image.FeatureLayoutStickerActivityPortrait;
import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.WatchVideoClickListener;
import unnamed.AdDisplayListener;
import unnamed.DownloadListener;
import unnamed.DownloadProgressListener;
import unnamed.DesignDao;
import unnamed.DimensionRect;
import unnamed.CrashReporter;
import unnamed.ImageCallback;
import unnamed.DownloadCompletionListener;
import unnamed.StorageHelper;
import unnamed.PlayerEventDispatcher;
import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.MediaInfoReader;
import unnamed.VideoFrameSize;
import unnamed.AudioDataSource;
import com.bumptech.glide.Priority;
import androidx.appcompat.app.AlertDialog;
import unnamed.FrameJson;
import unnamed.FlyerTemplate;
import unnamed.ApiConstants;
import unnamed.ResponseParser;
import unnamed.AppPrefs;
import unnamed.AdManager;
import unnamed.MediaFileUtils;
import unnamed.AspectRatioUtils;
import unnamed.StringUtils;
import unnamed.DatabaseUtils;
import unnamed.DailyReminderScheduler;
import unnamed.Logger2;
import unnamed.BaseActivity2;
import unnamed.BackgroundJson;
import unnamed.DownloadRequest;
import unnamed.PreviewClickListener;

/**
 * Serves as click handler for the select button, as the rewarded-ad listener passed to AdManager,
 * and as the ExoPlayer listener; most Player.Listener callbacks only forward to
 * PlayerEventDispatcher, while playback readiness and errors drive the spinner and error view.
 */
public class VideoStickerPreviewActivity extends BaseActivity2 implements View.OnClickListener, AdDisplayListener, Player.Listener {

    /**
     * Visible while a video downloads or buffers; while shown, onClick and returnResult ignore the
     * user.
     */
    public ProgressBar progressBar;
    /**
     * Shown for a missing path or a player error; like progressBar, while visible it blocks
     * selection.
     */
    public RelativeLayout errorView;
    public ImageView previewImage;
    public ImageView closeButton;

    public DatabaseUtils resolver;
    public LinearLayout selectButton;
    public FlyerTemplate layoutData;
    public DesignDao designStore;
    public boolean createYourOwn = false;
    /**
     * Starts as the "img_path" extra and is replaced with a file URI string once the video is
     * found cached locally; this is the value returned or saved as the background.
     */
    public String imagePath;
    public FrameLayout videoLayout;
    public AlertDialog purchaseDialog;
    /**
     * In create-your-own mode these sample sizes become the new design's width and height and are
     * copied into ratioWidth and ratioHeight.
     */
    public float sampleHeight = 0.0F;
    public float sampleWidth = 0.0F;
    public float ratioWidth = 0.0F;
    public float ratioHeight = 0.0F;
    public ProgressBar rewardProgress;
    /**
     * Path handed to the player; empty until playVideo sets it, so startPlayer loads nothing
     * before then.
     */
    public String videoPath = "";
    public boolean isFree = false;
    /**
     * Checked against the stored free-sticker ids and added to them after a completed reward.
     */
    public String videoId = "";
    /**
     * Set when the ad reports an earned reward and consumed in onRewardedAdClosed, so closing an
     * ad without a reward unlocks nothing.
     */
    public boolean rewarded = false;
    /**
     * Read from "is_from_sticker" with default 1; only 0 takes the plain result path in
     * returnResult.
     */
    public int fromSticker;
    public int orientation;
    public float videoWidth = 0.0F;
    public float videoHeight = 0.0F;
    /**
     * Frame size filled by readVideoMetadata; 0 means unknown and makes parseVideoRatio fall back
     * to 16:9.
     */
    public int mediaWidth, mediaHeight;
    public StyledPlayerView playerView;
    public ExoPlayer player;
    public TextView proLabel;
    public String thumbnailPath;
    public MyCardViewEditor frontCard;
    /**
     * Saved by releasePlayer and reapplied by startPlayer, so a rebuilt player resumes at the same
     * window and position.
     */
    public long playbackPosition = 0;
    public int playbackWindow = 0;
    public boolean playWhenReady = true;
    public StorageHelper storage;
    public ImageLoader imageLoader;

    /**
     * True only when stickerID appears in the stored free-id array; a null or empty array gives
     * false. The array is copied into a list just to use contains.
     */
    public static boolean isUnlocked(String stickerID) {
        String[] triedSticker = AppPrefs.getInstance().getStickerFreeIds();
        boolean isFreeSticker = false;
        if (triedSticker != null && triedSticker.length > 0) {
            ArrayList<String> list = new ArrayList<>();
            Collections.addAll(list, triedSticker);
            if (list.size() > 0) {
                isFreeSticker = list.contains(stickerID);
            }
        }
        return isFreeSticker;
    }

    /**
     * Hides the reward spinner and, while the activity is still valid, shows a non-empty message
     * as a short toast.
     */
    @Override
    public final void onAdFailedToShow(AdError adError, String message) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            adError.toString();
        }

        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.GONE);
        }

        if (AppUtils.isContextValid(this)) {
            if (message != null && message.length() > 0) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only records the reward; the unlock itself happens in onRewardedAdClosed.
     */
    @Override
    public final void onUserEarnedReward(RewardItem item) {
        item.getType();

        item.getAmount();
        rewarded = true;
    }

    /**
     * rewardProgress is null until the purchase dialog has been built, hence the check before
     * showing it.
     */
    @Override
    public final void onRewardedAdLoading() {
        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.VISIBLE);
        }
    }

    public final void downloadVideo(String videoURL) {
        // Hides any earlier error before this attempt.
        errorView.setVisibility(View.GONE);
        if (storage != null) {
            // Videos live in the app's internal background-video directory, under the URL's file
            // name.
            String fileStoragePath = MediaFileUtils.getInternalDirectory(this, BusinessCardApplication.bgVideoDir);
            String fileName = AppUtils.getFileNameFromUrl(videoURL);
            // With no file name in the URL, the name is the current time in whole seconds plus
            // ".mp4".
            Long tsLong = System.currentTimeMillis() / 1000;
            if (fileName.isEmpty()) {
                fileName = tsLong + ".mp4";
            }

            storage.getClass();
            // The directory must exist before the cache check and before the download writes into
            // it.
            StorageHelper.ensureDirectory(fileStoragePath);

            storage.getClass();
            // The cache check uses directory plus "/" plus name, the same location the download
            // targets.
            if (!StorageHelper.isFileCached(fileStoragePath + "/" + fileName)) {
                DownloadRequest downloadRequest = Logger2.newDownload(videoURL, fileStoragePath, fileName).build();
                downloadRequest.controller = new DownloadListener();
                downloadRequest.pausable = new DownloadListener();
                downloadRequest.compatCallback = new DownloadListener();
                downloadRequest.dataListener = new ResponseParser(29);
                // Continues with the downloaded file once the request completes
                DownloadCompletionListener completionListener = new DownloadCompletionListener();
                // The listener receives this activity plus the same directory and name used for
                // the cache check.
                completionListener.activity = this;
                completionListener.directory = fileStoragePath;
                completionListener.fileName = fileName;
                downloadRequest.enqueue(completionListener);
            } else {
                imagePath = MediaFileUtils.toFileUriString(CrashReporter.newStringBuilder(fileStoragePath)
                        .append(File.separator).append(fileName).toString());
                // Swaps the thumbnail for the player view.
                videoLayout.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.GONE);
                playVideo(imagePath);
            }
        }
    }

    /**
     * Load failures change nothing on screen; the spinner state is left as is.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (loadAdError != null && loadAdError.toString() != null && loadAdError.toString().length() > 0) {
            loadAdError.toString();
        }
    }

    @Override
    public final void onRewardedAdClosed() {
        // The flag is cleared first, so a second close callback cannot repeat the unlock.
        if (rewarded) {
            rewarded = false;
            String videoId = this.videoId;
            // Persisting the id makes isUnlocked true for this item from now on, so later taps and
            // updateProLabel skip the paywall.
            AppPrefs.getInstance().addStickerFreeId(videoId);

            // Same order as the free path in onClick: metadata first, so parseVideoRatio sees
            // mediaWidth and mediaHeight, then the result.
            readVideoMetadata();
            parseVideoRatio();
            parseSampleRatio();
            returnResult(imagePath);
            if (rewardProgress != null) {
                rewardProgress.setVisibility(View.GONE);
            }
            // Dismissed after returnResult, which may already have called finish.
            if (purchaseDialog != null) {
                purchaseDialog.dismiss();
            }
        }
    }

    /**
     * Does nothing while loading or showing an error, or when imagePath is empty. The videoPath
     * parameter shadows the field, and callers pass imagePath.
     */
    public final void returnResult(String videoPath) {
        if (progressBar.getVisibility() != View.VISIBLE && errorView.getVisibility() != View.VISIBLE) {
            if (imagePath != null && !imagePath.isEmpty()) {
                // Plain return path: the player is stopped and released before finishing, so no
                // video keeps playing, and the path and orientation go back with RESULT_OK.
                if (fromSticker == 0) {
                    if (orientation == ApiConstants.PORTRAIT) {
                        onPause();
                        onStop();
                        releasePlayer();

                        Intent i = new Intent(VideoStickerPreviewActivity.this, VideoStickerActivityPortrait.class);
                        i.putExtra("img_path", videoPath);
                        i.putExtra("orientation", orientation);
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    } else {
                        onPause();
                        onStop();
                        releasePlayer();

                        Intent i = new Intent(VideoStickerPreviewActivity.this, VideoStickerActivityPortrait.class);
                        i.putExtra("img_path", videoPath);
                        i.putExtra("orientation", orientation);
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    }
                } else {
                    // Create-your-own needs positive sample sizes; it builds an offline, free
                    // design with the video as its background image and empty text, image-sticker
                    // and sticker lists.
                    if (createYourOwn) {
                        if (sampleWidth > 0 && sampleHeight > 0 && createYourOwn) {
                            layoutData = new FlyerTemplate();
                            layoutData.setWidth(sampleWidth);
                            layoutData.setHeight(sampleHeight);

                            layoutData.setIsOffline(1);
                            layoutData.setIsFree(1);
                            BackgroundJson backgroundJson = new BackgroundJson();
                            backgroundJson.setBackgroundColor("");
                            backgroundJson.setBackgroundImage(videoPath);
                            layoutData.setBackgroundJson(backgroundJson);
                            FrameJson frameJson = new FrameJson();
                            layoutData.setFrameJson(frameJson);

                            layoutData.setTextJson(new ArrayList<>());
                            layoutData.setImageStickerJson(new ArrayList<>());
                            layoutData.setStickerJson(new ArrayList<>());

                            if (resolver != null && designStore != null) {
                                // The design is stored as Gson JSON; the returned id, converted
                                // with Integer.valueOf, becomes "re_edit_id", and -1 stops the
                                // flow.
                                String json = new Gson().toJson(layoutData);
                                int sortingPriority = Integer.valueOf(designStore.insertDesign(json));

                                if (sortingPriority != -1) {
                                    if (layoutData != null) {
                                        // Orientation comes from the design's shape: width minus
                                        // height at or below 0 gives 1, so 1080 by 1920 (diff
                                        // -840) and a square give 1, while 1920 by 1080 gives 0.
                                        // This local shadows the orientation field.
                                        float diff = layoutData.getWidth() - layoutData.getHeight();
                                        int orientation;
                                        if (diff <= 0) {
                                            orientation = 1;
                                        } else {
                                            orientation = 0;
                                        }
                                        if (AppUtils.isContextValid(VideoStickerPreviewActivity.this)) {
                                            if (createYourOwn) {
                                                // The value equal to ApiConstants.PORTRAIT opens the
                                                // portrait editor and anything else the landscape
                                                // one, both with the same bundle.
                                                if (orientation == ApiConstants.PORTRAIT) {
                                                    Intent i = new Intent(
                                                            VideoStickerPreviewActivity.this,
                                                            FeatureLayoutEditorActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("orientation", orientation);
                                                    bundle.putInt("re_edit_id", sortingPriority);
                                                    bundle.putBoolean("selected_create_your_own", createYourOwn);
                                                    bundle.putSerializable("json_obj", layoutData);
                                                    i.putExtra("bundle", bundle);
                                                    // The editor starts as a new screen rather than as a
                                                    // result, and this activity finishes.
                                                    startActivity(i);
                                                    finish();
                                                } else {
                                                    Intent i = new Intent(
                                                            VideoStickerPreviewActivity.this,
                                                            LandScapFeatureLayoutEditorActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("orientation", orientation);
                                                    bundle.putInt("re_edit_id", sortingPriority);
                                                    bundle.putBoolean("selected_create_your_own", createYourOwn);
                                                    bundle.putSerializable("json_obj", layoutData);
                                                    i.putExtra("bundle", bundle);
                                                    startActivity(i);
                                                    finish();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Feature-layout path: returns path and orientation with RESULT_OK; the
                        // player is released later by onStop or onDestroy after finish.
                        if (orientation == ApiConstants.PORTRAIT) {
                            Intent i = new Intent(VideoStickerPreviewActivity.this, FeatureLayoutStickerActivityPortrait.class);
                            i.putExtra("img_path", videoPath);
                            i.putExtra("orientation", orientation);
                            setResult(Activity.RESULT_OK, i);
                            finish();
                        } else {
                            Intent i = new Intent(VideoStickerPreviewActivity.this, FeatureLayoutStickerActivityLandscape.class);
                            i.putExtra("img_path", videoPath);
                            i.putExtra("orientation", orientation);
                            setResult(Activity.RESULT_OK, i);
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Like most Player.Listener callbacks here, it only forwards to PlayerEventDispatcher with
     * this activity.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        PlayerEventDispatcher.dispatchAudioAttributesChanged(this, audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        PlayerEventDispatcher.dispatchAudioSessionIdChanged(this, audioSessionId);

    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
        PlayerEventDispatcher.dispatchAvailableCommandsChanged(this, availableCommands);

    }

    @Override
    public void onClick(View view) {
        // Ignores taps while loading or showing an error, so nothing is returned before the
        // preview is ready.
        if (progressBar.getVisibility() != View.VISIBLE && errorView.getVisibility() != View.VISIBLE) {
            String videoId = this.videoId;
            // The paywall applies only when the item is not free, not unlocked by a reward and not
            // covered by a purchase.
            if (!isFree && !isUnlocked(videoId) && !AppPrefs.getInstance().isPurchased()) {
                try {

                    // No new dialog is built while one is showing, so repeated taps do not stack
                    // dialogs.
                    if (purchaseDialog == null || !purchaseDialog.isShowing()) {
                        if (AppUtils.isContextValid(VideoStickerPreviewActivity.this)) {

                            LayoutInflater dialogView = LayoutInflater.from(VideoStickerPreviewActivity.this);
                            View mView = dialogView.inflate(R.layout.dialog_sticker_purchase, null);
                            RelativeLayout watchVideo = mView.findViewById(R.id.btnWatchVideo);
                            LinearLayout purchase = mView.findViewById(R.id.btnPurchase);
                            ImageView btnClose = mView.findViewById(R.id.btnClose);
                            TextView txtTitle = mView.findViewById(R.id.txtTitle);
                            ProgressBar bannerProgressBar = mView.findViewById(R.id.bannerProgressBar);
                            // Kept in a field so the rewarded-ad callbacks can show and hide this
                            // spinner.
                            rewardProgress = mView.findViewById(R.id.progressRewardRetry);
                            ImageView imgWallpaper = mView.findViewById(R.id.imgWallpaper);
                            TextView textViewTitle = mView.findViewById(R.id.textViewTitle);
                            TextView txtTerms = mView.findViewById(R.id.txtTerms);
                            txtTitle.setText(getString(R.string.terms_n_title_background));
                            textViewTitle.setText(getString(R.string.unlimited_backgrounds));
                            String termContent = getString(R.string.terms_n_cond_background);
                            SpannableString str = new SpannableString(termContent);
                            if (str.length() > 0) {
                                try {
                                    // Colors the "*Note:" prefix red and the "1 Video" phrase in
                                    // the accent color; the second span is 7 characters, the
                                    // length of "1 Video". If a marker is missing, indexOf gives
                                    // -1, setSpan throws, and the catch shows the plain text
                                    // instead.
                                    str.setSpan(
                                            new ForegroundColorSpan(Color.RED),
                                            termContent.indexOf("*Note:"), 6, 0);
                                    str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), termContent.indexOf("1 Video")
                                            , termContent.indexOf("1 Video") + 7, 0);
                                    txtTerms.setText(str);
                                } catch (Exception e) {
                                    txtTerms.setText(termContent);
                                    e.printStackTrace();
                                }
                            } else {
                                txtTerms.setText(termContent);
                            }
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                    VideoStickerPreviewActivity.this);
                            alertDialogBuilder.setView(mView);
                            purchaseDialog = alertDialogBuilder.create();
                            purchaseDialog.show();
                            // The window is made transparent after show, only when a window
                            // exists.
                            if (purchaseDialog.getWindow() != null) {
                                purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            // Outside touches do not dismiss the dialog.
                            purchaseDialog.setCanceledOnTouchOutside(false);

                            // Close and purchase share PreviewClickListener with codes 0 and 1;
                            // the watch-video listener also receives the close button.
                            btnClose.setOnClickListener(new PreviewClickListener(this, 0));
                            purchase.setOnClickListener(new PreviewClickListener(this, 1));
                            watchVideo.setOnClickListener(new WatchVideoClickListener(this, btnClose));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // Free or unlocked path: read metadata, parse ratios, then return the selection.
                readVideoMetadata();
                parseVideoRatio();
                parseSampleRatio();
                returnResult(imagePath);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        // The database helper wraps the content resolver; it and the design DAO are both required
        // by returnResult in create-your-own mode.
        DatabaseUtils resolver = new DatabaseUtils();
        resolver.contentResolver = getContentResolver();
        this.resolver = resolver;
        designStore = new DesignDao(VideoStickerPreviewActivity.this);

        storage = new StorageHelper(getApplicationContext());
        imageLoader = new ImageLoader(getApplicationContext());

        System.gc();

        if (storage != null) {
            MediaFileUtils.getInternalDirectory(this, BusinessCardApplication.bgVideoDir);
            MediaFileUtils.generateUniqueFileName("crop_video");
            MediaFileUtils.getInternalDirectory(this, BusinessCardApplication.bgVideoCropDir);
            String fileSeparator = File.separator;
        }

        previewImage = findViewById(R.id.imageViewTest);
        progressBar = findViewById(R.id.progressBar);
        closeButton = findViewById(R.id.btnClose);
        playerView = findViewById(R.id.firstSurface);
        selectButton = findViewById(R.id.btnSelect);
        videoLayout = findViewById(R.id.layoutVideo);
        proLabel = findViewById(R.id.proLabel);
        frontCard = findViewById(R.id.layoutFHostFront);
        errorView = findViewById(R.id.errorView);
        TextView labelError = findViewById(R.id.labelError);
        labelError.setText(getString(R.string.err_download_video));
        selectButton.setOnClickListener(this);
        // Loops all items and fits the video inside the view without cropping.
        playerView.setRepeatToggleModes(RepeatModeUtil.REPEAT_TOGGLE_MODE_ALL);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to ApiConstants.PORTRAIT for orientation, 1 for
            // "is_from_sticker", false for the flags and 0 for sizes.
            imagePath = intent.getStringExtra("img_path");
            thumbnailPath = intent.getStringExtra("img_path_thumbnail");
            orientation = intent.getIntExtra("orientation", ApiConstants.PORTRAIT);
            fromSticker = intent.getIntExtra("is_from_sticker", 1);
            createYourOwn = intent.getBooleanExtra("selected_create_your_own", false);
            sampleHeight = intent.getFloatExtra("sample_height", 0.0F);
            sampleWidth = intent.getFloatExtra("sample_width", 0.0F);
            videoHeight = intent.getFloatExtra("video_height", 0.0F);
            videoWidth = intent.getFloatExtra("video_width", 0.0F);
            videoId = intent.getStringExtra("video_id");
            isFree = intent.getBooleanExtra("is_free", false);
            intent.getBooleanExtra("bg_video", false);

            // In create-your-own mode the ratio is the sample size itself; otherwise it comes from
            // the separate image-ratio extras.
            if (createYourOwn) {
                ratioHeight = sampleHeight;
                ratioWidth = sampleWidth;
            } else {
                ratioWidth = intent.getFloatExtra("image_ratio_width", 0.0F);
                ratioHeight = intent.getFloatExtra("image_ratio_height", 0.0F);
            }
        }

        try {
            if (imagePath != null) {
                // Only an "mp4" extension takes the video route; any other extension is loaded
                // directly as an image.
                String imageExtension = MediaFileUtils.getFileExtension(imagePath);
                switch (imageExtension) {
                    case "mp4":
                        // Spinner and rounded thumbnail stay until the player reaches STATE_READY
                        // or fails; downloadVideo swaps in the player once the file is local.
                        progressBar.setVisibility(View.VISIBLE);
                        videoLayout.setVisibility(View.GONE);
                        previewImage.setVisibility(View.VISIBLE);

                        imageLoader.displayThumbnail(previewImage, thumbnailPath, new RoundedCorners(22), Priority.IMMEDIATE);

                        downloadVideo(imagePath);
                        break;
                    default:
                        progressBar.setVisibility(View.GONE);
                        previewImage.setVisibility(View.VISIBLE);
                        videoLayout.setVisibility(View.GONE);

                        imageLoader.displayImage(previewImage, imagePath, new ImageCallback(this, 26));
                        break;
                }
            } else {
                // A null path shows the error view at once, which also blocks selection.
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            // Any failure while starting the preview hides the spinner so the screen does not stay
            // in the loading state.
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        closeButton.setOnClickListener(new PreviewClickListener(this, 2));
        errorView.setOnClickListener(new PreviewClickListener(this, 3));

        if (frontCard != null) {
            // Card ratio from the extras, e.g. 1080 by 1920 gives 0.5625; skipped when either size
            // is 0 so there is no division by zero.
            if (videoWidth != 0 && videoHeight != 0) {
                float ratio = videoWidth / videoHeight;
                frontCard.setAspectRatio(ratio, videoWidth, videoHeight);
            }
        }

        updateProLabel();

        // Preloads a rewarded ad for users without a purchase when none is loaded yet.
        if (!AppPrefs.getInstance().isPurchased() && !AdManager.getInstance().isAdLoadedRewardedAd()) {
            AdManager.getInstance().loadRewardedVideoAd(this);
        }
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        PlayerEventDispatcher.dispatchCues(this, cueGroup);
    }

    @Override
    public final void onCues(List<Cue> cues) {
        PlayerEventDispatcher.dispatchCuesList(this, cues);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches from the shared AdManager's rewarded callbacks before releasing the player.
        AdManager.getInstance().removeRewardedCallbacks();
        releasePlayer();
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        PlayerEventDispatcher.dispatchDeviceInfoChanged(this, deviceInfo);

    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        PlayerEventDispatcher.dispatchDeviceVolumeChanged(this, volume, muted);

    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        PlayerEventDispatcher.dispatchEvents(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        PlayerEventDispatcher.dispatchIsLoadingChanged(this, isLoading);

    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        PlayerEventDispatcher.dispatchIsPlayingChanged(this, isPlaying);

    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        PlayerEventDispatcher.dispatchLoadingChanged(this, isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        PlayerEventDispatcher.dispatchMaxSeekToPreviousPositionChanged(this, maxSeekToPreviousPositionMs);

    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        PlayerEventDispatcher.dispatchMediaItemTransition(this, mediaItem, reason);

    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.dispatchMediaMetadataChanged(this, mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        PlayerEventDispatcher.dispatchMetadata(this, metadata);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Below API 24 the player is released on pause and rebuilt in onResume; from 24 on onStart
        // and onStop handle it, so video keeps playing while paused but visible, as in split
        // screen.
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        PlayerEventDispatcher.dispatchPlayWhenReadyChanged(this, playWhenReady, reason);

    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        PlayerEventDispatcher.dispatchPlaybackParametersChanged(this, playbackParameters);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Only readiness is handled here: STATE_READY hides the spinner, while buffering and ended
        // states change nothing.
        if (playbackState == Player.STATE_READY) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        PlayerEventDispatcher.dispatchPlaybackSuppressionReasonChanged(this, playbackSuppressionReason);

    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Any playback error hides the spinner and shows the error view, which then blocks
        // selection.
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        PlayerEventDispatcher.dispatchPlayerErrorChanged(this, error);

    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        PlayerEventDispatcher.dispatchPlayerStateChanged(this, playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.dispatchPlaylistMetadataChanged(this, mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        PlayerEventDispatcher.dispatchPositionDiscontinuity(this, reason);

    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        PlayerEventDispatcher.dispatchPositionDiscontinuityInfo(this, oldPosition, newPosition, reason);

    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerEventDispatcher.dispatchRenderedFirstFrame(this);

    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        PlayerEventDispatcher.dispatchRepeatModeChanged(this, repeatMode);

    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Also rebuilds the player whenever none exists, which covers API 24+ after
            // releasePlayer has run outside onStop.
            if (Util.SDK_INT < 24 || player == null) {
                startPlayer();
            }
            // Refreshed so an unlock or purchase made meanwhile updates the badge on return.
            updateProLabel();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        PlayerEventDispatcher.dispatchSeekBackIncrementChanged(this, seekBackIncrementMs);

    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        PlayerEventDispatcher.dispatchSeekForwardIncrementChanged(this, seekForwardIncrementMs);

    }

    public final void onSeekProcessed() {
        PlayerEventDispatcher.dispatchSeekProcessed(this);

    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        PlayerEventDispatcher.dispatchShuffleModeEnabledChanged(this, shuffleModeEnabled);

    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        PlayerEventDispatcher.dispatchSkipSilenceEnabledChanged(this, skipSilenceEnabled);

    }

    @Override
    public final void onStart() {
        super.onStart();
        // From API 24 the player lives between onStart and onStop.
        if (Util.SDK_INT >= 24) {
            startPlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        PlayerEventDispatcher.dispatchSurfaceSizeChanged(this, width, height);

    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        PlayerEventDispatcher.dispatchTimelineChanged(this, timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        PlayerEventDispatcher.dispatchTrackSelectionParametersChanged(this, parameters);

    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        PlayerEventDispatcher.dispatchTracksChanged(this, tracks);

    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerEventDispatcher.dispatchVideoSizeChanged(this, videoSize);

    }

    @Override
    public final void onVolumeChanged(float volume) {
        PlayerEventDispatcher.dispatchVolumeChanged(this, volume);
    }

    public final void updateProLabel() {
        String videoId = this.videoId;
        // Shows the badge in exactly the case where onClick shows the paywall.
        if (!isFree && !isUnlocked(videoId) && !AppPrefs.getInstance().isPurchased()) {
            proLabel.setVisibility(View.VISIBLE);
        } else {
            proLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Formats ratioWidth and ratioHeight, truncated to int, through AspectRatioUtils into "w:h",
     * removes spaces, splits on ':' and parses both parts; with either size 0 it parses "16:9"
     * instead.
     */
    public final void parseSampleRatio() {
        String ratio;
        if (ratioWidth != 0 && ratioHeight != 0) {
            String[] aspectRatioTextArray = AspectRatioUtils.formatRatio((int) ratioWidth, (int) ratioHeight).replace(" ", "").split(":");
            String aspectRatioWidthText = aspectRatioTextArray[0];
            String aspectRatioHeightText = aspectRatioTextArray[1];
            Integer.parseInt(aspectRatioWidthText);
            Integer.parseInt(aspectRatioHeightText);
        } else {
            ratio = "16:9";
            String[] aspectRatioTextArray = ratio.replace(" ", "").split(":");
            String aspectRatioWidthText = aspectRatioTextArray[0];
            String aspectRatioHeightText = aspectRatioTextArray[1];
            Integer.parseInt(aspectRatioWidthText);
            Integer.parseInt(aspectRatioHeightText);
        }
    }

    /**
     * Same parsing for mediaWidth and mediaHeight, so it must run after readVideoMetadata has
     * filled them.
     */
    public final void parseVideoRatio() {
        String ratio;
        if (mediaWidth != 0 && mediaHeight != 0) {
            String[] aspectRatioTextArray = AspectRatioUtils.formatRatio(mediaWidth, mediaHeight).replace(" ", "").split(":");
            String aspectRatioWidthText = aspectRatioTextArray[0];
            String aspectRatioHeightText = aspectRatioTextArray[1];
            Integer.parseInt(aspectRatioWidthText);
            Integer.parseInt(aspectRatioHeightText);
        } else {
            ratio = "16:9";
            String[] aspectRatioTextArray = ratio.replace(" ", "").split(":");
            String aspectRatioWidthText = aspectRatioTextArray[0];
            String aspectRatioHeightText = aspectRatioTextArray[1];
            Integer.parseInt(aspectRatioWidthText);
            Integer.parseInt(aspectRatioHeightText);
        }
    }

    /**
     * Reads the frame size and duration of the local file at imagePath; does nothing while the
     * activity is invalid or the path is empty or missing.
     */
    public final void readVideoMetadata() {
        if (AppUtils.isContextValid(VideoStickerPreviewActivity.this)) {
            if (imagePath != null && !imagePath.isEmpty()) {
                if (MediaFileUtils.fileExists(imagePath)) {
                    AudioDataSource source = new AudioDataSource(imagePath);
                    MediaInfoReader retriever = new MediaInfoReader(new DailyReminderScheduler(this, 0));
                    try {
                        // Load errors are printed and execution continues, so frameSize may be
                        // null and mediaWidth and mediaHeight keep their earlier values, 0 at
                        // first.
                        retriever.loadSource(source);

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    VideoFrameSize frameSize = (VideoFrameSize) retriever.frameSize;
                    if (frameSize != null) {
                        DimensionRect dimension = new DimensionRect(frameSize.width, frameSize.height);
                        mediaWidth = dimension.width();
                        mediaHeight = dimension.height();
                    }

                    // Divides the reader's duration by 1000 and truncates, e.g. 2500000 becomes
                    // 2500; anything below 1000 becomes 0 and takes the fallback below.
                    long durationMs = (long) (retriever.getDuration() / 1000.0F);
                    if (durationMs == 0) {
                        // The fallback reads videoPath, the player's path, through a URI duration
                        // lookup; if that also gives 0, a report with code 21101 goes to
                        // Crashlytics.
                        Uri uri = Uri.parse(MediaFileUtils.toFileUriString(videoPath));

                        long finalDurationMs = MediaFileUtils.readUriDurationMs(VideoStickerPreviewActivity.this, uri);
                        if (finalDurationMs == 0) {
                            final String errorMessage = "MediaMetadataRetriever function returns 0 duration";
                            String errorDetails = StringUtils.appendAndBuild(videoPath, new StringBuilder("VideoPath :- "));

                            String message = AppUtils.buildCallbackErrorReport(
                                    "PreviewActivity",
                                    "getVideoDuration()",
                                    errorMessage,
                                    errorDetails,
                                    21101, getString(com.karumi.dexter.R.string.app_name),
                                    "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever"
                            );

                            if (FirebaseCrashlytics.getInstance() != null)
                                CrashReporter.logToCrashlytics(message, FirebaseCrashlytics.getInstance());
                        }

                        // The 21102 report is logged whenever the first reading was 0, whether or
                        // not the fallback found a duration; durations are checked and reported
                        // but not stored.
                        final String errorMessage = "getDurationInMicroSec function returns 0 duration";
                        String errorDetails = StringUtils.appendAndBuild(videoPath, new StringBuilder("VideoPath :- "));

                        String message = AppUtils.buildCallbackErrorReport(
                                "PreviewActivity",
                                "getVideoDuration()",
                                errorMessage,
                                errorDetails,
                                21102, getString(com.karumi.dexter.R.string.app_name),
                                "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration");

                        if (FirebaseCrashlytics.getInstance() != null)
                            CrashReporter.logToCrashlytics(message, FirebaseCrashlytics.getInstance());
                    }
                }
            }
        }
    }

    /**
     * Builds the player lazily from the application context, then, once videoPath is set, loads it
     * as a single MP4 item, restores the saved position and play-when-ready state, loops all and
     * starts playback.
     */
    public final void startPlayer() {
        if (player == null) {
            if (AppUtils.isContextValid(getApplicationContext())) {
                player = new ExoPlayer.Builder(getApplicationContext()).build();
            }
        }
        if (player != null) {
            if (videoPath != null && !videoPath.isEmpty()) {
                // Spaces are encoded so the URI parses, e.g. "my clip.mp4" becomes
                // "my%20clip.mp4"; other characters are left as they are.
                String finalVideoPath = videoPath.replace(" ", "%20");
                MediaItem mediaItem = new MediaItem.Builder().setUri(finalVideoPath).setMimeType(MimeTypes.VIDEO_MP4).build();
                // Clearing first keeps exactly one item when startPlayer runs again on an existing
                // player.
                player.clearMediaItems();
                player.setMediaItem(mediaItem);
                player.setPlayWhenReady(playWhenReady);
                player.seekTo(playbackWindow, playbackPosition);
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                // This activity is registered before prepare, so STATE_READY and errors reach
                // onPlaybackStateChanged and onPlayerError.
                player.addListener(this);
                playerView.setPlayer(player);
                player.prepare();
                player.play();
            }
        }
    }

    public final void releasePlayer() {
        if (player != null) {
            // State is saved before release so startPlayer can resume; the field is nulled so the
            // next start builds a fresh player.
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            playbackWindow = player.getCurrentWindowIndex();
            player.stop();
            player.release();
            player = null;
        }
    }

    public final void playVideo(String videoURL) {
        videoLayout.setVisibility(View.VISIBLE);
        videoPath = videoURL;
        if (videoPath.startsWith("file://")) {
            try {
                startPlayer();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
            try {
                startPlayer();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onRewardedAdLoaded() {
        // The spinner is hidden and the ad is shown as soon as it loads, with this activity as
        // both host and listener.
        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.GONE);
        }

        if (AppUtils.isContextValid(this)) {
            AdManager.getInstance().showRewardedAd(this, this);
        }
    }

    @Override
    public final void onRewardedAdShowFailed(String message) {
        // Same handling as onAdFailedToShow: hide the spinner and toast a non-empty message while
        // the activity is valid.
        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(this)) {
            if (message != null && message.length() > 0) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
