package unnamed;

import android.app.Activity;
import android.view.View;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.google.android.material.snackbar.Snackbar;
import com.videoflyermaker.R;

/**
 * The video tools screen's ffmpeg run: each log line is posted to the UI thread, where its
 * "time=" position moves the export progress forward; the end of the run closes the export
 * dialog, at 100 on success, with an error message on a failure (255 is a cancel).
 */
public final class FfmpegCallback implements LogCallback, DialogListener {

    public final VideoToolsFragment fragment;

    public FfmpegCallback(VideoToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void apply(LogMessage message) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new TaskRunnable(13, this, message));
        }
    }

    public void onProcessFinished(int returnCode) {
        VideoToolsFragment toolsFragment = this.fragment;
        if (returnCode == 0) {
            toolsFragment.updateExportProgress(100);
        }
        toolsFragment.tempProgress = 0;
        toolsFragment.dismissExportDialog();
        if (returnCode != 0 && returnCode != 255) {
            View root = toolsFragment.getView();
            if (root != null && toolsFragment.isAdded()) {
                Snackbar.make(root, R.string.err_process_video, Snackbar.LENGTH_SHORT).show();
            }
        }
    }
}
