/*
 * Logs each progress report of the portrait stock-video download under the activity's tag; the
 * activity is kept but never touched.
 */
package unnamed;

import android.util.Log;

import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;

/**
 * Hears how far the portrait stock-video download has come.
 */
public final class DownloadListener2 implements DownloadProgressListener {
    public final ObStockVidPreviewPortraitActivity activity;

    public DownloadListener2(ObStockVidPreviewPortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        // Reports arrive on the main thread, and only when the server gave a content length.
        Log.i(ObStockVidPreviewPortraitActivity.TAG, "onProgress: " + progress);
    }
}
