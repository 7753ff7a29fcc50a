/*
 * Shows the app's star rating dialog when the activity is alive and no rating has been stored yet.
 * A tapped "Rate" stores the done flag, may open the store page and reports the rating. The
 * activity's private preferences hold that flag, which canShow and show both read before anything
 * appears.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.videoflyermaker.R;

/**
 * The app's own star rating dialog. A rating at or above the builder's threshold opens the store
 * page; once the user has rated (or chosen "Never") the dialog is not shown again.
 */
public final class RatingDialog {
    /**
     * Preferences file name and boolean key of the done flag; changing either makes the dialog
     * appear again for users who already rated.
     */
    private static final String PREFS = "rating_dialog";
    private static final String KEY_DONE = "rating_done";

    public final Activity activity;
    public final RatingDialogBuilder builder;

    public RatingDialog(Activity activity, RatingDialogBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
    }

    /** True while the activity is alive and the user has not rated yet. */
    public final boolean canShow() {
        return AppUtils.isContextAlive(activity) && !prefs().getBoolean(KEY_DONE, false);
    }

    public final void show(RatingAnimationType type) {
        // Same check as canShow, repeated so that callers who skip canShow still never see the
        // dialog after rating or "Never", nor on a dead activity.
        if (!AppUtils.isContextAlive(activity) || prefs().getBoolean(KEY_DONE, false)) {
            return;
        }
        // Five whole stars, so getRating returns 0 to 5 in steps of 1.
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1.0f);
        LinearLayout container = new LinearLayout(activity);
        container.setGravity(android.view.Gravity.CENTER);
        container.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        String message = activity.getString(R.string.rating_dialog_message);
        // Only the title, icon, message and cancelable flags are read from the builder here; the
        // type argument plays no part in how the dialog is built.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(builder.appName)
                .setIcon(builder.iconDrawable)
                .setMessage(builder.addStarsToMessage ? message + " \u2605\u2605\u2605\u2605\u2605" : message)
                .setView(container)
                .setPositiveButton(R.string.rating_dialog_rate, (d, which) -> submit(ratingBar.getRating()))
                .setNegativeButton(R.string.rating_dialog_later, (d, which) -> d.dismiss());
        dialog.setCancelable(builder.isCancelable);
        if (builder.showNeutralButton) {
            // "Never" stores the same done flag as a rating, with no store page and no callback.
            dialog.setNeutralButton(R.string.rating_dialog_never, (d, which) -> markDone());
        }
        dialog.show();
    }

    private void markDone() {
        prefs().edit().putBoolean(KEY_DONE, true).apply();
    }

    private void submit(float rating) {
        // "Rate" tapped with no stars stores nothing, so the dialog can be shown again later.
        if (rating <= 0) {
            return;
        }
        // The flag is stored before the store page opens, so the dialog stays hidden even if the
        // store cannot be opened.
        markDone();
        // With the default threshold 4.0, a 4 or 5 star rating opens the store; 3 does not. A null
        // playStoreUrl never opens it.
        boolean openStore = rating >= builder.threshold && builder.playStoreUrl != null;
        if (openStore) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playStoreUrl)));
            } catch (ActivityNotFoundException e) {
                // No app could open the link, so the callback is told the store was not opened.
                openStore = false;
            }
        }
        if (builder.ratingCallback != null) {
            builder.ratingCallback.onRatingSubmitted(rating, openStore);
        }
    }
}
