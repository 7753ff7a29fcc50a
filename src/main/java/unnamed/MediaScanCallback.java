package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Answer of the media scanner for a file the app has just saved; the scan itself is what makes
 * the file visible to other apps, so the answer is only logged. The kind tells which save
 * asked for it.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {

    public final int kind;

    public MediaScanCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScanCallback", "Scanned (" + this.kind + ") " + path + " -> " + uri);
    }
}
