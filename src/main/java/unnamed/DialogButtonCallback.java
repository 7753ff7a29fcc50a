package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button press handed on with the dialog and the button (DialogInterface.BUTTON_*).
 * The hubs implement it beside the click listener DialogButtonListener, which is another class.
 */
public interface DialogButtonCallback {
    default void onDialogButtonClick(DialogInterface dialog, int which) {
    }

    /** The same press, under the name CallbackHolder gives it. */
    default void onDialogButton(DialogInterface dialog, int button) {
    }
}
