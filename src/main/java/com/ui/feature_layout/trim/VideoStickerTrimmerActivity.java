/*
 * Trims a chosen video and returns the trimmed file's path to the caller. initViews reads the
 * source path and the target ratio from the intent, loads the video into the trimmer view and
 * registers itself as that view's listener. The view then calls back into this class. remove opens
 * a progress dialog, and setLong turns "time=" progress text into a percentage on it. setBoolean
 * receives the output path, reads its frame size and duration, reports a zero duration, and
 * finishes with the result. apply shows an error snackbar, and clear releases the view and
 * finishes. The dialog views are static so setLong reaches them through the class.
 */
package com.ui.feature_layout.trim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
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
import unnamed.BaseTrimActivity;
import unnamed.CrashReporter;
import unnamed.DailyReminderScheduler;
import unnamed.CancelTrimClickListener;
import unnamed.DimensionRect;
import unnamed.ImageLoader;
import unnamed.MediaInfoReader;
import unnamed.MediaFileUtils;
import unnamed.StateListener;
import unnamed.StringUtils;
import unnamed.VideoFrameSize;
import unnamed.VideoTrimmerBinding;

public class VideoStickerTrimmerActivity extends BaseTrimActivity implements StateListener {

    /**
     * The dialog views are shared through the class rather than an instance. onDestroy clears them
     * only when this activity created them.
     */
    public static AlertDialog progressDialog;
    public static ProgressBar progressBar;
    public static TextView progressText;
    /**
     * The source path, returned unchanged under "selected_video" next to the trimmed path.
     */
    public String selectedVideo = "";
    /**
     * Set from the output's frame size in setBoolean. If the size can't be read they stay 0, which
     * selects the 16:9 default.
     */
    public int videoWidth, videoHeight;
    /**
     * Highest percent seen in the current trim. setLong skips lower values so the bar never moves
     * back, and remove resets it to 0.
     */
    public int lastProgress = 0;
    /**
     * Target ratio from the intent. A value of 0 on either side falls back to 16:9.
     */
    public float ratioWidth = 0, ratioHeight = 0;
    public View decorView;
    public VideoTrimmerBinding trimmerHelper;
    public boolean createYourOwn = false;
    public float sampleHeight = 0;
    /**
     * Stays null until remove inflates the dialog. onResume hides it once AppPrefs reports ready.
     */
    public CardView cardViewContainer;


    @Override
    public final void initViews() {
        // The binding must exist first, because onPause, onResume, onDestroy and the callbacks all
        // use trimmerHelper.trimmerView without a null check.
        trimmerHelper = VideoTrimmerBinding.bind(this);

        decorView = getWindow().getDecorView();
        // This local shadows the field and is copied into it only after the video has been handed
        // to the trimmer.
        String selectedVideo = "";
        Intent intent = getIntent();
        if (intent != null) {
            selectedVideo = intent.getStringExtra("selected_video");
            boolean bgVideo = intent.getBooleanExtra("bg_video", false);
            boolean backgroundVideo = intent.getBooleanExtra("Background_video", false);
            createYourOwn = intent.getBooleanExtra("selected_create_your_own", false);
            sampleHeight = intent.getFloatExtra("sample_height", 0);
            float sampleWidth = intent.getFloatExtra("sample_width", 0);
            // The create-your-own flow takes its ratio from the sample size extras. Otherwise the
            // image ratio extras are used, and any missing extra becomes 0.
            if (createYourOwn) {
                ratioHeight = sampleHeight;
                ratioWidth = sampleWidth;
            } else {
                ratioWidth = intent.getFloatExtra("image_ratio_width", 0);
                ratioHeight = intent.getFloatExtra("image_ratio_height", 0);
            }
        }

        if (trimmerHelper.trimmerView != null) {
            trimmerHelper.trimmerView.setOnTrimVideoListener(this);
            trimmerHelper.trimmerView.loadVideo(Uri.parse(selectedVideo));
        }
        this.selectedVideo = selectedVideo;
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        trimmerHelper.trimmerView.release();
        // Comparing the context means an older instance being destroyed cannot wipe dialog views
        // that a newer instance inflated.
        if (progressText != null && progressText.getContext() == this) {
            progressDialog = null;
            progressBar = null;
            progressText = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        trimmerHelper.trimmerView.pausePlayback();
        trimmerHelper.trimmerView.setRestoreState(true);

        try {
            AppPrefs.getInstance().isReady();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onResume() {
        // The card is hidden before super.onResume when preferences report ready. It does nothing
        // while no dialog has been built.
        if (AppPrefs.getInstance().isReady()) {
            if (cardViewContainer != null) {
                cardViewContainer.setVisibility(View.GONE);
            }
        }
        super.onResume();
        trimmerHelper.trimmerView.hideBanner();
    }

    @Override
    public final void setBoolean(String videoUrl, boolean b) {
        // A failed dismiss is logged, not thrown, so the rest of the result handling still runs.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Throwable e) {
                AppUtils.logException(e);
            }
        }

        trimmerHelper.trimmerView.pausePlayback();
        if (AppUtils.isContextAlive(this)) {
            // Size and duration are read only for a non-empty path to an existing file. Otherwise
            // videoWidth and videoHeight keep their earlier values.
            if (videoUrl != null && !videoUrl.isEmpty() && MediaFileUtils.fileExists(videoUrl)) {

                AudioDataSource audioDataSource = new AudioDataSource(videoUrl);
                MediaInfoReader retriever = new MediaInfoReader(new DailyReminderScheduler(this, 0));
                try {
                    // If setting the source fails, the error is printed and the code goes on, so
                    // frame may be null below.
                    retriever.setDataSource(audioDataSource);
                } catch (IOException ex) {
                    ex.printStackTrace();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // A null frame leaves the stored dimensions unchanged.
                VideoFrameSize size = (VideoFrameSize) retriever.frame;
                if (size == null)
                    size = null;
                size = size != null ? size : null;
                if (size != null) {
                    DimensionRect rect = new DimensionRect(size.width, size.height);
                    videoWidth = rect.width();
                    videoHeight = rect.height();
                }
                // Divides by 1000 and truncates. For example, 5,000,000 becomes 5000, but any
                // value under 1000 becomes 0 and takes the zero-duration path.
                long videoDuration = (long) (retriever.getDuration() / 1000.0f);

                //if getDurationInMicroSec function returns 0, MediaMetadataRetriever is checked as well
                if (videoDuration == 0) {
                    // The second duration is read only to decide on the 21101 report; the value is
                    // not kept.
                    long duration = MediaFileUtils.readUriDurationMs(this, Uri.parse(MediaFileUtils.toFileUriString(videoUrl)));
                    if (duration == 0) {
                        String errorCallback = AppUtils.buildCallbackErrorReport("VideoTrimmerActivity", "getVideoDuration()", "MediaMetadataRetriever function returns 0 duration",
                                StringUtils.withLabel(videoUrl, new StringBuilder("VideoPath :- ")), 21101, getString(R.string.app_name), "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration that's why used MediaMetadataRetriever");
                        if (FirebaseCrashlytics.getInstance() != null) {
                            CrashReporter.report(errorCallback, FirebaseCrashlytics.getInstance());
                        }
                    }
                    // This 21102 report is sent whenever the first duration is 0, whatever the
                    // fallback returned.
                    String errorCallback = AppUtils.buildCallbackErrorReport("VideoTrimmerActivity", "getVideoDuration()", "getDurationInMicroSec function returns 0 duration",
                            StringUtils.withLabel(videoUrl, new StringBuilder("VideoPath :- ")), 21102, getString(R.string.app_name), "In Media-For-Mobile, getDurationInMicroSec function returns 0 duration");
                    // Each report is sent only when a Crashlytics instance is returned.
                    if (FirebaseCrashlytics.getInstance() != null) {
                        CrashReporter.report(errorCallback, FirebaseCrashlytics.getInstance());
                    }
                }
            }
        }

        /* calculating the video ratio and the selected item ratio */
        int videoWidth = this.videoWidth, videoHeight = this.videoHeight;
        // Either dimension being 0 gives "16:9". Spaces are stripped and the text is split on ':',
        // so parsing needs the form "a:b" with integer parts, or parseInt throws.
        String videoRatio = videoWidth != 0 && videoHeight != 0 ? AspectRatioUtils.formatRatio(videoWidth, videoHeight) : "16:9";
        String[] videoDimension = videoRatio.replace(" ", "").split(":");
        String vWidth = videoDimension[0];
        String vHeight = videoDimension[1];
        int vWidthTmp = Integer.parseInt(vWidth);
        int vHeightTmp = Integer.parseInt(vHeight);

        // The float ratio is truncated to int before formatting. For example, 4.5 is treated as 4.
        String ratio = this.ratioWidth != 0 && this.ratioHeight != 0 ? AspectRatioUtils.formatRatio((int) this.ratioWidth, (int) this.ratioHeight) : "16:9";
        String[] dimension = ratio.replace(" ", "").split(":");
        String width = dimension[0];
        String height = dimension[1];
        int widthTmp = Integer.parseInt(width);
        int heightTmp = Integer.parseInt(height);

        // A null path sets no result, so the screen stays open after its dialog has been
        // dismissed.
        if (videoUrl != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("selected_trim_video", videoUrl);
            returnIntent.putExtra("selected_video", selectedVideo);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public final void apply() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Throwable e) {
                AppUtils.logException(e);
            }
        }

        String msg = getString(com.videoflyermaker.R.string.err_process_video);
        try {
            // The snackbar needs the decor view, set in initViews, and a live context. Errors
            // while showing it are only printed.
            if (decorView != null && AppUtils.isContextAlive(this)) {
                AppUtils.showSnackbarText(this, decorView, msg);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


    }

    /**
     * Displays progress dialog when user saves selected video clip from the trimmer.
     *
     * @param title value handed to the cancel button listener
     */
    @Override
    public final void remove(final String title) {
        // Builds the dialog from dialog_exit and keeps its progress views in the static fields for
        // setLong. setCancelable(false) means only the Cancel button, handled by
        // CancelTrimClickListener with title and 0, closes it early.
        if (AppUtils.isContextAlive(this)) {
            try {
                LayoutInflater layoutInflater = getLayoutInflater();
                View view = layoutInflater.inflate(com.videoflyermaker.R.layout.dialog_exit, null);
                cardViewContainer = (CardView) view.findViewById(com.videoflyermaker.R.id.card_view_main_container);
                progressBar = (ProgressBar) view.findViewById(com.videoflyermaker.R.id.progressBar);
                progressText = (TextView) view.findViewById(com.videoflyermaker.R.id.txtProgress);
                TextView txtTitle = (TextView) view.findViewById(com.videoflyermaker.R.id.txtTitle);
                txtTitle.setText("Trimming video...");
                AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
                builder.setCancelable(false);
                builder.setView(view);
                builder.setNegativeButton(com.videoflyermaker.R.string.btn_cancel, new CancelTrimClickListener(title, 0));
                // Resetting here lets a new trim start from 0 instead of being held back by the
                // previous run's highest percent.
                lastProgress = 0;
                progressDialog = builder.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void clear() {
        // The trimmer view is released before finishing, and onDestroy releases it again.
        trimmerHelper.trimmerView.release();
        finish();
    }

    @Override
    public final void setLong(String s, long l) {
        int percent = 0;
        // The lookbehind matches the digits, colons and dots after "time=". For example,
        // "time=00:01:30.50" yields "00:01:30.50".
        final Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
        final Scanner sc = new Scanner(s);
        try {
            // A horizon of 0 searches the whole of s.
            final String match = sc.findWithinHorizon(pattern, 0);
            if (match != null) {
                final String[] matchSplit = match.split(":");
                if (l != 0) {
                    // Hours, minutes and seconds become seconds and are divided by l read as
                    // milliseconds. For example, 00:01:30.50 is 90.5 s; with l = 181000 that gives
                    // 90.5 / 181 * 100 = 50. A bad match is caught and leaves percent at 0.
                    percent = (int) (((Integer.parseInt(matchSplit[0]) * 3600) + (Integer.parseInt(matchSplit[1]) * 60) + (Float.parseFloat(matchSplit[2]))) / (l / 1000f) * 100);
                } else {
                    // A zero total length yields 0 instead of dividing by zero.
                    percent = ((0 * 3600) + (0 * 60) + (0));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The uncapped value is stored, but the display is capped at 99. For example, 120 stores
        // 120 and shows 99%, so 100% is never shown.
        if (percent >= lastProgress) {
            lastProgress = percent;
            if (percent > 99)
                percent = 99;
            // The views are null before remove builds the dialog and after onDestroy clears them,
            // and then nothing is updated.
            if (VideoStickerTrimmerActivity.progressBar != null && VideoStickerTrimmerActivity.progressText != null) {
                VideoStickerTrimmerActivity.progressBar.setProgress(percent);
                VideoStickerTrimmerActivity.progressText.setText(percent + "%");
            }
        }
    }
}
