package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message dialog with a title and up to three buttons (an empty label leaves the button out);
 * a button tap goes to the listener with the button's DialogInterface constant.
 */
public final class CustomAlertDialog {
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public String neutralText;
    public ClickListener2 listener;

    public static CustomAlertDialog newInstance(String title, String message, String positiveText, String negativeText, String neutralText) {
        CustomAlertDialog dialog = new CustomAlertDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.positiveText = positiveText;
        dialog.negativeText = negativeText;
        dialog.neutralText = neutralText;
        return dialog;
    }

    /** The dialog to show, or null when the activity is gone. */
    public Dialog createDialog(Activity activity) {
        if (!ActivityUtils.isContextAlive(activity)) {
            return null;
        }
        DialogInterface.OnClickListener onClick = (dialog, which) -> {
            if (listener != null) {
                listener.onButtonClick(dialog, which);
            } else {
                dialog.dismiss();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (positiveText != null && !positiveText.isEmpty()) {
            builder.setPositiveButton(positiveText, onClick);
        }
        if (negativeText != null && !negativeText.isEmpty()) {
            builder.setNegativeButton(negativeText, onClick);
        }
        if (neutralText != null && !neutralText.isEmpty()) {
            builder.setNeutralButton(neutralText, onClick);
        }
        return builder.create();
    }
}
