package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the stock media info dialogs: dismisses the dialog held in the one-element
 * array, read at click time because the dialog is stored after this listener is made.
 */
public final class DismissListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                androidx.appcompat.app.AlertDialog[] dialogs = (androidx.appcompat.app.AlertDialog[]) this.target;
                Dialog dialog = dialogs[0];
                if (dialog != null && dialog.isShowing()) {
                    dialogs[0].dismiss();
                }
                break;
            }
            default:
                ((androidx.appcompat.app.AlertDialog[]) this.target)[0].dismiss();
                break;
        }
    }
}
