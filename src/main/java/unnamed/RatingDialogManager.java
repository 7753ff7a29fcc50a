package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.videoflyermaker.R;

/**
 * Runs the rating flow of a screen: the platform in-app review is asked for first
 * (reviewRequestTime, isReviewInProgress); when it fails sooner than config.minReviewDuration it
 * is taken as not shown and the app asks for a rating itself.
 */
public class RatingDialogManager {
    /** No flags set yet. */
    public static final int INIT_FLAG = 0;

    public final Activity activity;
    public final Config config;
    public RatingType ratingType;
    public long reviewRequestTime;
    public boolean isReviewInProgress;

    public RatingDialogManager(Activity activity, Config config) {
        this.activity = activity;
        this.config = config;
    }

    /**
     * Shows the app's own rating sheet in place of the platform review.
     */
    public void showFallbackDialog(BottomSheetDialog dialog) {
        if (dialog != null && AppUtils.isContextAlive(this.activity) && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Asks for a rating; "Rate now" opens the app's page in the Play Store.
     */
    public void showRatingDialog() {
        if (!AppUtils.isContextAlive(this.activity)) {
            return;
        }
        new AlertDialog.Builder(this.activity)
                .setTitle(R.string.rating_dialog_title)
                .setMessage(R.string.rating_dialog_message)
                .setPositiveButton(R.string.rating_dialog_rate, (dialog, which) -> openStorePage())
                .setNegativeButton(R.string.rating_dialog_later, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void openStorePage() {
        String packageName = this.activity.getPackageName();
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void closeDialog(RatingDialogManager manager, BottomSheetDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * minReviewDuration: a platform review that fails sooner than this (in ms) counts as not
     * shown. ratingListener is told when the app's own sheet is shown instead.
     */
    public static class Config {
        public long minReviewDuration;
        public RatingListener ratingListener;
    }
}
