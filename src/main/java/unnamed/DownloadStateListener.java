package unnamed;

import android.util.Log;

/**
 * Told when a download is paused (kind 1: a font of the font list); the download resumes from
 * where it stopped, so only the pause is logged.
 */
public final class DownloadStateListener implements PausableComponent {
    public final int kind;
    public final boolean flag;

    public DownloadStateListener(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onPause() {
        Log.d("DownloadStateListener", "Download paused (" + kind + ")");
    }
}
