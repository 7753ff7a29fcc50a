/*
 * Shows a non-cancelable alert dialog with a title, a message and up to three buttons, all
 * configured through fragment arguments. newInstance packs the texts into a Bundle under fixed
 * keys, and showDialog attaches the fragment to an activity's support fragment manager.
 * onCreateDialog reads the keys back into the public fields and builds either a Material or a
 * platform dialog, depending on a global flag. Button clicks come back to onClick, which forwards
 * the button code to the callback held by the base class.
 */
package unnamed;

import com.videoflyermaker.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AlertDialogFragment extends BaseDialogFragment {
    /**
     * These text fields start empty and are overwritten from the arguments each time the dialog is
     * built; an empty string means that button is left off.
     */
    public String title = "";
    public String message = "";
    public String positiveText = "";
    public String negativeText = "";
    public String neutralText = "";

    public AlertDialogFragment() {
        super(1);
    }

    public static AlertDialogFragment newInstance(String title, String message, String positive, String negative) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", message);
        args.putString("OK", positive);
        args.putString("CANCEL", negative);
        // This factory always stores an empty neutral text, so dialogs built through it never get
        // a neutral button.
        args.putString("NEUTRAL", "");
        dialog.setArguments(args);
        return dialog;
    }

    public static void showDialog(AlertDialogFragment dialog, android.app.Activity activity) {
        // If the activity is not a FragmentActivity, or is finishing, the call does nothing and
        // raises no error; the class name serves as the fragment tag.
        if (activity instanceof androidx.fragment.app.FragmentActivity && !activity.isFinishing()) {
            dialog.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), AlertDialogFragment.class.getName());
        }
    }

    @Override
    public final Dialog onCreateDialog(Context context) {
        BaseBundle arguments = this.getArguments();
        // With no arguments there is nothing to show, so no dialog is returned.
        if (arguments == null) {
            return null;

        }
            this.title = arguments.getString("TITLE");
            this.message = arguments.getString("MSG");
            this.positiveText = arguments.getString("OK");
            this.negativeText = arguments.getString("CANCEL");
            this.neutralText = arguments.getString("NEUTRAL");
            // The global flag picks the Material builder with the app's theme overlay; otherwise
            // the platform AlertDialog with the light Material alert theme is used.
            if (RandomAccessReaderFactory.getInstance().forceStreaming) {
                MaterialAlertDialogBuilder materialBuilder = new MaterialAlertDialogBuilder(context, R.style.obColorPicker_ThemeOverlay_App_MaterialAlertDialog);
                materialBuilder.setTitle(this.title).setMessage(this.message).setCancelable(false);
                // Each button is added only if its text is non-empty, and the fragment itself is
                // the listener, so every button routes to onClick.
                if (this.positiveText.length() != 0) {
                    materialBuilder.setPositiveButton(this.positiveText, this);
                }

                if (this.negativeText.length() != 0) {
                    materialBuilder.setNegativeButton(this.negativeText, this);
                }

                if (this.neutralText.length() != 0) {
                    materialBuilder.setNeutralButton(this.neutralText, this);
                }

                Dialog materialDialog = materialBuilder.create();
                // Like the platform branch, this branch returns the dialog unshown.
                return materialDialog;
            } else {
                AlertDialog.Builder builder = (new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert)).setTitle(this.title).setMessage(this.message).setCancelable(false);
                if (this.positiveText.length() != 0) {
                    builder.setPositiveButton(this.positiveText, this);
                }

                if (this.negativeText.length() != 0) {
                    builder.setNegativeButton(this.negativeText, this);
                }

                if (this.neutralText.length() != 0) {
                    builder.setNeutralButton(this.neutralText, this);
                }

                Dialog dialog = builder.create();
                // The platform dialog also ignores touches outside its window, on top of being
                // non-cancelable through the builder.
                dialog.setCanceledOnTouchOutside(false);
                return dialog;
            }

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the platform button constant: -1 for positive, -2 for negative, -3 for neutral.
        // It is passed both as an int and boxed, and the click is dropped if no callback is set.
        Integer result = which;
        WebViewFactory listener = (WebViewFactory)this.callback;
        if (listener != null) {
            listener.onDialogResult(which, result);
        }

    }
}
