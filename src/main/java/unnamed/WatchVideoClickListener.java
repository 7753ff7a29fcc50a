package unnamed;

import android.view.View;

import com.ui.feature_layout.video_sample.VideoStickerPreviewActivity;

/**
 * "Watch video" in the purchase dialog of VideoStickerPreviewActivity: the close button is
 * disabled while a rewarded ad is shown (the screen hears the ad's outcome), then enabled again.
 */
public final class WatchVideoClickListener implements View.OnClickListener {
    public final VideoStickerPreviewActivity activity;
    public final View closeButton;

    public WatchVideoClickListener(VideoStickerPreviewActivity activity, View closeButton) {
        this.activity = activity;
        this.closeButton = closeButton;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        if (closeButton != null) {
            closeButton.setEnabled(false);
        }
        AdManager.getInstance().showRewardedAd(activity, activity);
        if (closeButton != null) {
            closeButton.setEnabled(true);
        }
    }
}
