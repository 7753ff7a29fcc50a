/*
 * Logs each progress report of the landscape stock-video download under that activity's tag; the
 * activity reference is stored but never used.
 */
package unnamed;

import android.util.Log;

import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;

/**
 * Hears how far the landscape stock-video download has come.
 */
public final class DownloadProgressListener2 implements DownloadProgressListener {
    public final ObStockVidPreviewLandscapeActivity activity;

    public DownloadProgressListener2(ObStockVidPreviewLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        // The request posts a report only when the total size is known, and toString prints both
        // byte counts.
        Log.i(ObStockVidPreviewLandscapeActivity.TAG, "onProgress: " + progress);
    }
}
