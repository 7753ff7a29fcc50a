/*
 * Builds a five-star rating bar centred in a layout and shows it in an alert dialog set up from
 * the builder's title, icon and cancel flag. The Rate button passes the chosen stars to submit,
 * which compares them with the builder's threshold: a high rating opens the store page, a low one
 * opens a second dialog whose text goes to the listener. Every listener call checks for a null
 * listener first, so the dialog also works without one.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.videoflyermaker.R;

/**
 * The rate-us dialog of the settings screen: the user picks 1 to 5 stars; a good rating opens the
 * store page, a poor one asks for feedback, which goes to the builder's listener.
 */
public final class AppRatingDialog {
    public final Context context;
    public final AppRatingDialogBuilder builder;

    public AppRatingDialog(Context context, AppRatingDialogBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    /**
     * A step size of 1 keeps the rating a whole number from 0 to 5. For example, 3 stars with the
     * default threshold of 4 leads to the feedback dialog.
     */
    public void show(RatingAnimationType animationType) {
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1.0f);
        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setIcon(builder.icon)
                .setMessage(R.string.rating_dialog_message)
                .setView(container)
                .setCancelable(builder.cancelable)
                .setPositiveButton(R.string.rating_dialog_rate, (d, which) -> submit(ratingBar.getRating()));
        // Without the close button, the only way to leave without rating is back or an outside
        // touch (when cancelable), and neither of those tells the listener.
        if (builder.showCloseButton) {
            dialog.setNegativeButton(R.string.rating_dialog_later, (d, which) -> {
                d.dismiss();
                if (builder.listener != null) {
                    builder.listener.onFeedbackDismissed();
                }
            });
        }
        AlertDialog shown = dialog.create();
        // setCancelable covers only the back key, so outside touches are set separately on the
        // created dialog.
        shown.setCanceledOnTouchOutside(builder.cancelable);
        shown.show();
    }

    private void submit(float rating) {
        // Tapping Rate with no star chosen does nothing more than close the dialog.
        if (rating <= 0) {
            return;
        }
        // The comparison includes the threshold itself: with a threshold of 4, both 4 and 5 stars
        // go to the store.
        if (rating >= builder.threshold) {
            if (builder.playStoreUrl != null) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playStoreUrl)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // A low rating asks for text, which may be empty and is passed to sendFeedback as typed.
        final EditText feedback = new EditText(context);
        feedback.setHint(R.string.rating_feedback_hint);
        new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(feedback)
                .setPositiveButton(R.string.rating_feedback_send, (d, which) -> {
                    if (builder.listener != null) {
                        builder.listener.sendFeedback(feedback.getText().toString());
                    }
                })
                .setNegativeButton(R.string.rating_dialog_later, (d, which) -> {
                    if (builder.listener != null) {
                        builder.listener.onFeedbackCanceled();
                    }
                })
                .show();
    }
}
