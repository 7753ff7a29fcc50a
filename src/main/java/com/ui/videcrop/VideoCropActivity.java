/*
 * Lets the user preview a local video and place a fixed-ratio crop rectangle over it. createIntent
 * packs the input and output paths and two crop sizes; onCreate checks them, falls back to sizes
 * remembered in the CropSettings singleton, prepares a looping PlaybackController, and reads the
 * frame size and duration through getVideoSize. It then turns the remembered size into a ratio for
 * CropVideoView through setCropAspectRatio. The lifecycle callbacks and onProgressUpdate pause or
 * resume through togglePlayback, which keeps isPlaying and the play/pause icon in step, and
 * onDestroy releases the player.
 */
package com.ui.videcrop;

import android.view.WindowManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.MediaItem;
import com.ui.videcrop.cropview.window.CropVideoView;
import com.ui.videcrop.view.VideoSliceSeekBarH;
import com.videoflyermaker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;
import java.util.Objects;

import unnamed.ClickUnlockTask;
import unnamed.CropSettings;
import unnamed.AppConstants;
import unnamed.PlayerConfig;
import unnamed.PlayerConfigHolder;
import unnamed.VideoProgressTask;
import unnamed.SeekBarListener;
import unnamed.CropClickListener;
import unnamed.AppUtils;
import unnamed.ProgressListener2;
import unnamed.PlaybackController;
import unnamed.PlaybackListener;
import unnamed.AdPosition;
import unnamed.AppPrefs;
import unnamed.AdManager;
import unnamed.AspectRatioUtils;
import unnamed.TouchBlocker;
import unnamed.BaseActivity2;

public class VideoCropActivity extends BaseActivity2 implements ProgressListener2, PlaybackListener {
    public ImageView backImage;
    public FrameLayout bannerAdContainer;
    public Button cancelButton;
    /**
     * Written by togglePlayback with the state it just switched to; onStart and onStop read it to
     * set the player playing again.
     */
    public boolean isPlaying = false;
    public Button doneButton;
    public TextView durationText;
    /**
     * Duration string in milliseconds from the last getVideoSize call; it stays null when no
     * duration was read.
     */
    public String durationMetadata;
    public float initialHeight;
    public float initialWidth;
    public TextView cropProgressText;
    public CropSettings cropSettings;
    public CropVideoView cropView;
    public TextView endTimeText;
    public AlertDialog alertDialog;
    public TextView aspectText;
    public TextView currentTimeText;
    public float cropWidth;
    public float cropHeight;
    public static final int DEFAULT_VALUE = 0;
    public PlaybackController playerController;
    public StringBuilder formatBuilder;
    public Formatter formatter;
    public String inputPath;
    public String outputPath;
    public ProgressDialog progressDialog;
    /**
     * Copies of CropSettings.savedHeight and savedWidth respectively, taken in onCreate before
     * this launch's sizes are saved, so they hold the earlier values (-1 when CropSettings was
     * just created).
     */
    public float defaultWidth;
    public float defaultHeight;
    public TextView saveButton;
    public SeekBar playSeekBar;
    public int videoHeight;
    public int videoWidth;
    /**
     * Holds the parsed duration during onCreate, then the playback position reported to
     * onProgressUpdate.
     */
    public long currentPositionMs = 0;
    public int currentSeconds;
    public int playbackState = 0;
    public TextView progressText;
    /**
     * Whole seconds, because updateSeekBar divides before converting to float.
     */
    public float videoDurationSec;
    public boolean userPaused = false;

    /**
     * Crop ratio as "w:h"; onCreate rebuilds it from the saved size, with 16:9 as the fallback.
     */
    public String aspectRatio = "16:9";
    public int selectedAspectIndex = 0;
    public ImageView playPauseButton;
    public final Handler handler = new Handler();
    /**
     * Posted on handler at the end of onCreate.
     */
    public final VideoProgressTask progressRunnable = new VideoProgressTask(this, 0);

    public ProgressBar progressBar;

    public final void showProgressDialog() {
        try {
            // The dialog is built once and reused, and a later call reshows it with the message
            // reset only when it is hidden. Style 0 is ProgressDialog.STYLE_SPINNER, and the
            // dialog cannot be cancelled by the user, so it stays until code dismisses it.
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                this.progressDialog.setMessage(getString(R.string.please_wait));
                this.progressDialog.setProgressStyle(0);
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } else if (!this.progressDialog.isShowing()) {
                this.progressDialog.setMessage(getString(R.string.please_wait));
                this.progressDialog.show();
            }
        } catch (Throwable e) {
            AppUtils.logException(e);
            e.printStackTrace();
        }
    }

    public static Intent createIntent(Activity packageContext, String inputPath, String outputPath, float cropWidth, float cropHeight) {
        Intent intent = new Intent(packageContext, VideoCropActivity.class);
        intent.putExtra("VIDEO_CROP_INPUT_PATH", inputPath);
        intent.putExtra("VIDEO_CROP_OUTPUT_PATH", outputPath);
        // The cropWidth argument goes under VIDEO_CROP_HEIGHT and cropHeight under
        // VIDEO_CROP_WIDTH; onCreate reads those keys into cropHeight and cropWidth, so the first
        // float argument lands in the cropHeight field.
        intent.putExtra("VIDEO_CROP_HEIGHT", cropWidth);
        intent.putExtra("VIDEO_CROP_WIDTH", cropHeight);
        return intent;
    }

    public final void updateSeekBar(long durationMs) {
        // durationMs / 1000 is long division, so the fraction is dropped before the float
        // conversion: 12345 ms gives 12.0 and a max of 12.
        this.videoDurationSec = durationMs / 1000;
        this.playSeekBar.setMax((int) this.videoDurationSec);
        // The max was just set from the same value, so this works out to 0 and the bar starts at
        // its beginning.
        int progressValue = this.playSeekBar.getMax() - ((int) this.videoDurationSec);
        this.playSeekBar.setProgress(progressValue);
    }

    public final void dismissAlertDialog() {
        AlertDialog alertDialog2 = this.alertDialog;
        // Only a dialog that is showing is dismissed, and any failure while dismissing is
        // discarded.
        if (alertDialog2 != null && alertDialog2.isShowing()) {
            try {
                this.alertDialog.dismiss();
            } catch (Throwable throwable) {
                throwable.toString();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        RelativeLayout previewProgressLayout;
        float savedVideoHeight;
        float savedVideoWidth;
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE; window features must be requested before setContentView,
        // and with the fullscreen flag both the title and the status bar are hidden.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);
        PlayerConfig playerConfig = PlayerConfigHolder.config;
        int constantValue = AppConstants.value;
        // Creates the shared CropSettings on first use with both saved sizes at -1, so a first
        // launch starts from those values.
        if (CropSettings.instance == null) {
            CropSettings settings = new CropSettings();
            settings.savedHeight = -1.0F;
            settings.savedWidth = -1.0F;
            new ArrayList<>();
            new ArrayList<>();
            CropSettings.instance = settings;
        }
        try {
            if (CropSettings.instance == null) {
                throw new NullPointerException();
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
        this.cropSettings = CropSettings.instance;
        this.formatBuilder = new StringBuilder();
        this.formatter = new Formatter(this.formatBuilder, Locale.getDefault());
        this.inputPath = getIntent().getStringExtra("VIDEO_CROP_INPUT_PATH");
        this.outputPath = getIntent().getStringExtra("VIDEO_CROP_OUTPUT_PATH");
        // Missing extras default to 1.0, while an explicit 0 triggers the fallback below.
        this.cropHeight = getIntent().getFloatExtra("VIDEO_CROP_HEIGHT", 1.0F);
        this.cropWidth = getIntent().getFloatExtra("VIDEO_CROP_WIDTH", 1.0F);
        this.initialHeight = this.cropHeight;
        this.initialWidth = this.cropWidth;
        this.defaultWidth = this.cropSettings.savedHeight;
        this.defaultHeight = this.cropSettings.savedWidth;
        // Exits before any view is looked up; result code 0 is RESULT_CANCELED.
        if (TextUtils.isEmpty(this.inputPath) || TextUtils.isEmpty(this.outputPath)) {
            Toast.makeText(this, "input and output paths must be valid and not null", Toast.LENGTH_SHORT).show();
            setResult(0);
            finish();
            return;
        }
        // Only a size whose two parts are both non-zero is remembered in CropSettings for later
        // launches. For example, a cropHeight of 0 with a cropWidth of 5 leaves CropSettings
        // untouched and loads cropHeight from defaultWidth and cropWidth from defaultHeight.
        if (!(this.cropHeight == 0.0F || this.cropWidth == 0.0F)) {
            CropSettings cropSettings2 = this.cropSettings;
            cropSettings2.savedHeight = this.cropHeight;
            cropSettings2.savedWidth = this.cropWidth;
        } else {
            this.cropHeight = this.defaultWidth;
            this.cropWidth = this.defaultHeight;
        }
        this.cropView = findViewById(R.id.cropVideoView);
        this.playPauseButton = findViewById(R.id.video_play_pause);
        AppCompatImageView videoToolbar = findViewById(R.id.ivAspectRatio);
        this.doneButton = findViewById(R.id.ivDone);
        this.progressText = findViewById(R.id.tvProgress);
        this.durationText = findViewById(R.id.tvDuration);
        VideoSliceSeekBarH videoSliceBarH = findViewById(R.id.tmbProgress);
        TextView aspectCustomTextView = findViewById(R.id.tvAspectCustom);
        TextView aspectSquareTextView = findViewById(R.id.tvAspectSquare);
        TextView aspectPortraitTextView = findViewById(R.id.tvAspectPortrait);
        TextView aspectLandscapeTextView = findViewById(R.id.tvAspectLandscape);
        TextView aspect1by1TextView = findViewById(R.id.mTvAspect1by1);
        TextView aspect4by3TextView = findViewById(R.id.tvAspect4by3);
        TextView aspect16by9TextView = findViewById(R.id.tvAspect16by9);
        this.cropProgressText = findViewById(R.id.tvCropProgress);
        this.cancelButton = findViewById(R.id.cancel);
        this.backImage = findViewById(R.id.btnBack);
        this.saveButton = findViewById(R.id.btnSave);
        this.endTimeText = findViewById(R.id.tvEndTime);
        this.currentTimeText = findViewById(R.id.tvTime);
        this.playSeekBar = findViewById(R.id.sbPlayTime);
        previewProgressLayout = findViewById(R.id.layPreviewProg);
        this.bannerAdContainer = findViewById(R.id.bannerAdView);
        this.playSeekBar.setClickable(false);
        this.playSeekBar.setFocusableInTouchMode(false);
        this.playSeekBar.setOnTouchListener(new TouchBlocker(5));
        this.playSeekBar.setOnSeekBarChangeListener(new SeekBarListener(0));
        // Each button gets a CropClickListener on this activity with its own code: 0 for
        // play/pause, 1 for back, 2 for cancel and 3 for save.
        this.playPauseButton.setOnClickListener(new CropClickListener(this, 0));
        this.backImage.setOnClickListener(new CropClickListener(this, 1));
        this.cancelButton.setOnClickListener(new CropClickListener(this, 2));
        this.saveButton.setOnClickListener(new CropClickListener(this, 3));
        String videoPath = this.inputPath.replace("file://", "");
        // This branch sets result 0 and finishes but does not return, so the banner ad and
        // progressRunnable below are still set up.
        if (!new File(videoPath).exists()) {
            Toast.makeText(this, "File doesn't exists", Toast.LENGTH_SHORT).show();
            setResult(0);
            finish();
        } else {
            PlaybackController controller = new PlaybackController(this);
            this.playerController = controller;
            MediaItem mediaItem = MediaItem.fromUri(videoPath);
            controller.player.setMediaItem(mediaItem);
            // Repeat mode 1 is REPEAT_MODE_ONE, so the preview loops; the controller is registered
            // as a listener on its own player before prepare.
            controller.player.setRepeatMode(1);
            controller.player.addListener(controller);
            controller.player.prepare();
            // From here the controller reports playback progress to this activity's
            // onProgressUpdate.
            this.playerController.progressListener = this;
            // A second VideoProgressTask, variant 1, runs once after 1000 ms on a separate
            // Handler, apart from progressRunnable.
            new Handler().postDelayed(new VideoProgressTask(this, 1), 1000);
            if (videoPath != null && !videoPath.isEmpty()) {
                try {
                    Pair<Integer, Integer> videoSize = getVideoSize(videoPath);
                    // getVideoSize returns (0, 0) when no frame could be read; such a result
                    // leaves videoWidth and videoHeight at 0 on a fresh activity.
                    if (!(videoSize.first.intValue() == 0 || videoSize.second.intValue() == 0)) {
                        Objects.toString(videoSize.first);
                        Objects.toString(videoSize.second);
                        this.videoWidth = videoSize.first.intValue();
                        this.videoHeight = videoSize.second.intValue();
                    }
                    // durationMetadata is filled in by getVideoSize. A null or non-numeric value
                    // skips only the seek bar setup, and the aspect setup below still runs.
                    try {
                        // currentPositionMs holds the duration here until onProgressUpdate
                        // replaces it with the position.
                        this.currentPositionMs = Long.parseLong(this.durationMetadata);
                        updateSeekBar(this.currentPositionMs);
                    } catch (NumberFormatException durationException) {
                        durationException.printStackTrace();
                    }
                    // The saved sizes are truncated to whole numbers, e.g. 720.6 becomes 720. The
                    // -1 of a fresh CropSettings is not zero, so it does not trigger the fallback.
                    savedVideoHeight = (int) this.cropSettings.savedHeight;
                    savedVideoWidth = (int) this.cropSettings.savedWidth;
                    // Without a saved crop size the default size is used instead.
                    if (savedVideoHeight == 0.0F || savedVideoWidth == 0.0F) {
                        savedVideoHeight = (int) this.defaultWidth;
                        savedVideoWidth = (int) this.defaultHeight;
                    }
                    // formatRatio turns the saved width and height into a ratio string; if either
                    // side is still 0 the ratio stays 16:9.
                    if (savedVideoWidth != 0.0F && savedVideoHeight != 0.0F) {
                        this.aspectRatio = AspectRatioUtils.formatRatio((int) savedVideoWidth, (int) savedVideoHeight);
                    } else {
                        this.aspectRatio = "16:9";
                    }
                    String temp = this.aspectRatio;
                    this.aspectRatio = temp.replace(" ", "");
                    // Spaces are removed first, so "4 : 3" parses as 4 and 3. A string without a
                    // colon, or with non-numeric parts, throws a RuntimeException that is caught
                    // below, and the crop view setup after it is skipped.
                    String[] parts = this.aspectRatio.split(":");
                    String widthRatio = parts[0];
                    String heightRatio = parts[1];
                    int intWidthRatio = Integer.parseInt(widthRatio);
                    int intHeightRatio = Integer.parseInt(heightRatio);
                    // The first ratio part goes into cropHeight and the second into cropWidth: for
                    // "16:9", cropHeight is 16, cropWidth is 9 and the crop view gets 16 by 9.
                    this.cropHeight = (float) intWidthRatio;
                    this.cropWidth = (float) intHeightRatio;
                    setCropAspectRatio(intWidthRatio, intHeightRatio);
                    CropVideoView cropVideoView = this.cropView;
                    // The crop view gets the pixel size of the decoded frame. Rotation is always
                    // passed as 0, because getVideoSize does not keep the rotation it reads.
                    cropVideoView.videoWidth = this.videoWidth;
                    cropVideoView.videoHeight = this.videoHeight;
                    cropVideoView.videoRotation = 0;
                } catch (RuntimeException exception2) {
                    exception2.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // The banner is requested only when AppPrefs.isReady() is false, the context passes
        // AppUtils.isContextValid and the container exists.
        if (!AppPrefs.getInstance().isReady() && AppUtils.isContextValid(this) && this.bannerAdContainer != null) {
            AdManager.getInstance().loadBannerAd(this.bannerAdContainer, this, AdPosition.BOTH);
        }
        // Posted right away, whether or not the player was set up.
        handler.post(progressRunnable);
    }

    @Override
    public final void onDestroy() {
        dismissAlertDialog();
        // The player is released whenever one was created, and the pending progress callback is
        // removed before the reference is cleared.
        if (this.playerController != null && this.playerController.player != null) {
            PlaybackController controller = this.playerController;
            controller.player.release();
            ClickUnlockTask progressTask = controller.progressTask;
            if (progressTask != null) {
                controller.handler.removeCallbacks(progressTask);
            }
            // Clearing the field makes the check above fail on any later call, so each player is
            // released once.
            controller.player = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            // Pauses through togglePlayback only if the player is set to play and userPaused is
            // false. togglePlayback then records isPlaying as false, which keeps onStop from
            // restarting playback.
            if (this.playerController != null && !this.userPaused && this.playerController.player.getPlayWhenReady()) {
                togglePlayback();
            }
            // The banner is hidden when AppPrefs.isReady() is true, the opposite of the load
            // condition in onCreate.
            if (AppPrefs.getInstance().isReady() && this.bannerAdContainer != null) {
                this.bannerAdContainer.setVisibility(View.GONE);
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onProgressUpdate(long durationMs, long currentPositionMs) {
        // durationMs is not used; only the position is kept.
        this.currentPositionMs = currentPositionMs;
        // Any progress callback that arrives while playWhenReady is false starts playback again
        // through togglePlayback.
        if (this.playerController != null && !this.playerController.player.getPlayWhenReady()) {
            togglePlayback();
        }
    }

    @Override
    public final void onResume() {
        try {
            PlaybackController playbackController = this.playerController;
            // Resumes only when a controller exists, userPaused is false and the player is not
            // already set to play.
            if (!(playbackController == null || this.userPaused || playbackController.player.getPlayWhenReady())) {
                togglePlayback();
            }
            if (AppPrefs.getInstance().isReady() && this.bannerAdContainer != null) {
                this.bannerAdContainer.setVisibility(View.GONE);
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // isPlaying starts false and only togglePlayback changes it, so this has an effect only
        // after togglePlayback last started playback.
        if (this.isPlaying) {
            this.playerController.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs after onPause; if onPause paused through togglePlayback, isPlaying is already false
        // and nothing happens here.
        if (this.isPlaying) {
            this.playerController.setPlayWhenReady(true);
        }
    }

    public final Pair getVideoSize(String path) {


        // Returns the width and height of one decoded frame, or (0, 0) when opening or decoding
        // fails; the duration string is stored in durationMetadata as a side effect.
        MediaMetadataRetriever retriever = null;
        int videoWidth = 0;
        int videoHeight = 0;
        FileInputStream inputStream = null;

        try {
            retriever = new MediaMetadataRetriever();
            inputStream = new FileInputStream(path);
            retriever.setDataSource(inputStream.getFD());
            // With no argument the retriever chooses the frame. A null result throws
            // NullPointerException on the next line, which is caught below and leaves both sizes
            // at 0 and durationMetadata unchanged.
            Bitmap frame = retriever.getFrameAtTime();

            videoWidth = frame.getWidth();
            videoHeight = frame.getHeight();
            this.durationMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException releaseException) {
                    throw new RuntimeException(releaseException);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioe2) {
                    ioe2.printStackTrace();
                }
            }
        }

        return new Pair<>(videoWidth, videoHeight);
    }

    public final void setCropAspectRatio(int width, int height) {
        // Enables a fixed ratio, then stores the ratio on the crop view and passes the same two
        // values to its cropOverlayView.
        this.cropView.setFixedAspectRatio(true);
        CropVideoView cropVideoView = this.cropView;
        cropVideoView.aspectRatioX = width;
        cropVideoView.aspectRatioY = height;
        cropVideoView.cropOverlayView.setAspectRatioX(width);
        cropVideoView.cropOverlayView.setAspectRatioY(cropVideoView.aspectRatioY);
    }

    public final void togglePlayback() {
        if (this.playerController != null) {
            // The play state is read before flipping, so isPlaying ends up equal to the new state:
            // true when this call starts playback, false when it pauses.
            this.isPlaying = !this.playerController.player.getPlayWhenReady();
            if (this.playerController.player.getPlayWhenReady()) {
                PlaybackController playbackController = this.playerController;
                playbackController.setPlayWhenReady(!playbackController.player.getPlayWhenReady());
                // Pausing shows the play icon, and starting playback below shows the pause icon.
                this.playPauseButton.setImageResource(R.drawable.ic_seek_play);
                return;
            }
            PlaybackController playbackController2 = this.playerController;
            playbackController2.setPlayWhenReady(!playbackController2.player.getPlayWhenReady());
            this.playPauseButton.setImageResource(R.drawable.ic_seek_pause);
        }
    }
}
