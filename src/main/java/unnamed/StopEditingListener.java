package unnamed;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

/**
 * Hears ffmpeg's output lines while the editor exports and hands each one to the UI thread
 * (BackgroundTask2 type 14), which turns it into export progress.
 */
public final class StopEditingListener implements LogCallback {
    public final FlyerEditorFragment editor;

    public StopEditingListener(FlyerEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void apply(LogMessage event) {
        FlyerEditorFragment fragment = this.editor;
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            fragment.activity.runOnUiThread(new BackgroundTask2(14, this, event));
        }
    }
}
