package unnamed;

import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;

/**
 * End of the preview's video export (kind 1): the export dialog closes; a finished video is
 * added to the gallery and the share screen opens with it, a failure is told to the user.
 */
public final class FFmpegExecuteCallback implements ExecuteCallback {
    public final EditorPreviewFragment fragment;
    public final int kind;
    public final String command;
    public final boolean retried;

    public FFmpegExecuteCallback(EditorPreviewFragment fragment, int kind, String command, boolean retried) {
        this.fragment = fragment;
        this.kind = kind;
        this.command = command;
        this.retried = retried;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        EditorPreviewFragment.dismissExportDialog(fragment);
        Config.a = null;
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            fragment.isMergeStart = fragment.PROCESS_COMPLETE;
            if (ActivityUtils.isContextAlive(fragment.activity)) {
                MediaFileUtils.saveMediaToGallery(fragment.activity, fragment.outPath);
            }
            EditorPreviewFragment.openShareScreen(fragment, fragment.outPath);
        } else {
            fragment.isMergeStart = fragment.PROCESS_FAILED;
            fragment.isSaveProcessStart = false;
            if (returnCode != Config.RETURN_CODE_CANCEL && ActivityUtils.isContextAlive(fragment.activity)) {
                Toast.makeText(fragment.activity, "Failed to save the video. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
