/*
 * Callback for a trim-video job that reports start, progress and failure to a TrimVideoActivity,
 * and as a stream source emits the job's command string. The type chosen at construction picks the
 * reporting family. Type 1 uses AlternateTaskStatusRunnable and ProgressUpdateRunnable mode 0; any
 * other value uses TaskStatusRunnable and mode 1. Every report is posted through runOnUiThread, so
 * views are touched only on the UI thread.
 */
package unnamed;

import com.ui.filtervideo.activity.TrimVideoActivity;
import com.videoflyermaker.R;

import java.util.Objects;

public final class TrimVideoTaskCallback implements TaskCallback {
    public final int type;
    public final TrimVideoActivity activity;
    public final String inputPath;
    public final String outputPath;

    public TrimVideoTaskCallback(TrimVideoActivity trimVideoActivity, String inputPath, String outputPath, int i) {
        this.type = i;
        this.activity = trimVideoActivity;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

    public void onStarted() {
        switch (this.type) {
            case 1:
                int i = TrimVideoActivity.SIDE_MARGIN;
                this.activity.runOnUiThread(new AlternateTaskStatusRunnable(this, 0));
                return;
            default:
                int i2 = TrimVideoActivity.SIDE_MARGIN;
                this.activity.runOnUiThread(new TaskStatusRunnable(this, 0));
                return;
        }
    }

    /**
     * Any exception other than IllegalStateException gives code 4. An IllegalStateException whose
     * message equals the err_filter_video_add_track string, ignoring case, gives 1; another
     * message gives 2; no message gives 3. Both type branches then dismiss the activity's progress
     * dialog.
     */
    public void onFailed(Exception exc) {
        switch (this.type) {
            case 1:
                if (!(exc instanceof IllegalStateException)) {
                    this.activity.runOnUiThread(new AlternateTaskStatusRunnable(this, 4));
                } else if (exc.getLocalizedMessage() != null) {
                    if (exc.getLocalizedMessage().equalsIgnoreCase(this.activity.getString(R.string.err_filter_video_add_track))) {
                        this.activity.runOnUiThread(new AlternateTaskStatusRunnable(this, 1));
                    } else {
                        this.activity.runOnUiThread(new AlternateTaskStatusRunnable(this, 2));
                    }
                } else {
                    this.activity.runOnUiThread(new AlternateTaskStatusRunnable(this, 3));
                }
                int i = TrimVideoActivity.SIDE_MARGIN;
                this.activity.dismissProgressDialog();
                return;
            default:
                int i2 = TrimVideoActivity.SIDE_MARGIN;
                Objects.toString(exc.getCause());
                if (!(exc instanceof IllegalStateException)) {
                    this.activity.runOnUiThread(new TaskStatusRunnable(this, 4));
                } else if (exc.getLocalizedMessage() != null) {
                    if (exc.getLocalizedMessage().equalsIgnoreCase(this.activity.getString(R.string.err_filter_video_add_track))) {
                        this.activity.runOnUiThread(new TaskStatusRunnable(this, 1));
                    } else {
                        this.activity.runOnUiThread(new TaskStatusRunnable(this, 2));
                    }
                } else {
                    this.activity.runOnUiThread(new TaskStatusRunnable(this, 3));
                }
                this.activity.dismissProgressDialog();
                return;
        }
    }

    /**
     * Builds one command string and emits it, or routes a thrown exception to onError.
     */
    @Override
    public void subscribe(StreamEmitter emitter) {
        try {
            int width = 480;
            int height = 720;
            // Output size defaults to 480x720 and swaps to 720x480 when trimStart is greater than
            // trimEnd.
            if (this.activity.trimStart > this.activity.trimEnd) {
                width = 720;
                height = 480;
            }
            String str3 = this.inputPath;
            // An empty string is emitted whenever either path is null or empty, so subscribers get
            // an empty command rather than an error.
            String str4 = "";
            if (str3 != null) {
                if (!str3.isEmpty()) {
                    String str5 = this.outputPath;
                    if (str5 != null) {
                        if (!str5.isEmpty()) {
                            VideoFilterHelper.getInstance(this.activity);
                            str4 = VideoFilterHelper.buildCommand(width, height, this.inputPath, this.outputPath);
                        }
                    }
                }
            }
            emitter.onNext(str4);
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    /**
     * The progress value is passed to the runnable unchanged.
     */
    public void onProgress(double d) {
        switch (this.type) {
            case 1:
                int i = TrimVideoActivity.SIDE_MARGIN;
                this.activity.runOnUiThread(new ProgressUpdateRunnable(this, d, 0));
                return;
            default:
                int i2 = TrimVideoActivity.SIDE_MARGIN;
                this.activity.runOnUiThread(new ProgressUpdateRunnable(this, d, 1));
                return;
        }
    }
}
