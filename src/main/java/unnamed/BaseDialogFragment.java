package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment whose dialog is built from a context by the subclass and whose buttons report
 * to it (onClick). callback and listener are what the subclass hands a button press to.
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public final int style;
    public Object callback;
    public Object listener;

    public BaseDialogFragment(int style) {
        this.style = style;
    }

    public abstract Dialog onCreateDialog(Context context);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = onCreateDialog(requireActivity());
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }
}
