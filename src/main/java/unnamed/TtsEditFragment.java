/*
 * Each helper is a static that takes the fragment as its argument, and each one checks the state
 * it needs first, so it can be called at any time. baseActivity is set in onAttach, and the
 * settings dialog and the toast do nothing until then. progressDialog is shared by
 * updateSaveProgress and hideProgressDialog. ttsList and ttsAdapter are kept in step by
 * removeTtsAt.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The audio picker's text-to-speech screen: the user types a text (edittxt, up to 4000 characters
 * counted in counter) that is spoken into an audio file (outputFilepath) and handed to the
 * picker's listener (NestedBitSet). Recording needs the audio permission
 * (PermissionResultListener); saved texts can be removed (ObjectTagHolder).
 */
public class TtsEditFragment extends Fragment {
    /**
     * Null until onAttach runs. showPermissionSettingsDialog and showMessage do nothing while it
     * is null.
     */
    public Activity baseActivity;
    public EditText edittxt;
    public TextView counter;
    public String title;
    public String destFileName;
    public String outputFilepath;
    public StatusListener obAudioPickerListener;
    public long startTime;
    public long endTime;
    public boolean saveing;
    public boolean isFail;
    public boolean permissionGranted;
    public ProgressDialog progressDialog;
    /**
     * Rows backing ttsAdapter. Adapter positions must match these indexes, because removeTtsAt
     * notifies the adapter with the same index it removed.
     */
    public final ArrayList ttsList = new ArrayList();
    public androidx.recyclerview.widget.RecyclerView.Adapter ttsAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.baseActivity = getActivity();
    }

    /**
     * Only records the grant; nothing is started here.
     */
    public static void onAudioPermissionGranted(TtsEditFragment fragment) {
        fragment.permissionGranted = true;
    }

    /**
     * requestCode comes back to this fragment's onActivityResult when the user returns from the
     * settings screen. The method does nothing if the fragment is not attached.
     */
    public static void showPermissionSettingsDialog(TtsEditFragment fragment, int requestCode) {
        if (fragment.baseActivity == null || !fragment.isAdded()) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance("Need Permissions",
                "This app needs permission to use this feature. You can grant them in app settings.",
                "GOTO SETTINGS", "Cancel");
        // Every button cancels the dialog first. Only which == -1 then opens settings, and only if
        // the activity is still held.
        dialog.dialogListener = (ClickListener2) (d, which) -> {
            d.cancel();
            if (which == -1 && fragment.baseActivity != null) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A "package:" Uri with this app's package name points the settings screen at this
                // app's details page.
                intent.setData(Uri.fromParts("package", fragment.baseActivity.getPackageName(), null));
                fragment.startActivityForResult(intent, requestCode);
            }
        };
        // createDialog may return null; in that case nothing is shown.
        android.app.Dialog shown = dialog.createDialog(fragment.baseActivity);
        if (shown != null) {
            shown.show();
        }
    }

    /**
     * Progress is dropped while no dialog is showing, so calls made before or after the save do
     * nothing.
     */
    public static void updateSaveProgress(TtsEditFragment fragment, int progress) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.setProgress(progress);
        }
    }

    public static void removeTtsAt(TtsEditFragment fragment, int index) {
        // Out-of-range indexes are ignored. For example, index 3 with 3 rows leaves the list
        // unchanged and sends no notification.
        if (index >= 0 && index < fragment.ttsList.size()) {
            fragment.ttsList.remove(index);
            if (fragment.ttsAdapter != null) {
                fragment.ttsAdapter.notifyItemRemoved(index);
            }
        }
    }

    public void hideProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * A null message, or a fragment that is detached or has no activity, shows nothing.
     */
    public void showMessage(String message) {
        if (this.baseActivity != null && isAdded() && message != null) {
            Toast.makeText(this.baseActivity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
