package unnamed;

import android.util.Log;

/**
 * The start, pause and cancel hooks of a video preview download; the preview only logs them.
 */
public final class DownloadListener implements DownloadStartListener, PausableComponent, CompatCallback {

    @Override
    public void release() {
        Log.i("DownloadListener", "download started");
    }

    @Override
    public void onPause() {
        Log.i("DownloadListener", "download paused");
    }

    @Override
    public void finish() {
        Log.i("DownloadListener", "download cancelled");
    }
}
