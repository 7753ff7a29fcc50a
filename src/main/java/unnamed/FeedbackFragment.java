package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * The feedback dialog (the settings' feedback row, BaseFragmentActivity screen 2): with showRating
 * it asks for a rating, with showFeedback it takes a message that is sent by e-mail (MultiCallback2
 * kind 12). After a purchase (PremiumFragment) both are off and it is a thank-you dialog.
 */
public class FeedbackFragment extends DialogFragment {
    public Activity activity;
    public boolean showRating = true;
    public boolean showFeedback = true;
    public ArrayList selectedItems = new ArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.activity == null) {
            this.activity = getActivity();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireActivity();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(context.getString(R.string.app_name));
        layout.addView(title);
        if (this.showRating) {
            layout.addView(new RatingBar(context));
        }
        final EditText message = new EditText(context);
        if (this.showFeedback) {
            layout.addView(message);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(layout);
        if (this.showFeedback) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) ->
                    new MultiCallback2(this, 12).sendFeedback(message.getText().toString()));
        } else {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        }
        return builder.create();
    }

    /** The feedback screen (screen 2) closes with its dialog, after OK or cancel. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.showFeedback && this.activity != null) {
            this.activity.finish();
        }
    }
}
