/*
 * Hosts a video trimmer view and handles its callbacks. Starting a trim opens a non-cancelable
 * progress dialog, progress text moves its bar, a failure shows an error snackbar, and a finished
 * trim decides where the output goes. The dialog, its bar and its label live in static fields, so
 * setLong can only show progress after remove has built the dialog, and onDestroy clears them. On
 * completion the output's frame size is read, and its W:H ratio is compared with a target ratio
 * from the launch intent, or from the video itself. A background-video launch returns the file at
 * once, a mismatch asks whether to crop, and a match returns the file flagged as a back result.
 */
package com.ui.videotrim.features.trim;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.videoflyermaker.R;

import java.io.IOException;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Pattern;

import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.AspectRatioUtils;
import unnamed.AudioDataSource;
import unnamed.BaseActivity;
import unnamed.BaseTrimActivity;
import unnamed.CancelTrimClickListener;
import unnamed.ConfirmDialog;
import unnamed.CrashReporter;
import unnamed.CropDialogListener;
import unnamed.DimensionRect;
import unnamed.MediaCallback;
import unnamed.MediaFileUtils;
import unnamed.MediaInfoReader;
import unnamed.StateListener;
import unnamed.StringConcat;
import unnamed.VideoFrameSize;
import unnamed.VideoTrimmerBinding;

public class VideoTrimmerActivity extends BaseTrimActivity implements StateListener {

    public static AlertDialog progressDialog = null;
    public static ProgressBar progressBar;
    public static TextView progressText;
    public VideoTrimmerBinding views;
    public View decorView;
    public String sourceVideo = "";
    public int videoWidth;
    public int videoHeight;
    /**
     * Highest percentage reached in the current trim; lower readings are ignored so the bar never
     * moves backwards.
     */
    public int maxProgress = 0;
    public boolean backgroundVideo = false;
    /**
     * Target ratio from the intent; if both stay 0, setBoolean fills them from the output video's
     * own size.
     */
    public float ratioWidth = 0;
    public float ratioHeight = 0;
    public boolean createOwnSample = false;
    public float sampleHeight = 0;
    public int cropRatioWidth = 0;
    public int cropRatioHeight = 0;
    public int trimRatioWidth = 0;
    public CardView progressCard;

    @Override
    public final void setLong(String str, long duration) {
        int[] progress;
        // Captures the run of digits, colons and dots right after "time=" in the progress text.
        Pattern compile = Pattern.compile("(?<=time=)[\\d:.]*");
        Scanner scanner = new Scanner(str);
        try {
            String findWithinHorizon = scanner.findWithinHorizon(compile, 0);
            if (findWithinHorizon != null) {
                String[] split = findWithinHorizon.split(":");
                // Hours, minutes and seconds are summed to seconds and divided by the duration in
                // whole seconds: time=00:01:30.00 with duration 180000 ms gives 90 / 180 * 100 =
                // 50.
                progress = new int[]{(int) ((duration == 0 ? 0.0f :
                  (((Integer.parseInt(split[0]) * 3600)
                    + (Integer.parseInt(split[1]) * 60) + Float.parseFloat(split[2]))
                    / ((float) (duration / 1000))) * 100.0f))};
            } else {
                progress = new int[]{(int) 0.0f};
            }
        } catch (Throwable th) {
            th.printStackTrace();
            progress = new int[]{(int) 0.0f};
        }
        if (progress[0] >= maxProgress) {
            maxProgress = progress[0];
            int shownProgress = progress[0];
            // maxProgress is raised even when no dialog views exist, so later lower readings stay
            // hidden.
            if (progressBar == null || progressText == null) {
                return;
            }
            // The dialog is capped at 99 and never shows 100% from this path.
            if (shownProgress > 99) {
                shownProgress = 99;
            }
            progressBar.setProgress(shownProgress);
            progressText.setText(shownProgress + "%");
        }
    }

    @Override
    public final void clear() {
        views.videoTrimmerView.release();
        finish();
    }

    @Override
    public final void setBoolean(String str, boolean withoutCancel) {
        // Dismissal errors are only logged, so result handling below still runs.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Throwable th) {
                AppUtils.logException(th);
            }
        }
        views.videoTrimmerView.pausePlayback();
        // Metadata is read only for a non-empty, existing output path while the activity is alive;
        // otherwise the earlier width and height stay.
        if (AppUtils.isContextAlive(this) && str != null && !str.isEmpty() && MediaFileUtils.fileExists(str)) {
            AudioDataSource audioDataSource = new AudioDataSource(str);
            MediaInfoReader mediaInfoReader = new MediaInfoReader(new MediaCallback(this, 0));
            try {
                mediaInfoReader.setDataSource(audioDataSource);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
            Object frameSize = mediaInfoReader.frameSize;
            if (frameSize == null) {
                frameSize = null;
            }
            if (frameSize != null) {
                Object checkedFrameSize = mediaInfoReader.frameSize;
                if (checkedFrameSize == null) {
                    checkedFrameSize = null;
                }
                if (checkedFrameSize != null) {
                    DimensionRect dimensionRect = new DimensionRect(
                      ((VideoFrameSize) checkedFrameSize).width, ((VideoFrameSize) checkedFrameSize).height);
                    // The output's size sets the crop ratio, and also the target ratio when the
                    // intent gave none.
                    videoWidth = dimensionRect.width();
                    videoHeight = dimensionRect.height();
                    if (ratioHeight == 0.0f && ratioWidth == 0.0f) {
                        ratioWidth = dimensionRect.width();
                        ratioHeight = dimensionRect.height();
                    }
                }
            }
            // A zero duration from the reader is only reported: with code 21101 when
            // readUriDurationMs also gives 0, and with code 21102 in every case. The flow
            // continues either way.
            if (((long) (((float) mediaInfoReader.getDurationInMicroSec()) / 1000.0f)) == 0) {
                if (MediaFileUtils.readUriDurationMs(this, Uri.parse(MediaFileUtils.toFileUriString(str))) == 0) {
                    String errorReport = AppUtils.buildCallbackErrorReport(
                      "VideoTrimmerActivity",
                      "getVideoDuration()",
                      "MediaMetadataRetriever function returns 0 duration",
                      StringConcat.concat(str, new StringBuilder("VideoPath :- ")),
                      21101,
                      getString(R.string.app_name),
                      "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever");
                    if (FirebaseCrashlytics.getInstance() != null) {
                        CrashReporter.log(errorReport,
                          FirebaseCrashlytics.getInstance());
                    }
                }
                String errorReport = AppUtils.buildCallbackErrorReport(
                  "VideoTrimmerActivity", "getVideoDuration()",
                  "getDurationInMicroSec function returns 0 duration",
                  StringConcat.concat(str, new StringBuilder("VideoPath :- ")), 21102,
                  getString(R.string.app_name),
                  "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration");
                if (FirebaseCrashlytics.getInstance() != null) {
                    CrashReporter.log(errorReport,
                      FirebaseCrashlytics.getInstance());
                }
            }
        }
        // Unknown sizes fall back to 16:9. Spaces are stripped and the text is split at the colon
        // into integer parts, so formatRatio's output must parse as two integers.
        String videoRatio = videoWidth != 0 && videoHeight != 0 ? AspectRatioUtils.formatRatio(videoWidth, videoHeight) : "16:9";
        String[] videoRatioParts = videoRatio.replace(" ", "").split(":");
        String videoRatioWidth = videoRatioParts[0];
        String videoRatioHeight = videoRatioParts[1];
        int calculateRatio = Integer.parseInt(videoRatioWidth);
        cropRatioWidth = calculateRatio;
        cropRatioHeight = Integer.parseInt(videoRatioHeight);
        String targetRatio = ratioWidth != 0.0f && ratioHeight != 0.0f
          ? AspectRatioUtils.formatRatio((int) ratioWidth, (int) ratioHeight) : "16:9";
        String[] targetRatioParts = targetRatio.replace(" ", "").split(":");
        String targetRatioWidth = targetRatioParts[0];
        String targetRatioHeight = targetRatioParts[1];
        trimRatioWidth = Integer.parseInt(targetRatioWidth);
        int trimRatioHeight = Integer.parseInt(targetRatioHeight);
        // A background-video launch returns RESULT_OK (-1) with both the trimmed path and the
        // original source path, and skips the crop prompt.
        if (backgroundVideo) {
            if (str != null) {
                Intent intent = new Intent();
                intent.putExtra("selected_trim_video", str);
                intent.putExtra("selected_video", sourceVideo);
                setResult(-1, intent);
                finish();
            }
        } else if (cropRatioWidth != trimRatioWidth || cropRatioHeight != trimRatioHeight) {
            // withoutCancel picks the two-button prompt with listener mode 1; otherwise a "cancel"
            // button and mode 0 are added. Either way the activity stays open while the prompt
            // shows.
            if (withoutCancel) {
                ConfirmDialog cropDialog = ConfirmDialog.newInstance("Crop Video?",
                  "Do you want to Crop this video?", "Yes", "No", "");
                cropDialog.listener = new CropDialogListener(this, str, 1);
                if (AppUtils.isContextAlive(this)) {
                    Dialog dialog = cropDialog.createDialog(this);
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
            }
            ConfirmDialog cropDialog = ConfirmDialog.newInstance("Crop Video?",
              "Do you want to crop this video?", "Yes", "No", "cancel");
            cropDialog.listener = new CropDialogListener(this, str, 0);
            if (AppUtils.isContextAlive(this)) {
                Dialog dialog = cropDialog.createDialog(this);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else if (str != null) {
            // The ratios already match, so the trimmed path is returned with result code 0
            // (RESULT_CANCELED) and back_video set, and the player is released before finishing.
            Intent backIntent = new Intent();
            backIntent.putExtra("selected_trim_video", str);
            backIntent.putExtra("selected_video", str);
            backIntent.putExtra("back_video", true);
            setResult(0, backIntent);
            views.videoTrimmerView.release();
            finish();
        }
    }

    @Override
    public final void apply() {
        // Called when a trim fails: the progress dialog is closed and a snackbar shows the error
        // over the decor view.
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Throwable th) {
                AppUtils.logException(th);
            }
        }
        String errProcessVideo = getString(com.videoflyermaker.R.string.err_process_video);
        try {
            if (decorView != null && AppUtils.isContextAlive(this)) {
                AppUtils.showSnackbarText(this, decorView, errProcessVideo);
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    @Override
    public final void remove(String str) {
        if (AppUtils.isContextAlive(this)) {
            try {
                View inflate = getLayoutInflater().inflate(com.videoflyermaker.R.layout.dialog_exit, null);
                // Each trim start builds a new dialog and replaces the static card, bar and text
                // that setLong and onResume use.
                progressCard = (CardView) inflate.findViewById(com.videoflyermaker.R.id.card_view_main_container);
                progressBar = (ProgressBar) inflate.findViewById(com.videoflyermaker.R.id.progressBar);
                progressText = (TextView) inflate.findViewById(com.videoflyermaker.R.id.txtProgress);
                ((TextView) inflate.findViewById(com.videoflyermaker.R.id.txtTitle)).setText(
                  "Trimming video...");
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                  android.R.style.Theme_Material_Light_Dialog_Alert);
                // Back presses and outside touches do not dismiss it; the negative button, given
                // the same path, is its only button.
                builder.setCancelable(false);
                builder.setView(inflate);
                builder.setNegativeButton(com.videoflyermaker.R.string.btn_cancel,
                  new CancelTrimClickListener(str, 1));
                // Reset so the new trim's first readings are not hidden by the previous run's
                // peak.
                maxProgress = 0;
                progressDialog = builder.show();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void initViews() {
        views = VideoTrimmerBinding.inflate(this);
        decorView = getWindow().getDecorView();
        String stringExtra;
        Intent intent = getIntent();
        if (intent != null) {
            stringExtra = intent.getStringExtra("selected_video");
            intent.getBooleanExtra("bg_video", false);
            backgroundVideo = intent.getBooleanExtra("Background_video", false);
            createOwnSample = intent.getBooleanExtra("selected_create_your_own", false);
            float floatExtra = intent.getFloatExtra("sample_height", 0.0f);
            sampleHeight = floatExtra;
            float sampleWidth = intent.getFloatExtra("sample_width", 0.0f);
            float widthRatio;
            // A create-your-own sample takes its target ratio from sample_width and sample_height;
            // otherwise the image_ratio extras are used. Missing extras leave 0, which later means
            // the video's own ratio is used.
            if (createOwnSample) {
                ratioHeight = floatExtra;
                widthRatio = sampleWidth;
            } else {
                widthRatio = intent.getFloatExtra("image_ratio_width", 0.0f);
                ratioHeight = intent.getFloatExtra("image_ratio_height", 0.0f);
            }
            ratioWidth = widthRatio;
            sourceVideo = stringExtra;
        } else {
            // Without an intent, the empty string is parsed as the video Uri and sourceVideo keeps
            // its initial value.
            stringExtra = "";
        }
        if (views.videoTrimmerView != null) {
            views.videoTrimmerView.setOnTrimVideoListener(this);
            views.videoTrimmerView.loadVideo(Uri.parse(stringExtra));
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        views.videoTrimmerView.release();
        // The dialog views are static, so they are dropped here and no longer reference this
        // destroyed activity.
        progressDialog = null;
        progressBar = null;
        progressText = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        views.videoTrimmerView.pausePlayback();
        views.videoTrimmerView.getClass();
        // Playback is paused first, then the trimmer's restore-state flag is set.
        views.videoTrimmerView.setRestoreState(true);
        try {
            AppPrefs.getInstance().isReady();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        boolean isReady = AppPrefs.getInstance().isReady();
        // When AppPrefs reports ready, the progress card is hidden on return; progressCard stays
        // null until a trim has started.
        if (isReady) {
            View view = progressCard;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        super.onResume();
        views.videoTrimmerView.hideBanner();
    }
}
