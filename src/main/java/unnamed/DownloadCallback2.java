package unnamed;

import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;

/**
 * End of the portrait stock-video download: when complete, the saved path goes back to the
 * caller; when it failed, only the progress dialog closes.
 */
public final class DownloadCallback2 implements ResultCallback {
    public final ObStockVidPreviewPortraitActivity activity;
    public final String savedFilePath;

    public DownloadCallback2(ObStockVidPreviewPortraitActivity activity, String savedFilePath) {
        this.activity = activity;
        this.savedFilePath = savedFilePath;
    }

    /**
     * The download is complete.
     */
    @Override
    public void onCancel() {
        activity.gotoEditor(savedFilePath, -1);
    }

    /**
     * The download failed.
     */
    @Override
    public void onResult(SessionEvent sessionEvent) {
        activity.dismissProgressDialog();
    }
}
