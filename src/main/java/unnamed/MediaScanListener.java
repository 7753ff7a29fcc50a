package unnamed;

import android.net.Uri;
import android.util.Log;

import android.media.MediaScannerConnection;

/**
 * Hears that a saved file was added to the media store.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public MediaScanListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("MediaScanListener", "Scanned " + path + " -> " + uri);
    }
}
