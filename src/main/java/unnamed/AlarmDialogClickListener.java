/*
 * Handles a click on the exact-alarm dialog's buttons. The dialog is dismissed first for every
 * kind. Then only kind 0, on Android 12 (API 31) or later and with a live activity, opens this
 * package's settings page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Buttons of the exact-alarm permission dialog: kind 0 (yes) opens the system page that grants
 * the permission, kinds 1 (no) and 2 (close) only close the dialog.
 */
public final class AlarmDialogClickListener implements View.OnClickListener {
    public final NEWBusinessCardMainActivity activity;
    public final int kind;

    public AlarmDialogClickListener(NEWBusinessCardMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.alarmPermissionDialog != null && activity.alarmPermissionDialog.isShowing()) {
            activity.alarmPermissionDialog.dismiss();
        }
        // ACTION_REQUEST_SCHEDULE_EXACT_ALARM exists only from API 31, so on older devices kind 0
        // just dismisses the dialog.
        if (kind == 0 && Build.VERSION.SDK_INT >= 31 && AppUtils.isValidContext(activity)) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                        Uri.parse("package:" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // A device without that settings screen throws here; the failure is only printed,
                // so the click ends quietly.
                e.printStackTrace();
            }
        }
    }
}
