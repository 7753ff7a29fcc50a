package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Result of the notification permission that the home screen asks once (API 33 and above).
 * A permanent denial offers the app settings; the dialog's buttons go to MultiTypeHolder2 with
 * the same kind, the activity and the home screen (its default branch opens the settings page).
 */
public final class NotificationPermissionListener implements MultiplePermissionsListener {
    public final int kind;
    public final Activity activity;
    public final Object host;

    public NotificationPermissionListener(int kind, Activity activity, Object host) {
        this.kind = kind;
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.isAnyPermissionPermanentlyDenied() && AppUtils.isContextAlive(activity)) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                    "Permission Required",
                    "This app needs permission for you to give access to app features. You can grant them in app settings.",
                    "GOTO SETTINGS",
                    "Cancel",
                    ""
            );
            confirmDialog.dialogListener = new MultiTypeHolder2(kind, activity, host);
            Dialog d = confirmDialog.createDialog(activity);
            if (d != null) d.show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
