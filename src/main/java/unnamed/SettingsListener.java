package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The "needs permissions" alert: the positive button opens this app's system settings (request
 * code 123, whose result starts the download again), the other one closes the alert.
 */
public final class SettingsListener implements OnDialogClickListener {
    public final Activity activity;

    public SettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE && AppUtils.isContextAlive(activity)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 123);
        }
    }
}
