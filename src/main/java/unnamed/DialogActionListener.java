package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the editor preview's permission dialog (kind 12): the positive one opens this app's
 * system settings, the others close the dialog.
 */
public final class DialogActionListener implements ClickListener2 {
    public final EditorPreviewFragment fragment;
    public final int kind;

    public DialogActionListener(EditorPreviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            EditorPreviewFragment.openAppSettings(fragment);
        }
    }
}
