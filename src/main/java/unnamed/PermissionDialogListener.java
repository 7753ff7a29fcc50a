package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * The "permission required" alerts: the positive button opens this app's system settings, the
 * other one closes the alert. From an activity the settings come back with request code 123 (the
 * download runs again); from a fragment with the given request code.
 */
public final class PermissionDialogListener implements OnDialogClickListener {
    public final Activity activity;
    public final Fragment fragment;
    public final int requestCode;

    public PermissionDialogListener(Activity activity) {
        this.activity = activity;
        this.fragment = null;
        this.requestCode = 123;
    }

    public PermissionDialogListener(Fragment fragment, int requestCode) {
        this.activity = null;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        Activity host = activity != null ? activity : (fragment != null ? fragment.getActivity() : null);
        if (!AppUtils.isContextAlive(host)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", host.getPackageName(), null));
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            host.startActivityForResult(intent, requestCode);
        }
    }
}
