/*
 * Shows a two-button alert whose text lives in the fragment's arguments and sends each press on to
 * one receiver. create packs title, message and both labels into a Bundle under four keys, and
 * onCreateDialog reads them back from getArguments when the dialog is built. show adds the
 * fragment only to a live FragmentActivity. onClick chooses listener over callback and calls its
 * onButtonClick(dialog, which), through one of two interfaces or by reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;

/**
 * A yes/no dialog (title, message, positive and negative label) whose button press goes to its
 * listener or callback as onButtonClick(dialog, which).
 */
public class PermissionDialog extends BaseDialogFragment {

    public PermissionDialog() {
        super(1);
    }

    /**
     * The keys TITLE, MSG, OK and CANCEL must match the ones onCreateDialog reads; a null or empty
     * label here later leaves that button out.
     */
    public static PermissionDialog create(String title, String message, String positive, String negative) {
        PermissionDialog dialog = new PermissionDialog();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", message);
        args.putString("OK", positive);
        args.putString("CANCEL", negative);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns exactly what create returns for the same four strings.
     */
    public static PermissionDialog newInstance(String title, String message, String positive, String negative) {
        return create(title, message, positive, negative);
    }

    /**
     * The fragment tag is the class name; when the activity is not a FragmentActivity, or is
     * finishing or destroyed, nothing is shown and no button press will ever arrive.
     */
    public static void show(PermissionDialog dialog, Activity activity) {
        if (activity instanceof FragmentActivity && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), PermissionDialog.class.getName());
        }
    }

    @Override
    public Dialog onCreateDialog(Context context) {
        Bundle args = getArguments();
        // Without arguments no dialog is built and null is returned.
        if (args == null) {
            return null;
        }
        // Not cancelable, and not cancelable by outside touches (set below), so a button press is
        // the only way the alert closes through the dialog itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(args.getString("TITLE"))
                .setMessage(args.getString("MSG"))
                .setCancelable(false);
        String positive = args.getString("OK");
        String negative = args.getString("CANCEL");
        // A button is added only for a non-empty label; for example create("T", "M", "Allow", "")
        // gives a dialog with only a positive button.
        if (positive != null && !positive.isEmpty()) {
            // Both buttons use this fragment as their listener, so onClick tells them apart by
            // which (BUTTON_POSITIVE or BUTTON_NEGATIVE).
            builder.setPositiveButton(positive, this);
        }
        if (negative != null && !negative.isEmpty()) {
            builder.setNegativeButton(negative, this);
        }
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // listener wins when both are set; with neither set the press is dropped.
        Object target = listener != null ? listener : callback;
        if (target instanceof ClickListener2) {
            ((ClickListener2) target).onButtonClick(dialog, which);
        } else if (target instanceof OnDialogClickListener) {
            ((OnDialogClickListener) target).onButtonClick(dialog, which);
        } else if (target != null) {
            // Other dialog listeners (e.g. the delete-confirm handlers) share the same method.
            try {
                // getMethod finds only a public onButtonClick(DialogInterface, int), declared or
                // inherited; without one, NoSuchMethodException is caught below and the press has
                // no effect.
                Method method = target.getClass().getMethod("onButtonClick", DialogInterface.class, int.class);
                method.invoke(target, dialog, which);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }
}
