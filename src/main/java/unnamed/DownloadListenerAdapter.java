package unnamed;

import android.util.Log;

/**
 * The pause listener of a file download (kind says which screen started it); it only reports the
 * pause.
 */
public final class DownloadListenerAdapter implements PausableComponent {
    public final int kind;
    public final boolean flag;

    public DownloadListenerAdapter(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void onPause() {
        Log.i("DownloadListenerAdapter", "Download paused (" + kind + ")");
    }
}
