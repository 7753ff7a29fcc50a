package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scans the given files with the media scanner, one after the other; when the last is done the
 * connection is closed and the listener runs.
 */
public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public final String[] paths;
    public final Runnable listener;
    public final int flags;
    public MediaScannerConnection connection;
    private int next;

    public MediaScanClient(String[] paths, Runnable listener, int flags) {
        this.paths = paths;
        this.listener = listener;
        this.flags = flags;
    }

    @Override
    public void onMediaScannerConnected() {
        scanNext();
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanNext();
    }

    private void scanNext() {
        while (next < paths.length && paths[next] == null) {
            next++;
        }
        if (next < paths.length) {
            connection.scanFile(paths[next++], null);
            return;
        }
        connection.disconnect();
        if (listener != null) {
            listener.run();
        }
    }
}
