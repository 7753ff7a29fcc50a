/*
 * Routes a click on a preview screen by its kind. The purchase dialog is read from whichever of
 * the two preview activities hosts the listener. The kind then picks one action: dismiss that
 * dialog, dismiss it and open the signup host on page 4, finish the activity, or retry the video
 * download. Nothing runs once the activity is no longer alive.
 */
package unnamed;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.PreviewActivity;
import com.ui.feature_layout.video_sample.VideoStickerPreviewActivity;

/**
 * Buttons of the preview screens (PreviewActivity, VideoStickerPreviewActivity): 0 closes the
 * purchase dialog, 1 opens the premium plans, 2 closes the screen, 3 (the error view) loads the
 * video again.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public PreviewClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        // Any host that is not a PreviewActivity is cast to VideoStickerPreviewActivity, so the
        // listener must only be attached in these two screens.
        AlertDialog purchaseDialog = activity instanceof PreviewActivity
                ? ((PreviewActivity) activity).purchaseDialog
                : ((VideoStickerPreviewActivity) activity).purchaseDialog;
        switch (kind) {
            case 0:
                if (purchaseDialog != null) {
                    purchaseDialog.dismiss();
                }
                break;
            case 1: {
                if (purchaseDialog != null) {
                    purchaseDialog.dismiss();
                }
                Intent intent = new Intent(activity, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                activity.startActivity(intent);
                break;
            }
            case 2:
                activity.finish();
                break;
            // Every kind other than 0, 1 and 2 lands here. The retry starts only while the
            // progress bar exists and is hidden, so repeated taps during a download don't start a
            // second one. The error view is hidden and the bar shown before the download call.
            default:
                if (activity instanceof PreviewActivity) {
                    PreviewActivity preview = (PreviewActivity) activity;
                    if (preview.progressBar != null && preview.progressBar.getVisibility() != View.VISIBLE) {
                        preview.errorView.setVisibility(View.GONE);
                        preview.progressBar.setVisibility(View.VISIBLE);
                        preview.downloadVideo(preview.imgPath);
                    }
                } else {
                    VideoStickerPreviewActivity preview = (VideoStickerPreviewActivity) activity;
                    // On this screen imagePath must also be non-null before the download starts.
                    if (preview.progressBar != null && preview.progressBar.getVisibility() != View.VISIBLE && preview.imagePath != null) {
                        preview.errorView.setVisibility(View.GONE);
                        preview.progressBar.setVisibility(View.VISIBLE);
                        preview.downloadVideo(preview.imagePath);
                    }
                }
                break;
        }
    }
}
