package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * The shape-crop screen's confirm dialog (e.g. "Need Permissions" with a GOTO SETTINGS button);
 * its buttons go to dialogListener.
 */
public class CropConfirmDialog extends BaseDialogFragment {
    public Object dialogListener;

    public CropConfirmDialog() {
        super(1);
    }

    public static CropConfirmDialog newInstance(String title, String message, String positive, String negative) {
        CropConfirmDialog dialog = new CropConfirmDialog();
        String neutral = "";
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", message);
        args.putString("OK", positive);
        args.putString("CANCEL", negative);
        args.putString("NEUTRAL", neutral);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Context context) {
        Bundle args = getArguments();
        if (args == null || context == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(args.getString("TITLE"))
                .setMessage(args.getString("MSG"))
                .setCancelable(false);
        String positive = args.getString("OK");
        String negative = args.getString("CANCEL");
        String neutral = args.getString("NEUTRAL");
        if (positive != null && !positive.isEmpty()) {
            builder.setPositiveButton(positive, this);
        }
        if (negative != null && !negative.isEmpty()) {
            builder.setNegativeButton(negative, this);
        }
        if (neutral != null && !neutral.isEmpty()) {
            builder.setNeutralButton(neutral, this);
        }
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Builds the dialog on the given activity without adding the fragment; the caller shows it.
     * Null while the activity is finishing.
     */
    public Dialog createDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return onCreateDialog(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object[] targets = {listener, callback, dialogListener};
        for (Object target : targets) {
            if (target instanceof ClickListener2) {
                ((ClickListener2) target).onButtonClick(dialog, which);
                return;
            } else if (target instanceof OnDialogClickListener) {
                ((OnDialogClickListener) target).onButtonClick(dialog, which);
                return;
            } else if (target instanceof DialogInterface.OnClickListener) {
                ((DialogInterface.OnClickListener) target).onClick(dialog, which);
                return;
            } else if (target != null) {
                // The other handler holders share the same method name.
                try {
                    Method method = target.getClass().getMethod("onButtonClick", DialogInterface.class, int.class);
                    method.invoke(target, dialog, which);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        dialog.dismiss();
    }
}
