package unnamed;

import android.view.View;

import com.ui.activity.EditActivity;

/**
 * The purchase dialog's "watch video" button (kind 2): shows the progress, keeps the close button
 * from being used meanwhile, and loads and shows a rewarded ad for the editor screen.
 */
public final class GradientClickListener implements View.OnClickListener {
    public final int kind;
    public final EditActivity activity;
    public final View closeButton;

    public GradientClickListener(int kind, EditActivity activity, View closeButton) {
        this.kind = kind;
        this.activity = activity;
        this.closeButton = closeButton;
    }

    @Override
    public void onClick(View view) {
        if (!ActivityUtils.isContextAlive(activity)) {
            return;
        }
        activity.showRewardProgress();
        AdManager.getInstance().showRetryRewardedAd(activity);
    }
}
