package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Buttons of the editor's permission dialog (kind 10): the positive one opens this app's system
 * settings screen, any other closes the dialog.
 */
public final class FontPickerHolder implements ClickListener2 {
    public final Activity activity;
    public final int kind;

    public FontPickerHolder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (which == DialogInterface.BUTTON_POSITIVE && ActivityUtils.isContextAlive(activity)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 1);
        }
    }
}
