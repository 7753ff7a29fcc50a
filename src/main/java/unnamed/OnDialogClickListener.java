package unnamed;

import android.content.DialogInterface;

public interface OnDialogClickListener {

    /**
     * Receives the dialog and the index of the button or item clicked.
     */
    public abstract void onButtonClick(DialogInterface paramDialogInterface, int paramInt);

}
