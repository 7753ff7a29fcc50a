/*
 * Plays a video on an OpenGL surface, offers a horizontal strip of color filters, and runs
 * transcoding jobs with a progress dialog. initData reads the "videoPath" extra, then loads the
 * video on a background scheduler and hands the result to VideoLoadObserver on the main thread.
 * initView sets up the GL renderer and builds one effect view per entry of filterTypes. Pressing
 * btnfilter pauses playback and starts a VideoTranscoder without a filter; applyFilter starts a
 * second one with the filter enabled. Playback, the indicator animator, handlers, transcoder and
 * subscriptions are shared fields that onDestroy tears down in a fixed order.
 */
package com.ui.filtervideo.activity;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaltelio.videoeffect.GlVideoView;
import com.ui.BusinessCardApplication;
import com.videoflyermaker.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import unnamed.AndroidSchedulers;
import unnamed.AnimatorUpdateListener;
import unnamed.AppUtils;
import unnamed.BackgroundScheduler;
import unnamed.BaseActivity;
import unnamed.CallbackHolder;
import unnamed.CancelFlag;
import unnamed.ColorState;
import unnamed.ContextOperatorsKt;
import unnamed.EffectItem;
import unnamed.ErrorHandlingRenderer;
import unnamed.FilterBase;
import unnamed.FilterType;
import unnamed.ListenerHolder;
import unnamed.MainThreadScheduler;
import unnamed.MediaFileUtils;
import unnamed.MultiCallback;
import unnamed.MultiCallback2;
import unnamed.EmitterObservable;
import unnamed.SubscribeOnSource;
import unnamed.RangeSeekBarView;
import unnamed.PlaybackHandler;
import unnamed.Preconditions;
import unnamed.ResizeMode;
import unnamed.Schedulers;
import unnamed.StorageUtils;
import unnamed.TaskDispatcher;
import unnamed.TaskRunner;
import unnamed.TouchBlocker;
import unnamed.TrimTask;
import unnamed.TrimVideoTaskCallback;
import unnamed.VideoTranscoder;

public class TrimVideoActivity extends BaseActivity{
    public static final int STATE_NONE = 0;
    @BindView(R.id.ll_effect_container)
    LinearLayout mLlEffectContainer;
    @BindView(R.id.hsv_effect)
    HorizontalScrollView mHsvEffect;
    @BindView(R.id.tvEndTime)
     TextView tvEndTime;
    @BindView(R.id.tvTime)
     TextView tvTime;
    @BindView(R.id.sbPlayTime)
     SeekBar sbPlayTime;


    @BindView(R.id.filter_PlayPause)
    ImageView filterPlayPause;


    @BindView(R.id.layout_surface_view)
    RelativeLayout mRlVideo;

    @BindView(R.id.glsurfaceview)
    GlVideoView mSurfaceView;

    /**
     * Checked for null in onClick, onResume, pausePlayback and onDestroy; startProgressAnimation
     * reads it directly, so it must already be set when that runs.
     */
    public MediaPlayer mediaPlayer;
    /**
     * When true, onResume does not restart playback.
     */
    public boolean isFinished = false;
    public String videoPath;
    /**
     * onDestroy deletes the file at this path when it is non-empty; the btnfilter branch of
     * onClick builds its own local path of the same name instead.
     */
    public String outputPath;
    /**
     * 56 dp converted to pixels. It is subtracted from both sides of the screen width for
     * timelineWidth and added as the x origin of the progress indicator.
     */
    public static final int SIDE_MARGIN = ColorState.dpToPx(56);

    /**
     * These three are replaced each time showProgressDialog inflates a new dialog, so
     * updateProgress always writes to the newest one.
     */
    public TextView progressText;
    public AlertDialog progressDialog;
    public ProgressBar progressBar;

    public final ArrayList<EffectItem> effectItems = new ArrayList<>();
    /**
     * The index into this array is also the index into effectItems and the position passed to each
     * FilterClickListener, so the three must stay in the same order.
     */
    public FilterType[] filterTypes;
    /**
     * Holds the most recently started transcoder so onDestroy can interrupt its executor.
     */
    public VideoTranscoder transcoder;
    /**
     * onDestroy sets its callback's cancelled flag, if present.
     */
    public TrimTask pendingTask;
    @BindView(R.id.btnfilter)
    TextView btnfilter;
    public ValueAnimator progressAnimator;
    /**
     * Saved by pausePlayback only when the player was actually playing; onResume seeks back to it.
     */
    public int pausePosition = 0;
    public int seekPosition = 0;

    @BindView(R.id.ll_trim_container)
    LinearLayout mLlTrimContainer;
    public boolean isPaused;

    @BindView(R.id.textTime)
     TextView textTime;
    @BindView(R.id.textTimeSelection)
     TextView textTimeSelection;
    @BindView(R.id.textSize)
     TextView textSize;

    public int trimStart, trimEnd;
    public int timelineWidth;
    public float endTimeSeconds;
    /**
     * Pixels per millisecond of video, used to turn a player position into an x coordinate.
     */
    public float scale;
    public long selectionStart;
    public long durationMs;
    /**
     * Set before a transcode starts so onResume will not restart playback. It is cleared only when
     * dismissProgressDialog closes a showing dialog.
     */
    public boolean isProcessing = false;
    public ListenerHolder videoInfo;
    /**
     * messageHandler and progressHandler both have every pending callback and message removed in
     * onDestroy.
     */
    public final PlaybackHandler messageHandler = new PlaybackHandler(this);
    public final Handler progressHandler = new Handler();
    public final PlaybackProgressTask progressRunnable= new PlaybackProgressTask(this);
    public RangeSeekBarView playbackController;
    /**
     * Each entry is disposed in onDestroy.
     */
    public final ArrayList<unnamed.Disposable> disposables = new ArrayList<>();


    /**
     * Runs TrimVideoTaskCallback (mode 0) targeting the "small_video" directory on the background
     * scheduler and delivers results on the main thread to TaskDispatcher with code 21.
     */
    public static void trimVideo(TrimVideoActivity activity, String path) {
        String smallVideoDir = StorageUtils.getDirectoryPath(activity, "small_video");
        EmitterObservable source = new EmitterObservable(new TrimVideoTaskCallback(
                activity,
                path,
                smallVideoDir,
                0
        ));
        BackgroundScheduler backgroundScheduler = Schedulers.a;
        // Both schedulers are checked before subscribing, so a missing scheduler throws before any
        // work starts.
        Preconditions.requireNonNull(backgroundScheduler, "scheduler is null");
        ContextOperatorsKt observable = new SubscribeOnSource(source, backgroundScheduler);
        MainThreadScheduler mainScheduler = AndroidSchedulers.a;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        observable.observeOn(mainScheduler).subscribe(new TaskDispatcher(activity, 21));
    }

    /**
     * Second pass: shows the dialog and transcodes savedPath into a uniquely named "filter_video"
     * mp4 under the external files temp folder. The filter is enabled, audio is dropped and
     * hardware is off; the listener (mode 2) receives both paths.
     */
    public static void
    applyFilter(TrimVideoActivity activity, String savedPath) {
        activity.showProgressDialog();
        String str = activity.getExternalFilesDir("") + File.separator + BusinessCardApplication.tempFileSuffix;
        String str2 = MediaFileUtils.getOrCreateDirectory(str) + File.separator + MediaFileUtils.generateUniqueFileName("filter_video") + ".mp4";
        VideoTranscoder videoTranscoder2 = new VideoTranscoder(savedPath, str2);
        videoTranscoder2.resizeMode = ResizeMode.PRESERVE_ASPECT_FIT;
        videoTranscoder2.filter = ContextOperatorsKt.createConverter();
        videoTranscoder2.filterEnabled = true;
        videoTranscoder2.audioEnabled = false;
        videoTranscoder2.useHardware = false;
        videoTranscoder2.listener =  new TrimVideoTaskCallback(
                activity,
                 str2,
                 savedPath,
                2
        );
        // The executor is created lazily and reused, so jobs on one transcoder run on a single
        // thread in submission order.
        if (videoTranscoder2.executor == null) {
            videoTranscoder2.executor = Executors.newSingleThreadExecutor();
        }
        videoTranscoder2.executor.execute(new TaskRunner(videoTranscoder2, 13));
        // Stored so onDestroy can stop this job.
        activity.transcoder = videoTranscoder2;
    }

    /**
     * Anchors a snackbar on btnfilter. It does nothing once unbind has nulled that field, and any
     * throwable is printed rather than propagated.
     */
    public static void showMessage(TrimVideoActivity activity, String message) {
        try {
            TextView btnfilter = activity.btnfilter;
            if (btnfilter != null) {
                AppUtils.showSnackbar(activity, btnfilter, message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Zero switches the bar to indeterminate. For example, 45 gives a determinate bar at 45 with
     * the text "45%". It does nothing before a dialog has been shown.
     */
    public static void updateProgress(TrimVideoActivity activity, int progress) {
        ProgressBar bar = activity.progressBar;
        if (bar != null && activity.progressText != null) {
            bar.setIndeterminate(progress == 0);
            activity.progressBar.setProgress(progress);
            activity.progressText.setText(progress + "%");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_trim_video;
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        this.videoPath = intent.getStringExtra("videoPath");
        try {

            // If construction fails, the error is printed and videoInfo stays null; onDestroy
            // checks for that.
            this.videoInfo = new ListenerHolder(this.videoPath);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // For example, on a 1080 px wide screen with a 168 px SIDE_MARGIN, the timeline is 1080 -
        // 336 = 744 px.
        timelineWidth = BusinessCardApplication.appContext.getResources().getDisplayMetrics().widthPixels - SIDE_MARGIN * 2;
        ViewConfiguration conf = ViewConfiguration.get(this);
        int touchSlop = conf.getScaledTouchSlop();
        // The load runs off the main thread; VideoLoadObserver receives its result on the main
        // scheduler.
        EmitterObservable source = new EmitterObservable(new MultiCallback2(
                this, 21
        ));
        BackgroundScheduler backgroundScheduler = Schedulers.a;
        Preconditions.requireNonNull(backgroundScheduler, "scheduler is null");
        ContextOperatorsKt observable = new SubscribeOnSource(source, backgroundScheduler);
        MainThreadScheduler mainScheduler = AndroidSchedulers.a;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        observable.observeOn(mainScheduler).subscribe(new VideoLoadObserver(this));

    }

    @Override
    public final void initView() {
        GlVideoView surfaceView = this.mSurfaceView;
        MultiCallback surfaceCallback = new MultiCallback(
                this,
                16
             );
        // The renderer is stored on the view first and then passed to setRenderer below.
        // GLSurfaceView requires the client version and config chooser to be set before
        // setRenderer, so this order must be kept.
        surfaceView.a = new ErrorHandlingRenderer(new FilterBase(), surfaceCallback);
        surfaceView.setEGLContextClientVersion(2);
        // 8 bits each for RGBA, a 16-bit depth buffer and no stencil, matching the RGBA_8888
        // surface format set next.
        surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        surfaceView.setRenderer(surfaceView.a);
        // Continuous mode redraws every frame without needing requestRender calls.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        // Fourteen filters; their order here fixes the order of the effect strip.
        this.filterTypes = new FilterType[]{FilterType.NONE, FilterType.INVERT, FilterType.SEPIA, FilterType.BLACKANDWHITE, FilterType.TEMPERATURE, FilterType.OVERLAY, FilterType.BARRELBLUR, FilterType.POSTERIZE, FilterType.CONTRAST, FilterType.GAMMA, FilterType.HUE, FilterType.CROSSPROCESS, FilterType.GRAYSCALE, FilterType.CGACOLORSPACE};
        for (int i2 = 0; i2 < this.filterTypes.length; i2++) {
            EffectItem effectItem = new EffectItem();
            String nameKey;
            // Picks a string resource key. The switch also covers types not in filterTypes;
            // anything unmatched falls back to "filter_none".
            switch (this.filterTypes[i2]) {
                case NONE:
                    nameKey = "filter_none";
                    break;
                case BILATERAL:
                    nameKey = "filter_bilateral";
                    break;
                case BULGEDISTORTION:
                    nameKey = "filter_bulgedistortion";
                    break;
                case CGACOLORSPACE:
                    nameKey = "filter_cgacolorspace";
                    break;
                case GRAYSCALE:
                    nameKey = "filter_grayscale";
                    break;
                case HAZE:
                    nameKey = "filter_haze";
                    break;
                case INVERT:
                    nameKey = "filter_invert";
                    break;
                case MONOCHROME:
                    nameKey = "filter_monochrome";
                    break;
                case SEPIA:
                    nameKey = "filter_sepia";
                    break;
                case SHARPEN:
                    nameKey = "filter_sharpen";
                    break;
                case SPHEREREFRACTION:
                    nameKey = "filter_sphererefraction";
                    break;
                case TONECURVE:
                    nameKey = "filter_tonecurve";
                    break;
                case VIGNETTE:
                    nameKey = "filter_vignette";
                    break;
                case BLACKANDWHITE:
                    nameKey = "filter_blackandwhite";
                    break;
                case OVERLAY:
                    nameKey = "filter_overlay";
                    break;
                case BARRELBLUR:
                    nameKey = "filter_barrelblur";
                    break;
                case POSTERIZE:
                    nameKey = "filter_posterize";
                    break;
                case CONTRAST:
                    nameKey = "filter_contrast";
                    break;
                case GAMMA:
                    nameKey = "filter_gamma";
                    break;
                case CROSSPROCESS:
                    nameKey = "filter_crossprocess";
                    break;
                case HUE:
                    nameKey = "filter_hue";
                    break;
                case TEMPERATURE:
                    nameKey = "filter_temperature";
                    break;
                case SKETCH:
                    nameKey = "filter_sketch";
                    break;
                default:
                    nameKey = "filter_none";
                    break;
            }
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws
            // Resources.NotFoundException. Every key chosen above must therefore exist as a string
            // resource.
            effectItem.name = BusinessCardApplication.appContext.getResources().getString(getResources().getIdentifier(nameKey, "string", getPackageName()));
            this.effectItems.add(effectItem);
        }
        sbPlayTime.setClickable(false);
        sbPlayTime.setFocusableInTouchMode(false);
        sbPlayTime.setOnTouchListener(new TouchBlocker(4));
        // Clearing first keeps a repeated initView from duplicating the effect views.
        this.mLlEffectContainer.removeAllViews();
        for (int i3 = 0; i3 < this.effectItems.size(); i3++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_video_effect, this.mLlEffectContainer, false);
            TextView textView = (TextView) inflate.findViewById(R.id.tv);
            ImageView img = (ImageView) inflate.findViewById(R.id.iv);
            RelativeLayout rel_text = (RelativeLayout) inflate.findViewById(R.id.rel_text);
            RelativeLayout rel_bg = (RelativeLayout) inflate.findViewById(R.id.rel_bg);
            LinearLayout viewSelected = (LinearLayout) inflate.findViewById(R.id.viewSelected);
            CardView cardview = (CardView) inflate.findViewById(R.id.card);
            final EffectItem effectItem2 = this.effectItems.get(i3);
            String drawableName;
            // cases are FilterType ordinals
            switch (this.filterTypes[i3].ordinal()) {
                case 0:
                    drawableName = "filter";
                    break;
                case 4:
                    drawableName = "filter_cgacolorspace";
                    break;
                case 6:
                    drawableName = "filter_grayscale";
                    break;
                case 8:
                    drawableName = "filter_invert";
                    break;
                case 12:
                    drawableName = "filter_sepia";
                    break;
                case 17:
                    drawableName = "filter_blackandwhite";
                    break;
                case 18:
                    drawableName = "filter_overlay";
                    break;
                case 19:
                    drawableName = "filter_barrelblur";
                    break;
                case 20:
                    drawableName = "filter_posterize";
                    break;
                case 21:
                    drawableName = "filter_contrast";
                    break;
                case 22:
                    drawableName = "filter_gamma";
                    break;
                case 23:
                    drawableName = "filter_crossprocess";
                    break;
                case 24:
                    drawableName = "filter_hue";
                    break;
                case 25:
                    drawableName = "filter_temperature";
                    break;
                default:
                    drawableName = "filter";
                    break;
            }
            int identifier = getResources().getIdentifier(drawableName, "drawable", getPackageName());
            Glide.with(BusinessCardApplication.appContext).load(identifier).into(img);
            textView.setText(effectItem2.name);
            final int position = i3;
            // The loop index is passed so the listener can look up the matching filterTypes and
            // effectItems entry.
            inflate.setOnClickListener(new FilterClickListener(this,
                    position
            ));
            this.mLlEffectContainer.addView(inflate);
        }
    }


    @OnClick({R.id.btnfilter, R.id.filter_PlayPause, R.id.btnBackFilterVideo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBackFilterVideo:
                onBackPressed();
                return;
            case R.id.btnfilter:
                // The dialog and isProcessing are set before the job starts, so an onResume during
                // the transcode will not restart playback.
                showProgressDialog();
                isProcessing = true;
                pausePlayback();
                if (videoPath != null) {
                    String mediaDetails2 = MediaFileUtils.generateUniqueFileName("filter_video");
                    File internalDirectory = new File(MediaFileUtils.getInternalDirectory(this, BusinessCardApplication.bgVideoFilterDir));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(internalDirectory);
                    stringBuilder.append(File.separator);
                    stringBuilder.append(mediaDetails2);
                    stringBuilder.append( ".mp4");
                    String outputPath = stringBuilder.toString();
                    VideoTranscoder videoTranscoder = new VideoTranscoder(videoPath, outputPath);
                    videoTranscoder.resizeMode = ResizeMode.PRESERVE_ASPECT_FIT;
                    videoTranscoder.filter = ContextOperatorsKt.createConverter();
                    // Unlike applyFilter, this pass leaves the filter disabled; the listener (mode
                    // 1) gets the new output path and the source path.
                    videoTranscoder.filterEnabled = false;
                    videoTranscoder.audioEnabled = false;
                    videoTranscoder.useHardware = false;
                    videoTranscoder.listener =  new TrimVideoTaskCallback
                            (this, outputPath, videoPath, 1);
                    if (videoTranscoder.executor == null) {
                        videoTranscoder.executor = Executors.newSingleThreadExecutor();
                    }
                    videoTranscoder.executor.execute(new TaskRunner(videoTranscoder, 13));
                    transcoder = videoTranscoder;
                }
                // The effect strip is shown right away, without waiting for the transcode to
                // finish.
                mHsvEffect.setVisibility(View.VISIBLE);


                return;


            case R.id.filter_PlayPause:
                if (mediaPlayer == null) {
                    break;
                }
                if (mediaPlayer.isPlaying()) {
                    pausePlayback();
                } else {

                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        filterPlayPause.setImageResource(R.drawable.ic_seek_pause);

                    }

                    // The old animator is cancelled before a new one starts so two animators never
                    // drive the indicator at once. Removing progressRunnable before posting keeps
                    // only one copy queued.
                    if (progressAnimator != null && progressAnimator.isRunning()) {
                        progressAnimator.cancel();
                    }
                    startProgressAnimation();
                    progressHandler.removeCallbacks(progressRunnable);
                    progressHandler.post(progressRunnable);

                }
                break;

        }
    }

    /**
     * Runs the position indicator linearly from the current player position to the end of the
     * clip. scale is pixels per ms: 10000 ms at
     * 0.0856 gives endX = 112 + 856 = 968.
     */
    public final void startProgressAnimation() {
        int position = mediaPlayer.getCurrentPosition();
        int startX = (int) (SIDE_MARGIN + (position * scale));
        int endX = (int) (SIDE_MARGIN + (durationMs * scale));

        // The duration in ms equals the remaining clip length, so the indicator moves at real
        // playback speed.
        progressAnimator = ValueAnimator.ofInt(startX, endX).setDuration(Math.max(0, durationMs - position));
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new AnimatorUpdateListener());
        progressAnimator.start();
    }



    @Override
    public final void onDestroy() {
        // Dismiss progress dialog first
        dismissProgressDialog();

        CallbackHolder.getInstance().target = FilterType.NONE;
        for (unnamed.Disposable disposable : disposables) {
            disposable.dispose();
        }


        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (transcoder != null) {
            if (transcoder.executor == null) {
                transcoder.executor = Executors.newSingleThreadExecutor();
            }

            // shutdownNow interrupts a running transcode task and drops queued ones.
            transcoder.executor.shutdownNow();
        }
        if (videoInfo != null) {
            // A checked IOException from release is rethrown unchecked, so a failure here
            // propagates out of onDestroy.
            MediaMetadataRetriever retriever = (MediaMetadataRetriever) videoInfo.target;
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
        if (pendingTask != null) {
            CancelFlag flag = pendingTask.callback;
            if (flag != null) {
                flag.cancelled = true;
            }
        }
        // A null token removes every callback and message queued on the handler.
        messageHandler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);

        if (!TextUtils.isEmpty(outputPath)) {
            StorageUtils.deleteFile(new File(outputPath));
        }
        // Removes the "small_video/trimmedVideo" directory along with the outputPath file.
        String bDir = StorageUtils.getDirectoryPath(this, "small_video/trimmedVideo");
        if (!TextUtils.isEmpty(bDir)) {
            StorageUtils.deleteFile(new File(bDir));
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stopping here saves pausePosition so onResume can continue from the same point.
        pausePlayback();
    }

    @Override
    public final void onResume() {
        super.onResume();
     // Playback restarts only when the activity is neither finished nor processing, and the player
     // exists and is not already playing.
     if(!isFinished&&!isProcessing){
         if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
             mediaPlayer.seekTo(pausePosition);
             mediaPlayer.start();
             filterPlayPause.setImageResource(R.drawable.ic_seek_pause);

             if (progressAnimator != null && progressAnimator.isRunning()) {
                 progressAnimator.cancel();
             }
             startProgressAnimation();
             progressHandler.removeCallbacks(progressRunnable);
             progressHandler.post(progressRunnable);
         }
     }
    }

    public final void pausePlayback() {
        isPaused = false;
        // The position is saved only while the player is playing, so a second call does not
        // overwrite the first pause point.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            pausePosition = mediaPlayer.getCurrentPosition();

            filterPlayPause.setImageResource(R.drawable.ic_seek_play);

        }
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    /**
     * Takes whole seconds. For example, 125 shows "02:05", and an endTimeSeconds of 75.9 is
     * truncated to show "01:15".
     */
    public final void updateTimeText(int startTime) {
        int i = startTime / 60;
        int i2 = startTime % 60;
        this.tvTime.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}));


        this.tvEndTime.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(((int) this.endTimeSeconds) / 60), Integer.valueOf(((int) this.endTimeSeconds) % 60)}));


    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                // isProcessing is cleared only when a showing dialog is dismissed without
                // throwing.
                this.isProcessing = false;
            } catch (Throwable e) {
                AppUtils.logException(e);
            }

        }
    }

    public final void showProgressDialog() {
        // Returns without a dialog when the activity's context is no longer alive. Otherwise it
        // shows a dialog that the back key and outside touches cannot cancel.
        if (!AppUtils.isContextAlive(this)) {
            return;
        }
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
            progressBar = dialogView.findViewById(R.id.progressBar);
            progressText = dialogView.findViewById(R.id.txtProgress);
            CardView cardView = dialogView.findViewById(R.id.card_view_main_container);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
            builder.setCancelable(false);
            builder.setView(dialogView);
            progressDialog = builder.show();
            progressDialog.setCanceledOnTouchOutside(false);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
