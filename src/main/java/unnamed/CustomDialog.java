package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A not-cancelable alert of the stock-video screens: title, message and up to two buttons (an
 * empty label leaves a button out); a click goes to the listener with the button's index.
 */
public final class CustomDialog implements DialogInterface.OnClickListener {
    public String title = "";
    public String message = "";
    public String positiveText = "";
    public String negativeText = "";
    public OnDialogClickListener listener;

    public static void show(CustomDialog dialog, Activity activity) {
        if (dialog == null || !AppUtils.isContextAlive(activity)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.obStockVidAppCompatAlertDialogStyle)
                .setTitle(dialog.title).setMessage(dialog.message).setCancelable(false);
        if (dialog.positiveText != null && dialog.positiveText.length() != 0) {
            builder.setPositiveButton(dialog.positiveText, dialog);
        }
        if (dialog.negativeText != null && dialog.negativeText.length() != 0) {
            builder.setNegativeButton(dialog.negativeText, dialog);
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onButtonClick(dialog, which);
        }
    }
}
