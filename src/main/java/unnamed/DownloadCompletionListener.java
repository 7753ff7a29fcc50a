/*
 * Shows the result of a video download in VideoStickerPreviewActivity. The caller fills the three
 * public fields before the download ends. On completion the file path becomes a file URI on the
 * activity and playback starts. On failure the error view replaces the progress bar. Both methods
 * return early once the activity is no longer alive.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ui.feature_layout.video_sample.VideoStickerPreviewActivity;

/**
 * End of the video download of VideoStickerPreviewActivity: when complete the downloaded file
 * plays; when it failed the error view shows.
 */
public final class DownloadCompletionListener implements ResultCallback {
    public VideoStickerPreviewActivity activity;
    public String directory;
    public String fileName;

    /**
     * The download is complete.
     */
    @Override
    public void onCancel() {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        // imagePath is stored on the activity first, and playVideo then receives it.
        activity.imagePath = MediaFileUtils.toFileUriString(directory + "/" + fileName);
        if (activity.videoLayout != null && activity.previewImage != null) {
            activity.videoLayout.setVisibility(View.VISIBLE);
            activity.previewImage.setVisibility(View.GONE);
        }
        // Unlike in onResult, the progress bar is left as it is here.
        if (activity.errorView != null) {
            activity.errorView.setVisibility(View.GONE);
        }
        activity.playVideo(activity.imagePath);
    }

    /**
     * The download failed.
     */
    @Override
    public void onResult(SessionEvent sessionEvent) {
        // Logged before the liveness check, so a failure is recorded even after the activity has
        // closed.
        Log.e("DownloadCompletion", "Download failed: " + sessionEvent);
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (activity.errorView != null) {
            activity.errorView.setVisibility(View.VISIBLE);
        }
    }
}
