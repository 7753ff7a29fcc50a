/*
 * Previews a chosen background or sticker item, either an image or an mp4 video, and hands the
 * selection back to the calling screen or into a new editor design. onCreate reads the launch
 * extras and either loads the image or downloads the video into app storage; playVideo and
 * initializePlayer then loop the video in an ExoPlayer. The lifecycle methods create and release
 * that player, saving its position in shared fields. Tapping select first checks whether the item
 * is locked, and a locked item opens a purchase dialog whose rewarded-ad path unlocks the id
 * through AppPrefs. An unlocked item has its frame ratio compared with the target ratio, which
 * leads either to a crop dialog or straight to selectVideo.
 */
package com.ui.activity;

import android.graphics.Color;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Intent;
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
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ui.BusinessCardApplication;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.fragment.sticker.new_ui.StickerActivityLandscape;
import com.ui.fragment.sticker.new_ui.StickerActivityPortrait;
import com.ui.view.MyCardViewEditor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.AdDisplayListener;
import unnamed.AdManager;
import androidx.appcompat.app.AlertDialog;
import unnamed.ApiConstants;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.AspectRatioUtils;
import unnamed.AudioDataSource;
import unnamed.BackgroundJson;
import unnamed.BaseActivity2;
import unnamed.ClickDispatcher2;
import unnamed.ConfirmDialog;
import unnamed.CrashReporter;
import unnamed.DailyReminderScheduler;
import unnamed.DatabaseUtils;
import unnamed.DesignDao;
import unnamed.DimensionRect;
import unnamed.DownloadCallback;
import unnamed.DownloadListenerAdapter;
import unnamed.DownloadRequest;
import unnamed.FlyerTemplate;
import unnamed.FrameJson;
import unnamed.ImageCallback;
import unnamed.ImageLoader;
import unnamed.MediaInfoReader;
import com.bumptech.glide.Priority;
import unnamed.Logger2;
import unnamed.MediaFileUtils;
import unnamed.MultiCallback;
import unnamed.MultiCallback2;
import unnamed.PlayerEventDispatcher;
import unnamed.PreviewClickListener;
import unnamed.RequestQueueHelper;
import unnamed.ResponseParser;
import unnamed.StorageHelper;
import unnamed.StringUtils;
import unnamed.VideoFrameSize;

public class PreviewActivity extends BaseActivity2 implements View.OnClickListener, AdDisplayListener, Player.Listener {
    public DesignDao designDao;
    public String videoUrl;
    public FlyerTemplate flyerTemplate;
    public TextView proLabel;
    public MyCardViewEditor cardView;
    public AlertDialog purchaseDialog;
    public ProgressBar rewardProgressBar;
    /**
     * Decoded pixel size of the local video, filled by readVideoSize and read by updateVideoRatio;
     * while it is zero, the video ratio falls back to 16:9.
     */
    public int videoFrameWidth;
    public int videoFrameHeight;
    public ExoPlayer player;
    public ProgressBar progressBar;
    public ImageView imageViewPreview;
    public StyledPlayerView playerView;
    /**
     * Orientation received from the launch intent and passed back unchanged in the result intents.
     */
    public int orientation;
    /**
     * Defaults to 1 when the extra is absent; 0 sends the result back as a background selection,
     * and any other value goes to the sticker or create-your-own path in selectVideo.
     */
    public int isFromSticker;
    /**
     * Path or URL of the previewed item; downloadVideo replaces it with a file URI once a local
     * copy exists, and readVideoSize, onClick and selectVideo all read this value.
     */
    public String imgPath;
    public String thumbnailPath;
    public ImageLoader imageLoader;
    public ImageView btnClose;
    public LinearLayout btnSelect;
    public FrameLayout layoutVideo;
    public StorageHelper storageHelper;
    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    public DatabaseUtils databaseUtils;
    public boolean isCreateYourOwn = false;
    /**
     * Sample size from the intent; it becomes the ratio fields only in create-your-own mode.
     */
    public float sampleHeight = 0.0F;
    public float sampleWidth = 0.0F;
    /**
     * Size of the target canvas, used both for the crop decision and for the new design;
     * readVideoSize fills it from the video frame when both values are still zero.
     */
    public float ratioWidth = 0.0F;
    public float ratioHeight = 0.0F;
    /**
     * onCreate sets this to a unique .mp4 path in the crop folder, and onActivityResult later
     * overwrites it with the cropped file's URI.
     */
    public String cropVideoPath = "";
    public String cropVideoName = "";
    public boolean isFree = false;
    public String videoId = "";
    /**
     * Set by onUserEarnedReward and consumed by onRewardedAdClosed, so the unlock happens only
     * after a reward was actually granted and the ad has closed.
     */
    public boolean isRewarded = false;
    public float videoWidth = 0.0F;
    public float videoHeight = 0.0F;
    /**
     * Reduced aspect ratio of the video frame and of the target canvas; when both parts differ,
     * the user is offered a crop.
     */
    public int videoRatioX = 0;
    public int videoRatioY = 0;
    public int targetRatioX = 0;
    public int targetRatioY = 0;
    /**
     * Playback state that releasePlayer saves and initializePlayer restores, so the video resumes
     * where it stopped across pause and stop.
     */
    public long playbackPosition = 0L;
    public int currentWindow = 0;
    public boolean playWhenReady = true;

    /**
     * Static helper that takes the activity explicitly; it quietly does nothing for a null or
     * empty message or before btnSelect is bound, and it swallows any error from the snackbar
     * call.
     */
    public static void showSnackbar(PreviewActivity previewActivity, String str) {
        if (str != null) {
            try {
                if (!str.isEmpty()) {
                    LinearLayout anchor = previewActivity.btnSelect;
                    if (anchor != null) {
                        AppUtils.showSnackbarWithAnchor(previewActivity, anchor, anchor, str);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * An id counts as unlocked only when the persisted free-id array contains it; a null or empty
     * array always gives false, so nothing is unlocked until an id has been added.
     */
    public static boolean isUnlocked(String str) {
        String[] stickerFreeIds = AppPrefs.getInstance().getStickerFreeIds();
        if (stickerFreeIds != null && stickerFreeIds.length > 0) {
            ArrayList arrayList = new ArrayList<>();
            Collections.addAll(arrayList, stickerFreeIds);
            if (arrayList.size() > 0) {
                return arrayList.contains(str);
            }
        }
        return false;
    }

    @Override
    public final void onAdFailedToShow(AdError adError, String str) {
        // Only touches the error text; the user-facing part is the spinner and the toast below.
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            adError.toString();
        }
        // rewardProgressBar exists only after the purchase dialog has been built in onClick, hence
        // the null check.
        View view = rewardProgressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // The toast is skipped when the activity is no longer alive or the message is empty.
        if (AppUtils.isContextAlive(this) && str != null && str.length() > 0) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only records the reward; the unlock and the selection wait for onRewardedAdClosed.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        isRewarded = true;
    }

    @Override
    public final void onRewardedAdLoading() {
        View view = rewardProgressBar;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses errorView directly, so onCreate must have bound the views before this runs. The file
     * name comes from the URL, or, when that is empty, from the current time in seconds plus
     * ".mp4". An existing file with the same name counts as already downloaded and is played
     * without any network request.
     */
    public final void downloadVideo(String url) {
        errorView.setVisibility(View.GONE);
        if (this.storageHelper != null) {
            String folder = MediaFileUtils.getInternalDirectory(this, BusinessCardApplication.bgVideoDir);
            String urlFileName = AppUtils.getFileNameFromUrl(url);
            Long timestamp = System.currentTimeMillis() / 1000L;
            String fileName = urlFileName.isEmpty() ? timestamp + ".mp4" : urlFileName;
            StorageHelper.createDirectory(folder);
            String filePath = folder + "/" + fileName;
            if (!StorageHelper.isFileExist(filePath)) {
                // The download result goes to the DownloadCallback built with this folder and file
                // name.
                DownloadRequest downloadRequest = Logger2.download(url, folder, fileName).build();
                downloadRequest.controller = new ResponseParser(15);
                downloadRequest.pausable = new DownloadListenerAdapter(15, false);
                downloadRequest.compatCallback = new MultiCallback(this, 7);
                downloadRequest.dataListener = new ResponseParser(14);
                downloadRequest.start(new DownloadCallback(this, folder, fileName, 29, false));
            } else {
                // Already downloaded: play the local copy
                imgPath = MediaFileUtils.toFileUriString(folder + "/" + fileName);
                // The visibility switch happens only when both views are bound, but playVideo runs
                // either way.
                View videoLayout = this.layoutVideo;
                if (videoLayout != null && imageViewPreview != null) {
                    videoLayout.setVisibility(View.VISIBLE);
                    imageViewPreview.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    errorProgressBar.setVisibility(View.GONE);
                }
                playVideo(imgPath);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (loadAdError != null && loadAdError.toString() != null && loadAdError.toString().length() > 0) {
            loadAdError.toString();
        }
    }

    /**
     * Acts only if a reward was earned: it stores videoId as free so isUnlocked and updateProLabel
     * treat it as unlocked from now on, then makes the same crop-or-select decision as an unlocked
     * tap in onClick, and closes the spinner and the purchase dialog.
     */
    @Override
    public final void onRewardedAdClosed() {
        if (isRewarded) {
            isRewarded = false;
            AppPrefs.getInstance().addStickerFreeId(videoId);
            readVideoSize();
            updateVideoRatio();
            updateTargetRatio();
            // Example: a 16:9 video against a 4:3 canvas differs in both parts and offers the
            // crop; against 16:10 the first parts match, so the video is selected as it is.
            if (videoRatioX != targetRatioX && videoRatioY != targetRatioY) {
                showCropDialog();
            } else {
                selectVideo(imgPath);
            }
            View view = rewardProgressBar;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            Dialog dialog = purchaseDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Does nothing for a null or empty path or while the error view is visible (0 is
     * View.VISIBLE). Each branch ends the activity, either with a RESULT_OK (-1) intent carrying
     * img_path and orientation, or by opening an editor on a newly saved design.
     */
    public final void selectVideo(String str) {
        if (str != null && !str.isEmpty() && errorView.getVisibility() != 0) {
            if (isFromSticker == 0) {
                if (this.orientation == ApiConstants.ORIENTATION_PORTRAIT) {
                    // The player is released before finishing, and releasePlayer's null check
                    // makes the later lifecycle releases harmless.
                    onPause();
                    releasePlayer();
                    // setResult does not start the class named in the intent; the intent only
                    // carries the extras back to the caller.
                    Intent intent = new Intent(this, BackgroundActivityPortrait.class);
                    intent.putExtra("img_path", str);
                    intent.putExtra("orientation", this.orientation);
                    setResult(-1, intent);
                    finish();
                } else {
                    onPause();
                    releasePlayer();
                    Intent intent = new Intent(this, BackgroundActivityPortrait.class);
                    intent.putExtra("img_path", str);
                    intent.putExtra("orientation", this.orientation);
                    setResult(-1, intent);
                    finish();
                }
            } else {
                boolean createYourOwn = this.isCreateYourOwn;
                if (createYourOwn) {
                    // Builds a blank offline, free template sized to the target ratio, with the
                    // selected path as its background image and empty text and sticker lists, so
                    // the editor opens on just this background.
                    if (ratioWidth > 0.0F && ratioHeight > 0.0F && createYourOwn) {
                        flyerTemplate = new FlyerTemplate();
                        flyerTemplate.setWidth(ratioWidth);
                        flyerTemplate.setHeight(ratioHeight);
                        FlyerTemplate template = flyerTemplate;
                        int editorOrientation = 1;
                        template.setIsOffline(1);
                        flyerTemplate.setIsFree(1);
                        BackgroundJson backgroundJson = new BackgroundJson();
                        backgroundJson.setBackgroundColor("");
                        backgroundJson.setBackgroundImage(str);
                        flyerTemplate.setBackgroundJson(backgroundJson);
                        FrameJson frameJson = new FrameJson();
                        flyerTemplate.setFrameJson(frameJson);
                        flyerTemplate.setTextJson(new ArrayList<>());
                        flyerTemplate.setImageStickerJson(new ArrayList<>());
                        flyerTemplate.setStickerJson(new ArrayList<>());
                        if (this.isCreateYourOwn) {
                            flyerTemplate.setShowLastEditDialog(true);
                        }
                        FlyerTemplate flyerTemplate2 = flyerTemplate;
                        if (this.databaseUtils != null) {
                            DesignDao dao = designDao;
                            if (dao != null) {
                                // addDesign stores the template as Gson JSON, and its id is passed
                                // on as re_edit_id; -1 is treated as a failed insert, and then
                                // nothing happens and the activity stays open.
                                int intValue = Integer.valueOf(dao.addDesign(new Gson().toJson(flyerTemplate2)));
                                if (intValue != -1 && flyerTemplate2 != null) {
                                    // editorOrientation stays 1 unless width exceeds height.
                                    // Example: 1920x1080 gives 840 > 0, so 0; a square 1080x1080
                                    // gives 0, not above 0, so it stays 1. It is then compared
                                    // with ApiConstants.ORIENTATION_PORTRAIT to pick the editor.
                                    if (!(flyerTemplate2.getWidth() - flyerTemplate2.getHeight() <= 0.0F)) {
                                        editorOrientation = 0;
                                    }
                                    if (AppUtils.isContextAlive(this) && this.isCreateYourOwn) {
                                        if (editorOrientation == ApiConstants.ORIENTATION_PORTRAIT) {
                                            Intent intent = new Intent(this, EditorActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("orientation", editorOrientation);
                                            bundle.putInt("re_edit_id", intValue);
                                            bundle.putBoolean("selected_create_your_own", this.isCreateYourOwn);
                                            bundle.putSerializable("json_obj", flyerTemplate2);
                                            intent.putExtra("bundle", bundle);
                                            startActivity(intent);
                                            // Result code 3112 tells the caller an editor was
                                            // opened, not that a plain item was picked.
                                            setResult(3112);
                                            finish();
                                        } else {
                                            Intent intent = new Intent(this, LandScapEditorActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("orientation", editorOrientation);
                                            bundle.putInt("re_edit_id", intValue);
                                            bundle.putBoolean("selected_create_your_own", this.isCreateYourOwn);
                                            bundle.putSerializable("json_obj", flyerTemplate2);
                                            intent.putExtra("bundle", bundle);
                                            startActivity(intent);
                                            setResult(3112);
                                            finish();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (this.orientation == ApiConstants.ORIENTATION_PORTRAIT) {
                    Intent intent = new Intent(this, StickerActivityPortrait.class);
                    intent.putExtra("img_path", str);
                    intent.putExtra("orientation", this.orientation);
                    setResult(-1, intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, StickerActivityLandscape.class);
                    intent.putExtra("img_path", str);
                    intent.putExtra("orientation", this.orientation);
                    setResult(-1, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 200 with RESULT_OK carries the cropped file path in the crop_screen extra; it is
        // turned into a file URI, stored in cropVideoPath and selected right away.
        if (requestCode == 200 && resultCode == -1 && intent != null) {
            intent.toString();
            selectVideo(cropVideoPath = MediaFileUtils.toFileUriString(intent.getStringExtra("crop_screen")));
        }
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        // Forwards to PlayerEventDispatcher with this activity; every Player.Listener callback
        // below that is not handled here does the same. Only onPlaybackStateChanged and
        // onPlayerError have their own logic.
        PlayerEventDispatcher.onAudioAttributesChanged(this, audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
        PlayerEventDispatcher.onAudioSessionIdChanged(this, i);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        PlayerEventDispatcher.onAvailableCommandsChanged(this, commands);
    }

    @Override
    public void onClick(View view) {
        // Ignores taps while the video is still loading or the error view is showing (0 is
        // View.VISIBLE).
        if (progressBar.getVisibility() != 0 && errorView.getVisibility() != 0) {
            String id = videoId;
            // An item is locked only if it is not free, its id is not in the free list and
            // AppPrefs.isReady() is false; the same test drives updateProLabel.
            if (!isFree && !isUnlocked(id) && !AppPrefs.getInstance().isReady()) {
                try {
                    Dialog dialog = purchaseDialog;
                    // Prevents a second dialog while one is already showing.
                    if ((dialog == null || !dialog.isShowing()) && AppUtils.isContextAlive(this)) {
                        View inflate = LayoutInflater.from(this)
                                .inflate(com.videoflyermaker.R.layout.dialog_sticker_purchase, null);
                        RelativeLayout btnWatchVideo = (RelativeLayout) inflate.findViewById(com.videoflyermaker.R.id.btnWatchVideo);
                        LinearLayout btnPurchase = (LinearLayout) inflate.findViewById(com.videoflyermaker.R.id.btnPurchase);
                        ImageView btnDialogClose = (ImageView) inflate.findViewById(com.videoflyermaker.R.id.btnClose);
                        TextView txtTitle = (TextView) inflate.findViewById(com.videoflyermaker.R.id.txtTitle);
                        ProgressBar bannerProgressBar = (ProgressBar) inflate.findViewById(com.videoflyermaker.R.id.bannerProgressBar);
                        // Kept as a field because the rewarded-ad callbacks show and hide this
                        // spinner after the dialog is built.
                        rewardProgressBar = (ProgressBar) inflate.findViewById(com.videoflyermaker.R.id.progressRewardRetry);
                        ImageView imgWallpaper = (ImageView) inflate.findViewById(com.videoflyermaker.R.id.imgWallpaper);
                        TextView textViewTitle = (TextView) inflate.findViewById(com.videoflyermaker.R.id.textViewTitle);
                        TextView txtTerms = (TextView) inflate.findViewById(com.videoflyermaker.R.id.txtTerms);
                        txtTitle.setText(getString(com.videoflyermaker.R.string.terms_n_title_background));
                        textViewTitle.setText(getString(com.videoflyermaker.R.string.unlimited_backgrounds));
                        String string = getString(com.videoflyermaker.R.string.terms_n_cond_background);
                        SpannableString spannableString = new SpannableString(string);
                        if (spannableString.length() > 0) {
                            try {
                                // The red span ends at 6, so it is valid only
                                // when "*Note:" starts the text. Otherwise setSpan throws and the
                                // catch shows plain text.
                                spannableString.setSpan(new ForegroundColorSpan(Color.RED), string.indexOf("*Note:"), 6, 0);
                                // Colours the seven characters of "1 Video"; as with the first
                                // span, a missing phrase throws and the plain text is used
                                // instead.
                                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                                        com.videoflyermaker.R.color.colorAccent)), string.indexOf("1 Video"),
                                        string.indexOf("1 Video") + 7, 0);
                                txtTerms.setText(spannableString);
                            } catch (Exception e) {
                                txtTerms.setText(string);
                                e.printStackTrace();
                            }
                        } else {
                            txtTerms.setText(string);
                        }
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                        alertDialogBuilder.setView(inflate);
                        purchaseDialog = alertDialogBuilder.create();
                        purchaseDialog.show();
                        if (purchaseDialog.getWindow() != null) {
                            purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        // The dialog can only be left through its own buttons, not by tapping
                        // outside it.
                        purchaseDialog.setCanceledOnTouchOutside(false);
                        // The close and purchase buttons use PreviewClickListener with indices 0
                        // and 1; the watch-video button is handled by ClickDispatcher2, which also
                        // gets the close button.
                        btnDialogClose.setOnClickListener(new PreviewClickListener(this, 0));
                        btnPurchase.setOnClickListener(new PreviewClickListener(this, 1));
                        btnWatchVideo.setOnClickListener(new ClickDispatcher2(24, this, btnDialogClose));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } else {
                // Unlocked path: frame size first, then both ratios, because updateVideoRatio
                // reads the frame size and readVideoSize may fill the target ratio.
                readVideoSize();
                updateVideoRatio();
                updateTargetRatio();
                if (videoRatioX != targetRatioX && videoRatioY != targetRatioY) {
                    showCropDialog();
                } else {
                    selectVideo(imgPath);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.videoflyermaker.R.layout.activity_preview);
        DatabaseUtils dbUtils = new DatabaseUtils();
        dbUtils.contentResolver = getContentResolver();
        databaseUtils = dbUtils;
        designDao = new DesignDao(this);
        storageHelper = new StorageHelper(getApplicationContext());
        imageLoader = new ImageLoader(getApplicationContext());
        // Requests a garbage collection before loading media; the JVM may ignore it.
        System.gc();
        if (storageHelper != null) {
            MediaFileUtils.getInternalDirectory(this, BusinessCardApplication.bgVideoDir);
            // Reserves a unique output path in the crop folder ahead of time; the crop screen's
            // result later replaces it.
            cropVideoName = MediaFileUtils.generateUniqueFileName("crop_video");
            cropVideoPath = RequestQueueHelper.concat(new StringBuilder()
                    .append(MediaFileUtils.getInternalDirectory(this, BusinessCardApplication.bgVideoCropDir))
                    .append(File.separator), cropVideoName, ".mp4");
        }
        imageViewPreview = (ImageView) findViewById(com.videoflyermaker.R.id.imageViewTest);
        this.progressBar = (ProgressBar) findViewById(com.videoflyermaker.R.id.progressBar);
        btnClose = (ImageView) findViewById(com.videoflyermaker.R.id.btnClose);
        playerView = (StyledPlayerView) findViewById(com.videoflyermaker.R.id.firstSurface);
        btnSelect = (LinearLayout) findViewById(com.videoflyermaker.R.id.btnSelect);
        layoutVideo = (FrameLayout) findViewById(com.videoflyermaker.R.id.layoutVideo);
        proLabel = (TextView) findViewById(com.videoflyermaker.R.id.proLabel);
        cardView = (MyCardViewEditor) findViewById(com.videoflyermaker.R.id.layoutFHostFront);
        this.errorView = (RelativeLayout) findViewById(com.videoflyermaker.R.id.errorView);
        errorProgressBar = (ProgressBar) findViewById(com.videoflyermaker.R.id.errorProgressBar);
        ((TextView) findViewById(com.videoflyermaker.R.id.labelError))
                .setText(getString(com.videoflyermaker.R.string.err_download_video));
        btnSelect.setOnClickListener(this);
        // Repeat toggle and player repeat mode both use 2 (all), so the preview loops.
        playerView.setRepeatToggleModes(2);
        playerView.setResizeMode(0);
        Intent intent = getIntent();
        if (intent != null) {
            this.imgPath = intent.getStringExtra("img_path");
            thumbnailPath = intent.getStringExtra("img_path_thumbnail");
            // Default extras: portrait orientation, is_from_sticker 1, not create-your-own, zero
            // sizes, not free.
            orientation = intent.getIntExtra("orientation", ApiConstants.ORIENTATION_PORTRAIT);
            this.isFromSticker = intent.getIntExtra("is_from_sticker", 1);
            isCreateYourOwn = intent.getBooleanExtra("selected_create_your_own", false);
            sampleHeight = intent.getFloatExtra("sample_height", 0.0F);
            sampleWidth = intent.getFloatExtra("sample_width", 0.0F);
            videoHeight = intent.getFloatExtra("video_height", 0.0F);
            videoWidth = intent.getFloatExtra("video_width", 0.0F);
            videoId = intent.getStringExtra("video_id");
            isFree = intent.getBooleanExtra("is_free", false);
            intent.getBooleanExtra("bg_video", false);
            // Create-your-own uses the sample size as the target canvas; otherwise the image ratio
            // extras are used, and either may be zero until readVideoSize fills it.
            if (isCreateYourOwn) {
                ratioHeight = sampleHeight;
                ratioWidth = sampleWidth;
            } else {
                ratioWidth = intent.getFloatExtra("image_ratio_width", 0.0F);
                ratioHeight = intent.getFloatExtra("image_ratio_height", 0.0F);
            }
        }
        try {
            String path = this.imgPath;
            if (path != null) {
                String extension = MediaFileUtils.getFileExtension(path);
                // Any extension other than mp4 is previewed as a still image; mp4 shows the
                // rounded thumbnail with a spinner while downloadVideo fetches the file.
                if (!extension.equals("mp4")) {
                    // Not a video: show the image preview
                    if (imageLoader != null) {
                        View loading = this.progressBar;
                        if (loading != null && imageViewPreview != null && layoutVideo != null && this.errorView != null && errorProgressBar != null) {
                            loading.setVisibility(View.GONE);
                            imageViewPreview.setVisibility(View.VISIBLE);
                            layoutVideo.setVisibility(View.GONE);
                            this.errorView.setVisibility(View.GONE);
                            errorProgressBar.setVisibility(View.GONE);
                            imageLoader.loadImage(imageViewPreview, this.imgPath, new ImageCallback(this, 22));
                        }
                    }
                } else {
                    if (this.progressBar != null && layoutVideo != null && imageViewPreview != null) {
                        View error = this.errorView;
                        if (error != null && errorProgressBar != null) {
                            error.setVisibility(View.GONE);
                            errorProgressBar.setVisibility(View.GONE);
                            layoutVideo.setVisibility(View.GONE);
                            this.progressBar.setVisibility(View.VISIBLE);
                            imageViewPreview.setVisibility(View.VISIBLE);
                        }
                    }
                    imageLoader.loadRoundedImage(imageViewPreview, thumbnailPath, new RoundedCorners(16), Priority.IMMEDIATE);
                    downloadVideo(this.imgPath);
                }
            } else {
                View loading = this.progressBar;
                if (loading != null && this.errorView != null && errorProgressBar != null && imageViewPreview != null && layoutVideo != null) {
                    loading.setVisibility(View.GONE);
                    this.errorView.setVisibility(View.VISIBLE);
                    errorProgressBar.setVisibility(View.GONE);
                    imageViewPreview.setVisibility(View.GONE);
                    layoutVideo.setVisibility(View.GONE);
                }
            }
        } catch (Throwable th) {
            View loading = this.progressBar;
            if (loading != null && this.errorView != null && errorProgressBar != null && imageViewPreview != null && layoutVideo != null) {
                loading.setVisibility(View.GONE);
                this.errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
                imageViewPreview.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);
            }
            th.printStackTrace();
        }
        btnClose.setOnClickListener(new PreviewClickListener(this, 2));
        // Tapping the error view goes to PreviewClickListener index 3.
        this.errorView.setOnClickListener(new PreviewClickListener(this, 3));
        MyCardViewEditor myCardView = cardView;
        if (myCardView != null) {
            // The card takes the video's aspect only when both sizes are non-zero; for example
            // 1080x1920 gives 0.5625.
            float width = videoWidth;
            if (width != 0.0F) {
                float height = videoHeight;
                if (height != 0.0F) {
                    myCardView.setAspectRatio(width / height, width, height);
                }
            }
        }
        updateProLabel();
        // Preloads a rewarded ad unless AppPrefs is ready or one is already loaded, so the
        // watch-video button can show it without waiting.
        if (!AppPrefs.getInstance().isReady() && !AdManager.getInstance().isAdLoadedRewardedAd()) {
            AdManager.getInstance().loadRewardedVideoAd(this);
        }
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        PlayerEventDispatcher.onCues(this, cueGroup);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the rewarded-ad callbacks so a late ad event does not reach a destroyed
        // activity.
        AdManager.getInstance().removeRewardedCallbacks();
        releasePlayer();
    }

    /**
     * A further release point; releasePlayer's null check makes repeated calls harmless.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releasePlayer();
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        PlayerEventDispatcher.onDeviceInfoChanged(this, deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
        PlayerEventDispatcher.onDeviceVolumeChanged(this, i, z);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        PlayerEventDispatcher.onEvents(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
        PlayerEventDispatcher.onIsLoadingChanged(this, z);
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        PlayerEventDispatcher.onIsPlayingChanged(this, z);
    }

    @Override
    public final void onLoadingChanged(boolean z) {
        PlayerEventDispatcher.onLoadingChanged(this, z);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long l) {
        PlayerEventDispatcher.onMaxSeekToPreviousPositionChanged(this, l);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        PlayerEventDispatcher.onMediaItemTransition(this, mediaItem, i);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.onMediaMetadataChanged(this, mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        PlayerEventDispatcher.onMetadata(this, metadata);
    }

    /**
     * Below API 24 the player lives from onResume to onPause; on API 24 and up it lives from
     * onStart to onStop, so releasing here too is harmless because of the null check.
     */
    @Override
    public final void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        PlayerEventDispatcher.onPlayWhenReadyChanged(this, z, i);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        PlayerEventDispatcher.onPlaybackParametersChanged(this, playbackParameters);
    }

    /**
     * 3 is Player.STATE_READY and hides the spinner; 2 is STATE_BUFFERING and shows it; the idle
     * and ended states leave it as it is.
     */
    @Override
    public final void onPlaybackStateChanged(int i) {
        if (i == 3) {
            progressBar.setVisibility(View.GONE);
        } else if (i == 2) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
        PlayerEventDispatcher.onPlaybackSuppressionReasonChanged(this, i);
    }

    /**
     * Any playback error replaces the video with the error view.
     */
    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        PlayerEventDispatcher.onPlayerErrorChanged(this, playbackException);
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        PlayerEventDispatcher.onPlayerStateChanged(this, z, i);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerEventDispatcher.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, i);
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerEventDispatcher.onRenderedFirstFrame(this);
    }

    @Override
    public final void onRepeatModeChanged(int i) {
        PlayerEventDispatcher.onRepeatModeChanged(this, i);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Initialises here below API 24, or on any API when the player was released without a
            // new onStart, for example after onPause when onStop did not follow.
            if (Util.SDK_INT < 24 || player == null) {
                initializePlayer();
            }
            // Refreshed on every resume, so an id unlocked while away hides the pro label.
            updateProLabel();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onSeekBackIncrementChanged(long l) {
        PlayerEventDispatcher.onSeekBackIncrementChanged(this, l);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long l) {
        PlayerEventDispatcher.onSeekForwardIncrementChanged(this, l);
    }

   
    public final void onSeekProcessed() {
        PlayerEventDispatcher.onSeekProcessed(this);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
        PlayerEventDispatcher.onShuffleModeEnabledChanged(this, z);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        PlayerEventDispatcher.onSkipSilenceEnabledChanged(this, z);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // On API 24 and up the player is created in onStart, so it exists while the activity is
        // visible even in multi-window mode.
        if (Util.SDK_INT >= 24) {
            initializePlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
        PlayerEventDispatcher.onSurfaceSizeChanged(this, i, i2);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
        PlayerEventDispatcher.onTimelineChanged(this, timeline, i);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        PlayerEventDispatcher.onTrackSelectionParametersChanged(this, trackSelectionParameters);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        PlayerEventDispatcher.onTracksChanged(this, tracks);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerEventDispatcher.onVideoSizeChanged(this, videoSize);
    }

    @Override
    public final void onVolumeChanged(float f) {
        PlayerEventDispatcher.onVolumeChanged(this, f);
    }

    /**
     * Shows the pro label under the same three conditions that make onClick open the purchase
     * dialog.
     */
    public final void updateProLabel() {
        if (!isFree && !isUnlocked(videoId) && !AppPrefs.getInstance().isReady()) {
            proLabel.setVisibility(View.VISIBLE);
        } else {
            proLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Reduces the target canvas to an x:y ratio, truncating each float to int first, or uses 16:9
     * when either side is zero. The formatted string must contain a colon, otherwise reading
     * parts[1] throws. Example: a 1080x1350 canvas would give "4:5", so 4 and 5.
     */
    public final void updateTargetRatio() {
        float width = ratioWidth;
        float height;
        String str;
        if (width != 0.0F && (height = ratioHeight) != 0.0F) {
            str = AspectRatioUtils.formatRatio((int) width, (int) height);
        } else {
            str = "16:9";
        }
        String[] parts = str.replace(" ", "").split(":");
        String x = parts[0];
        String y = parts[1];
        targetRatioX = Integer.parseInt(x);
        targetRatioY = Integer.parseInt(y);
    }

    /**
     * Same parsing as updateTargetRatio, but for the decoded frame size; with no frame size read,
     * the video counts as 16:9.
     */
    public final void updateVideoRatio() {
        int width = videoFrameWidth;
        int height;
        String str;
        if (width != 0 && (height = videoFrameHeight) != 0) {
            str = AspectRatioUtils.formatRatio(width, height);
        } else {
            str = "16:9";
        }
        String[] parts = str.replace(" ", "").split(":");
        String x = parts[0];
        String y = parts[1];
        videoRatioX = Integer.parseInt(x);
        videoRatioY = Integer.parseInt(y);
    }

    /**
     * Runs only for a path that exists as a local file, so it reads nothing before downloadVideo
     * has replaced imgPath with the local copy. Setup errors are logged, and videoFormat may then
     * be null, which leaves the frame size unchanged.
     */
    public final void readVideoSize() {
        if (AppUtils.isContextAlive(this)) {
            String path = this.imgPath;
            if (path != null && !path.isEmpty() && MediaFileUtils.fileExists(this.imgPath)) {
                AudioDataSource dataSource = new AudioDataSource(this.imgPath);
                MediaInfoReader mediaInfo = new MediaInfoReader(new DailyReminderScheduler(this, 0));
                try {
                    mediaInfo.setFileSource(dataSource);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                VideoFrameSize frameSize = (VideoFrameSize) mediaInfo.videoFormat;
                if (frameSize != null) {
                    DimensionRect rect = new DimensionRect(frameSize.width, frameSize.height);
                    videoFrameWidth = rect.width();
                    videoFrameHeight = rect.height();
                    // Fills the target ratio from the video only when neither ratio extra was
                    // given, so the video's own shape is used and no crop is offered.
                    if (ratioHeight == 0.0F && ratioWidth == 0.0F) {
                        ratioWidth = rect.width();
                        ratioHeight = rect.height();
                    }
                    if (ratioHeight == 0.0F && ratioWidth == 0.0F) {
                        ratioWidth = rect.width();
                        ratioHeight = rect.height();
                    }
                }
                // Microseconds divided by 1000 give milliseconds. When this reading is zero, a
                // second duration read through the file URI is tried. Report 21101 is logged only
                // if that read is also zero, while report 21102 is logged whenever the first
                // reading is zero.
                if ((long) (mediaInfo.getDurationInMicroSec() / 1000.0F) == 0L) {
                    if (MediaFileUtils.readUriDurationMs(this, Uri.parse(MediaFileUtils.toFileUriString(this.imgPath))) == 0L) {
                        StringBuilder builder = new StringBuilder("VideoPath :- ");
                        String report = AppUtils.buildCallbackErrorReport("PreviewActivity", "getVideoDuration()",
                                "MediaMetadataRetriever function returns 0 duration", StringUtils.appendToString(videoUrl, builder), 21101,
                                getString(com.karumi.dexter.R.string.app_name),
                                "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever");
                        if (FirebaseCrashlytics.getInstance() != null) {
                            CrashReporter.logException(report, FirebaseCrashlytics.getInstance());
                        }
                    }
                    StringBuilder builder = new StringBuilder("VideoPath :- ");
                    String report = AppUtils.buildCallbackErrorReport("PreviewActivity", "getVideoDuration()",
                            "getDurationInMicroSec function returns 0 duration", StringUtils.appendToString(videoUrl, builder), 21102,
                            getString(com.karumi.dexter.R.string.app_name),
                            "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration");
                    if (FirebaseCrashlytics.getInstance() != null) {
                        CrashReporter.logException(report, FirebaseCrashlytics.getInstance());
                    }
                }
            }
        }
    }

    /**
     * Creates the player if needed, but loads media only once playVideo has set videoUrl, so a
     * lifecycle call before the download finishes only builds an empty player. Spaces in the URL
     * are encoded as %20, and the saved window and position are restored before prepare.
     */
    public final void initializePlayer() {
        if (player == null && AppUtils.isContextAlive(getApplicationContext())) {
            player = new ExoPlayer.Builder(getApplicationContext()).build();
        }
        if (player != null) {
            String url = videoUrl;
            if (url != null && !url.isEmpty()) {
                MediaItem mediaItem = new MediaItem.Builder().setUri(videoUrl.replace(" ", "%20")).setMimeType("video/mp4").build();
                player.clearMediaItems();
                player.setMediaItem(mediaItem);
                player.setPlayWhenReady(playWhenReady);
                player.seekTo(currentWindow, playbackPosition);
                player.setRepeatMode(2);
                // A new player is built after each release, so this listener is added once per
                // player instance.
                player.addListener(this);
                playerView.setPlayer(player);
                player.prepare();
                player.play();
            }
        }
    }

    /**
     * Saves play state, position and window before release so the next initializePlayer resumes
     * from them; clearing the field lets later calls skip safely.
     */
    public final void releasePlayer() {
        Player exoPlayer = player;
        if (exoPlayer != null) {
            playWhenReady = exoPlayer.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Hides the spinner and shows the ad as soon as it loads, if the activity is still alive.
     */
    @Override
    public final void onRewardedAdLoaded() {
        View view = rewardProgressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(this)) {
            AdManager.getInstance().showRewardedAd(this, this);
        }
    }

    public final void playVideo(String str) {
        layoutVideo.setVisibility(View.VISIBLE);
        videoUrl = str;
        if (str.startsWith("file://")) {
            try {
                initializePlayer();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else if (str.startsWith("http://") || str.startsWith("https://")) {
            try {
                initializePlayer();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Same handling as onAdFailedToShow: hide the dialog spinner and toast the message when it is
     * not empty.
     */
    @Override
    public final void onRewardedAdShowFailed(String str) {
        View view = rewardProgressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(this) && str != null && str.length() > 0) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The user's answer is handled by the MultiCallback2 listener built with this activity and
     * index 11; nothing happens here after the dialog is shown.
     */
    public final void showCropDialog() {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Crop Video?", "Do you want to Crop this video?", "Yes", "No", "");
        confirmDialog.listener = new MultiCallback2(this, 11);
        Dialog dialog = confirmDialog.createDialog(this);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public final void onCues(List list) {
        PlayerEventDispatcher.onCues(this, list);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        PlayerEventDispatcher.onPositionDiscontinuity(this, oldPosition, newPosition, i);
    }
}
