/*
 * A FrameLayout that lets the user pick part of a video and cut it into a new mp4 with ffmpeg.
 * loadVideo builds the PlaybackController, finds the duration and creates the RangeSeekBarView
 * over a row of thumbnails that ffmpeg extracts into the cache directory while a progress dialog
 * shows. togglePlayback plays the selected range, starting a TrimCountDownTimer and animating a
 * position marker across the strip. startTrim pauses playback and sends the result through the
 * StateListener. loadVideo must run before the playback methods, and setOnTrimVideoListener before
 * startTrim, because player, rangeSeekBar and trimListener start out null.
 */
package com.ui.videotrim.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.BusinessCardApplication;
import com.videoflyermaker.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.ClickUnlockTask;
import unnamed.MultiCallback;
import unnamed.CrashReporter;
import unnamed.FrameItemDecoration;
import unnamed.StateListener;
import unnamed.SeekBarListener;
import unnamed.AnimatorUpdateCallback;
import unnamed.ExecuteResultCallback;
import unnamed.TrimSettings;
import unnamed.StorageHelper;
import unnamed.TrimmerClickListener;
import unnamed.AppUtils;
import unnamed.WebMessagePort2;
import unnamed.ImageLoader;
import unnamed.MediaInfoReader;
import unnamed.AudioDataSource;
import unnamed.FfmpegExecutor;
import unnamed.ProgressListener2;
import unnamed.PlaybackController;
import unnamed.TrimCountDownTimer;
import unnamed.TouchBlocker;
import unnamed.ApiConstants;
import unnamed.FramesScrollListener;
import unnamed.TaskDispatcher;
import unnamed.AdPosition;
import unnamed.MediaListAdapter;
import unnamed.AppPrefs;
import unnamed.AdManager;
import unnamed.MediaFileUtils;
import unnamed.PendingTasks;
import unnamed.StringUtils;
import unnamed.BackgroundExecutor;
import unnamed.CallbackAdapter2;
import unnamed.DailyReminderScheduler;
import unnamed.RangeSeekBarView;
import unnamed.RequestQueueHelper;

/**
 * The view registers itself as the controller's progress listener in loadVideo.
 */
public class VideoTrimmerView extends FrameLayout implements ProgressListener2 {

    public static final int DEFAULT_INDEX = 0;
    public static final int STATE_NONE = 0;
    /**
     * Start of the selected range in milliseconds; startTrim truncates it to whole seconds for the
     * -ss argument.
     */
    public long trimStart;
    /**
     * End of the selected range in milliseconds; loadVideo sets it to the whole duration for clips
     * up to 60 s and to 60000 for longer ones.
     */
    public long trimEnd;
    public ImageView backButton;
    public final LinearLayout mSeekBarLayout;
    public final Context context;
    public final Activity activity;
    /**
     * Root storage path plus the app name, ending in a separator, so startTrim can append a file
     * name directly.
     */
    public String outputDir = "";
    public long videoDuration = 0;
    /**
     * When true, the next play in togglePlayback starts from trimStart; pausing through
     * togglePlayback sets it again.
     */
    public boolean resetPosition = true;
    /**
     * Loaded duration in ms; startTrim skips ffmpeg when trimEnd minus playPosition equals it.
     */
    public int lastDuration = 0;
    /**
     * Cleared on the first loadVideo, so thumbnails are extracted once per view.
     */
    public boolean needsFrameExtraction = true;
    public final CallbackAdapter2 rangeListener = new CallbackAdapter2(this, 14);
    public final StyledPlayerView playerView;
    public final ImageView playButton;
    public final ImageView positionIcon;
    public final RecyclerView framesRecycler;
    public final MediaListAdapter frameAdapter;
    public final SeekBar playSeekBar;

    public final StorageHelper fileManager;
    public PlaybackController player;
    public final Handler handler = new Handler();
    /**
     * selectedMinMs and viewStartMs are offsets in ms that feed the marker's pixel math in
     * togglePlayback.
     */
    public long selectedMinMs = 0;
    public long viewStartMs = 0;
    /**
     * Pixel width used for the thumbnail strip and as the basis of timeScale.
     */
    public final int thumbWidth = TrimSettings.framesWidth;
    public int durationMs = 0;
    /**
     * Playback position in ms; resuming without a reset continues from here.
     */
    public long playPosition;
    public String[] ffmpegArgs;
    public RangeSeekBarView rangeSeekBar;
    public ValueAnimator positionAnimator;
    public TrimCountDownTimer progressTimer;
    public StateListener trimListener;
    public long remainingTime;
    public ProgressBar progressBar;
    /**
     * frameScale is milliseconds per strip pixel; timeScale is pixels per millisecond of the
     * initial selection.
     */
    public float frameScale;
    public float timeScale;
    public int spareCount;
    public Uri videoUri;
    public int frameCount;
    public boolean restoreState = false;
    public final TextView saveButton;
    public AlertDialog progressDialog;
    public TextView progressText;
    public final FrameLayout bannerContainer;
    /**
     * Posted to handler when playback starts and removed in stopAnimation.
     */
    public final ClickUnlockTask updateRunnable = new ClickUnlockTask(this, 18);

    /**
     * The context must be an Activity, because it is cast to one here and a ClassCastException
     * follows otherwise.
     */
    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        activity = (Activity) this.context;
        Handler handler = new Handler();

        LayoutInflater.from(context).inflate(R.layout.video_trimmer_view, this, true);
        FramesScrollListener updateExclusionRect = new FramesScrollListener(this, 2);
        backButton = findViewById(R.id.btnBack);

        RelativeLayout mLinearVideo = findViewById(R.id.layout_surface_view);
        playerView = findViewById(R.id.playerView);
        playButton = findViewById(R.id.ivPlay);
        mSeekBarLayout = findViewById(R.id.seekBarLayout);
        positionIcon = findViewById(R.id.positionIcon);
        framesRecycler = findViewById(R.id.video_frames_recyclerView);
        // A horizontal LinearLayoutManager keeps the thumbnails in one scrolling row.
        framesRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        frameAdapter = new MediaListAdapter();
        frameAdapter.items = new ArrayList<>();
        frameAdapter.inflater = LayoutInflater.from(this.context);
        framesRecycler.setAdapter(frameAdapter);
        framesRecycler.addOnScrollListener(updateExclusionRect);

        playSeekBar = findViewById(R.id.sbPlayTime);
        RelativeLayout layPreviewShare = findViewById(R.id.layPreviewProg);
        bannerContainer = findViewById(R.id.bannerAdView);

        // The play seek bar only shows progress: clicks and focus are turned off and TouchBlocker
        // handles its touches.
        playSeekBar.setClickable(false);
        playSeekBar.setFocusableInTouchMode(false);

        playSeekBar.setOnTouchListener(new TouchBlocker(7));
        playSeekBar.setOnSeekBarChangeListener(new SeekBarListener(0));
        backButton = findViewById(R.id.btnBack);
        saveButton = findViewById(R.id.btnSave);

        backButton.setOnClickListener(new TrimmerClickListener(this, 2));
        saveButton.setOnClickListener(new TrimmerClickListener(this, 3));

        View cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new TrimmerClickListener(this, 0));
        playButton.setOnClickListener(new TrimmerClickListener(this, 1));

        fileManager = new StorageHelper(getContext());

        outputDir = RequestQueueHelper.buildString(
                new StringBuilder().append(fileManager.getRootPath()).append(File.separator),
                BusinessCardApplication.appName, File.separator);
        // The folder is created up front so the ffmpeg output path in startTrim points into an
        // existing directory.
        if (!StorageHelper.exists(outputDir)) {
            StorageHelper.createDir(outputDir);
        }

        // The banner loads only when the prefs report not ready and the activity is still valid;
        // hideBanner hides it once they are ready.
        if (!AppPrefs.getInstance().isReady() && AppUtils.isActivityValid(activity)) {
            if (bannerContainer != null)
                AdManager.getInstance().loadAdaptiveBannerAd(bannerContainer, activity, AdPosition.BOTH);
        }
    }

    /**
     * If playback is running, it pauses first and freezes the seek bar at playPosition. A cut runs
     * only when trimEnd is over 5000 ms and the selected length differs from lastDuration. In any
     * other case the listener gets the original path with false. Example: trimEnd 20000,
     * playPosition 0 and lastDuration 45000 give 20000 != 45000, so ffmpeg runs.
     */
    public static void startTrim(VideoTrimmerView view) {
        PlaybackController player = view.player;
        if (player != null && player.player.getPlayWhenReady()) {
            PlaybackController controller = view.player;
            controller.setPlayWhenReady(!controller.player.getPlayWhenReady());
            view.cancelTimer();
            view.playSeekBar.setProgress((int) view.playPosition);
            view.playButton.setImageResource(R.drawable.ic_seek_play);
            view.stopAnimation();
            view.setPlayPauseViewIcon(false);
        }
        long trimEnd = view.trimEnd;
        // Truncated to int to compare with lastDuration, which is also an int in ms.
        int selectedLength = (int) (trimEnd - view.playPosition);
        if (trimEnd > 0L && trimEnd > 5000L && selectedLength != view.lastDuration) {
            // Cut the selected range into a new file with ffmpeg
            String[] args = new String[15];
            args[0] = "-ss";
            String path = view.videoUri.getPath();
            String outputDir = view.outputDir;
            long startMs = view.trimStart;
            long endMs = view.trimEnd;
            StateListener listener = view.trimListener;
            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // Output is outputDir plus a unique name built from trim_video plus .mp4, so earlier
            // trims are not overwritten.
            String outputPath = CrashReporter.join(outputDir,
                    CrashReporter.join(MediaFileUtils.generateUniqueFileName("trim_video"), ".mp4"));
            // Integer division drops fractions: trimStart 12500 and trimEnd 27900 give -ss 12 and
            // -t 15, and trimmedDurationMs becomes 15000.
            long startSec = startMs / 1000L;
            long durationSec = (endMs - startMs) / 1000L;
            TrimSettings.trimmedDurationMs = 1000L * durationSec;
            // -ss and -t come before -i, so ffmpeg seeks in the input; -y lets it overwrite the
            // output and ultrafast favours speed over file size.
            args[1] = RequestQueueHelper.concat("", startSec);
            args[2] = "-t";
            args[3] = RequestQueueHelper.concat("", durationSec);
            args[4] = "-accurate_seek";
            args[5] = "-i";
            args[6] = path;
            args[7] = "-crf";
            args[8] = "25";
            args[9] = "-vsync";
            args[10] = "2";
            args[11] = "-y";
            args[12] = "-preset";
            args[13] = "ultrafast";
            args[14] = outputPath;
            try {
                // The listener learns the output path before the async run; the result comes later
                // through ExecuteResultCallback, built with the same listener and path.
                listener.onTrimStarted(outputPath);
                Config.b();
                Config.a = new MultiCallback(listener, 19);
                FfmpegExecutor.executeAsync(args, new ExecuteResultCallback(19, listener, outputPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // This needs setOnTrimVideoListener to have been called, since trimListener is read
            // without a null check.
            view.trimListener.onTrimFinished(view.videoUri.getPath(), false);
        }
    }

    /**
     * Does nothing until loadVideo has created player. When playing, it pauses, puts the seek bar
     * back at the range minimum, sets resetPosition and hides the marker. Otherwise it plays from
     * trimStart after a reset, or from playPosition, and starts the timer, the marker animation
     * and updateRunnable.
     */
    public static void togglePlayback(VideoTrimmerView view) {
        PlaybackController player = view.player;
        if (player != null) {
            if (player.player.getPlayWhenReady() && view.rangeSeekBar != null) {
                PlaybackController controller = view.player;
                controller.setPlayWhenReady(!controller.player.getPlayWhenReady());
                view.playSeekBar.setProgress((int) view.rangeSeekBar.getSelectedMinValue());
                view.cancelTimer();
                view.resetPosition = true;
                view.playButton.setImageResource(R.drawable.ic_seek_play);
                view.positionIcon.setVisibility(View.GONE);
                view.stopAnimation();
            } else {
                RangeSeekBarView rangeSeekBar = view.rangeSeekBar;
                if (rangeSeekBar != null) {
                    if (view.resetPosition) {
                        view.resetPosition = false;
                        view.playPosition = view.trimStart;
                        // Both seeks run after a reset; when resuming without one, only the later
                        // seek to playPosition applies.
                        long minValue = (int) rangeSeekBar.getSelectedMinValue();
                        view.player.player.seekTo(minValue);
                    }
                    // Example: trimEnd 30000 and playPosition 10000 give a 20000 ms countdown,
                    // which ends with the selected range.
                    view.remainingTime = view.trimEnd - view.playPosition;
                    view.progressTimer = new TrimCountDownTimer(view, view.remainingTime);
                    view.progressTimer.start();
                    view.player.player.seekTo(view.playPosition);
                    PlaybackController controller = view.player;
                    // Play-when-ready was false on this branch, so the toggle starts playback.
                    controller.setPlayWhenReady(!controller.player.getPlayWhenReady());
                    view.playButton.setImageResource(R.drawable.ic_seek_pause);
                    view.stopAnimation();
                    try {
                        if (view.trimEnd > 0L) {
                            if (view.positionIcon.getVisibility() == View.GONE) {
                                view.positionIcon.setVisibility(View.VISIBLE);
                            }
                            FrameLayout.LayoutParams layoutParams =
                                    (FrameLayout.LayoutParams) view.positionIcon.getLayoutParams();
                            // Move the position marker across the selected range while playing
                            float padding = TrimSettings.sidePadding;
                            // A time maps to a pixel as (ms - viewStartMs) * timeScale +
                            // sidePadding. With thumbWidth 1000, a 0 to 60000 selection and
                            // padding 20, timeScale is about 0.0167, so the marker runs from 20 to
                            // about 1020.
                            int start = (int) ((view.selectedMinMs - view.viewStartMs) * view.timeScale + padding);
                            int end = (int) ((view.trimEnd - view.viewStartMs) * view.timeScale + padding);
                            ValueAnimator animator = ValueAnimator.ofInt(start, end);
                            // The duration works out to trimEnd - selectedMinMs, so the marker
                            // moves in step with real playback over the range.
                            view.positionAnimator = animator.setDuration(
                                    view.trimEnd - view.viewStartMs - (view.selectedMinMs - view.viewStartMs));
                            view.positionAnimator.setInterpolator(new LinearInterpolator());
                            // Each animated value goes, with the marker's layout params, to
                            // AnimatorUpdateCallback.
                            view.positionAnimator.addUpdateListener(new AnimatorUpdateCallback(2, view, layoutParams));
                            view.positionAnimator.start();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.handler.post(view.updateRunnable);
                }
            }
            // The icon follows the player's real play-when-ready state rather than which branch
            // ran.
            view.setPlayPauseViewIcon(view.player.player.getPlayWhenReady());
        }
    }

    public static void resetPlayIcon(VideoTrimmerView view) {
        view.setPlayPauseViewIcon(false);
    }

    /**
     * The dialog is dismissed only while showing, and any Throwable from dismiss is logged rather
     * than thrown.
     */
    public static void dismissProgressDialog(VideoTrimmerView view) {
        Dialog dialog = view.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                view.progressDialog.dismiss();
            } catch (Throwable e) {
                AppUtils.logException(e);
            }
        }
    }

    private boolean getRestoreState() {
        return restoreState;
    }

    public void setRestoreState(boolean z) {
        this.restoreState = z;
    }

    private void setPlayPauseViewIcon(boolean z) {
        this.playButton.setImageResource(z ? R.drawable.ic_seek_pause : R.drawable.ic_seek_play);
    }

    /**
     * Sets up playback first, then finds the duration, builds the range bar if none exists, and
     * starts thumbnail extraction on the first call only.
     */
    public final void loadVideo(Uri uri) {
        videoUri = uri;
        Activity activity = this.activity;
        PlaybackController playbackController = new PlaybackController(activity);
        player = playbackController;
        MediaItem mediaItem = MediaItem.fromUri(String.valueOf(videoUri));
        playbackController.player.setMediaItem(mediaItem);
        // REPEAT_MODE_ONE loops the item, so playback restarts at the end of the file.
        playbackController.player.setRepeatMode(Player.REPEAT_MODE_ONE);
        playbackController.player.addListener(playbackController);
        playbackController.player.prepare();

        player.progressListener = this;
        playerView.setPlayer(player.player);

        String path = String.valueOf(uri);
        // The duration is looked up only for a valid activity and an existing, non-empty path;
        // otherwise videoDuration keeps its earlier value, 0 on a fresh view.
        if (AppUtils.isActivityValid(activity) && !path.isEmpty() && MediaFileUtils.fileExists(path)) {
            AudioDataSource dataSource = new AudioDataSource(path);
            DailyReminderScheduler mediaPlayer = new DailyReminderScheduler(activity, 0);
            MediaInfoReader mediaProgressObserver = new MediaInfoReader(mediaPlayer);
            try {
                mediaProgressObserver.setDataSource(dataSource);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
            // Microseconds become milliseconds: 12,345,678 µs gives 12345 ms.
            this.videoDuration = (long) (((float) mediaProgressObserver.getDurationInMicroSec()) / 1000.0f);
            // If the first reader returns 0, the file URI is read again through MediaFileUtils; a
            // second 0 is sent to Crashlytics with the path, and loading goes on with 0.
            if (this.videoDuration == 0) {
                this.videoDuration = MediaFileUtils.readUriDurationMs(activity,
                        Uri.parse(MediaFileUtils.toFileUriString(path)));
                if (videoDuration == 0) {
                    String error = AppUtils.buildCallbackErrorReport(
                            "VideoTrimmerView",
                            "getVideoDuration()",
                            "MediaMetadataRetriever function returns 0 duration",
                            StringUtils.appendTo(path, new StringBuilder("VideoPath :- ")),
                            21101,
                            BusinessCardApplication.appContext.getResources()
                                    .getString(com.karumi.dexter.R.string.app_name),
                            "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever");
                    FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                    if (instance != null) {
                        CrashReporter.report(error, instance);
                    }
                }
            }
        }

        // durationMs and lastDuration hold the same int value in ms, which fits videos up to about
        // 24.8 days.
        int i = (int) videoDuration;
        this.durationMs = i;
        this.lastDuration = i;
        // The seek bar max is the duration, so its progress units are milliseconds.
        this.playSeekBar.setMax(i);

        this.playSeekBar.setProgress((int) this.playPosition);
        // Both branches seek to playPosition; the only difference is that a set restoreState flag
        // is cleared.
        boolean restoreState = getRestoreState();
        if (!restoreState) {
            seekTo((int) this.playPosition);
        } else {
            setRestoreState(!restoreState);
            seekTo((int) this.playPosition);
        }

        try {
            // The range bar is built only once, so a later loadVideo keeps the existing selection
            // and scales.
            if (rangeSeekBar == null) {
                int w;
                this.playPosition = 0L;

                w = this.durationMs;
                // Up to 60 s there are 10 frames over thumbWidth. Longer videos get round(duration
                // / 60000 * 10) frames: 150000 ms gives 25. The width is thumbWidth / 10 first
                // (integer division), then times 25, so 1005 gives 2500.
                if (w <= 60000) {
                    this.frameCount = 10;
                    this.trimEnd = w;
                    w = this.thumbWidth;
                } else {
                    int thumbWidth = this.thumbWidth;
                    this.frameCount = Math.round(((w * 1.0f) / 60000.0f) * 10.0f);

                    w = thumbWidth / 10;
                    this.trimEnd = 60000L;
                    w *= this.frameCount;
                    TimeUnit.MILLISECONDS.toSeconds(this.durationMs);
                }

                int frameCount = this.frameCount;
                int trimOffset = TrimSettings.sidePadding;
                // The decoration gets the side padding and the frame count for spacing the
                // thumbnails.
                FrameItemDecoration horizontalItemDecoration = new FrameItemDecoration();
                horizontalItemDecoration.padding = trimOffset;
                horizontalItemDecoration.frameCount = frameCount;
                framesRecycler.addItemDecoration(horizontalItemDecoration);

                long endPadding = this.trimEnd;
                // The bar spans playPosition (just reset to 0) to trimEnd, so the first selection
                // covers at most 60 s.
                this.rangeSeekBar = new RangeSeekBarView(context, this.playPosition, endPadding);

                this.rangeSeekBar.setSelectedMinValue(this.playPosition);
                this.rangeSeekBar.setSelectedMaxValue(endPadding);
                RangeSeekBarView mediaScanner2 = this.rangeSeekBar;
                // Whole seconds are stored for the bar's labels; 45500 ms becomes 45.
                mediaScanner2.minSeconds = this.playPosition / 1000L;
                mediaScanner2.maxSeconds = endPadding / 1000L;
                // 5000 ms is passed as the minimum shoot time, matching startTrim's 5000 ms
                // threshold.
                this.rangeSeekBar.setMinShootTime(5000L);
                this.rangeSeekBar.setNotifyWhileDragging(true);
                this.rangeSeekBar.setOnRangeSeekBarChangeListener(this.rangeListener);

                this.mSeekBarLayout.addView((View) this.rangeSeekBar);

                // Example: 150000 ms over 2500 px gives frameScale 60 ms per pixel. timeScale is
                // thumbWidth over trimEnd; with a zero duration it becomes infinite rather than
                // throwing, because the division is in float.
                this.frameScale = ((this.durationMs * 1.0f) / w) * 1.0f;
                this.timeScale = (this.thumbWidth * 1.0f) / (this.trimEnd - this.playPosition);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        if (this.needsFrameExtraction) {
            this.needsFrameExtraction = false;
            ((ArrayList) this.frameAdapter.items).clear();

            String videoPath = this.videoUri.getPath();
            Context context = this.activity;
            if (context != null) {
                // The frames folder is deleted and recreated so bitmaps from an earlier video do
                // not mix with numbered output%d.bmp files from this one.
                String imageDir = context.getCacheDir().getAbsolutePath() + File.separator + ApiConstants.framesDirName;
                if (StorageHelper.exists(imageDir)) {
                    StorageHelper.deleteDir(imageDir);
                }
                StorageHelper.createDir(imageDir);
                StringBuilder outputPattern = new StringBuilder();
                outputPattern.append(imageDir).append(File.separator).append("output%d.bmp");
                String outputPathFrames = outputPattern.toString();
                // The value named fps is seconds per frame; the filter gets its reciprocal. For
                // videos of a minute or more it is 6, so one frame every 6 s: 150 s gives 25
                // frames, matching frameCount. Under a minute it is 6 times the minutes: 30 s
                // gives 3, one frame every 3 s, so 10 frames.
                float videoDurationInMins = ((float) videoDuration) / 60000.0f;
                float fps;
                if (videoDurationInMins >= 1.0f) {
                    fps = (60.0f * videoDurationInMins) / (videoDurationInMins * 10.0f);
                } else {
                    fps = (60.0f * videoDurationInMins) / 10.0f;
                }
                // Extract small thumbnails for the frames strip with ffmpeg
                String command = "-y" + " -i " + MediaFileUtils.toFileUriString(videoPath) + " -s 75x50 -vsync 0 -vf fps=" + (1 / fps) + " -preset ultrafast -pix_fmt yuv420p " + outputPathFrames;
                ffmpegArgs = command.split(" ");
                Config.b();

                if (AppUtils.isActivityValid(activity)) {
                    try {
                        // The dialog cannot be cancelled; progressBar and progressText are kept in
                        // fields so later progress can update them.
                        View view = activity.getLayoutInflater().inflate(R.layout.editvideo_dialog_exit, null);
                        LinearLayout linearLayout = view.findViewById(R.id.layNativeView);
                        progressBar = view.findViewById(R.id.progressBar);
                        progressText = view.findViewById(R.id.txtProgress);
                        TextView tvTitle = view.findViewById(R.id.txtTitle);
                        tvTitle.setText(R.string.please_wait);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
                        builder.setCancelable(false);
                        builder.setView(view);
                        progressDialog = builder.show();
                    } catch (Throwable e3) {
                        e3.printStackTrace();
                    }
                }
                // The extraction result goes to WebMessagePort2 with the frames folder, which it
                // needs to find the bitmaps.
                Config.a = new TaskDispatcher(this, 25);
                FfmpegExecutor.executeAsync(ffmpegArgs, new WebMessagePort2(this, imageDir));
            }
        }
    }

    /**
     * The timer is set to null after cancelling, so togglePlayback creates a new one on the next
     * play; failures are logged.
     */
    public final void cancelTimer() {
        try {
            if (this.progressTimer != null) {
                this.progressTimer.cancel();
                this.progressTimer = null;
            }
        } catch (Throwable e) {
            AppUtils.logException(new Throwable("VideoTrimmerView" + e));
        }
    }

    public final void release() {
        ScheduledExecutorService executor = BackgroundExecutor.executor;
        synchronized (BackgroundExecutor.class) {
            ArrayList tasks = BackgroundExecutor.tasks;
            int last = tasks.size() - 1;
            if (last >= 0) {
                StringUtils.requireInstance(tasks.get(last));
                throw null;
            }
        }
        // Pending tasks are cancelled before the countdown timer is stopped.
        PendingTasks.cancelAll();
        cancelTimer();
    }

    public final void hideBanner() {
        try {
            if (AppPrefs.getInstance().isReady() && bannerContainer != null)
                bannerContainer.setVisibility(View.GONE);
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * Unlike the pause in togglePlayback, it rewinds to the range start and leaves resetPosition
     * unchanged; it needs rangeSeekBar from loadVideo.
     */
    public final void pausePlayback() {
        if (player == null || !player.player.getPlayWhenReady())
            return;
        playPosition = trimStart;

        seekTo((int) rangeSeekBar.getSelectedMinValue());
        PlaybackController playbackController = player;
        playbackController.setPlayWhenReady(!playbackController.player.getPlayWhenReady());

        cancelTimer();

        playButton.setImageResource(R.drawable.ic_seek_play);
        positionIcon.setVisibility(View.GONE);

        setPlayPauseViewIcon(false);
    }

    /**
     * updateRunnable is removed only while the animator is running, so a finished animation leaves
     * any posted runnable alone.
     */
    public final void stopAnimation() {
        positionIcon.clearAnimation();
        if (positionAnimator != null && positionAnimator.isRunning()) {
            handler.removeCallbacks(updateRunnable);
            positionAnimator.cancel();
        }
    }

    /**
     * player must exist, so this can be called only after loadVideo.
     */
    public final void seekTo(long seekPos) {
        player.player.seekTo(seekPos);
    }

    @Override
    public final void onProgressUpdate(long currentPosition, long totalDuration) {
    }

    /**
     * Needed before startTrim, which calls this listener on both the trim and the no-trim paths.
     */
    public void setOnTrimVideoListener(StateListener listener) {
        this.trimListener = listener;
    }
}
