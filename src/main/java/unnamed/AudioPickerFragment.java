/*
 * Keeps the host activity and a runnable that the caller sets to load the audio.
 * onAudioPermissionGranted runs that runnable, and showPermissionSettingsDialog offers a jump to
 * this app's page in the system settings.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * An audio list that needs the storage/audio permission: once granted it loads the audio, when
 * refused for good a dialog leads to the app's settings (PermissionResultListener).
 */
public class AudioPickerFragment extends Fragment {
    public FragmentActivity activity;
    public Runnable audioLoader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    /**
     * Does nothing while audioLoader is unset, so it must be assigned before the grant is
     * reported.
     */
    public void onAudioPermissionGranted() {
        if (this.audioLoader != null) {
            this.audioLoader.run();
        }
    }

    public static void showPermissionSettingsDialog(AudioPickerFragment fragment) {
        // Skips the dialog when the fragment is not attached, since the activity is needed to
        // build and show it.
        if (fragment.activity == null || !fragment.isAdded()) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance("Need Permissions",
                "This app needs permission to use this feature. You can grant them in app settings.",
                "GOTO SETTINGS", "Cancel");
        dialog.dialogListener = (ClickListener2) (d, which) -> {
            d.cancel();
            // -1 is the value of DialogInterface.BUTTON_POSITIVE, and any other button only closes
            // the dialog. The settings result comes back to this fragment under request code 123.
            if (which == -1 && fragment.activity != null) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                fragment.startActivityForResult(intent, 123);
            }
        };
        android.app.Dialog shown = dialog.createDialog(fragment.activity);
        // createDialog may return null, and then nothing is shown.
        if (shown != null) {
            shown.show();
        }
    }
}
