package unnamed;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

/**
 * Log lines of the preview's video export (kind 13): the "time=" of each line gives the export
 * progress, shown in the export dialog on the main thread (never going back).
 */
public final class FFmpegLogCallback implements LogCallback {
    public final EditorPreviewFragment fragment;
    public final int kind;

    public FFmpegLogCallback(EditorPreviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void apply(LogMessage message) {
        final int progress = Math.min(100, EditorPreviewFragment.parseExportProgress(fragment, message.message));
        if (progress <= fragment.tempProgress || !ActivityUtils.isContextAlive(fragment.activity)) {
            return;
        }
        fragment.tempProgress = progress;
        fragment.activity.runOnUiThread(() -> EditorPreviewFragment.updateExportProgress(fragment, progress));
    }
}
