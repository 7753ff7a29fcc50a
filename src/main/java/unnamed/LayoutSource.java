package unnamed;

import android.content.DialogInterface;

/**
 * Button listener of a message dialog that has nothing to do but close (kind 20: the "re-edit in
 * My Design" info dialog): any button closes the dialog.
 */
public class LayoutSource implements ClickListener2 {

    public final int kind;

    public LayoutSource(int kind) {
        this.kind = kind;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
