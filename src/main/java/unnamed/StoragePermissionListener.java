package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Result of the storage permission that the flyer editor asks before a video is picked for an
 * empty video slot (kind 1): granted goes on as without the question (Android 13 and later);
 * refused for good sends the user to this app's settings.
 */
public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final FlyerEditorFragment fragment;
    public final int kind;

    public StoragePermissionListener(FlyerEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (!ActivityUtils.isContextAlive(fragment.activity)) {
            return;
        }
        if (report.areAllPermissionsGranted()) {
            fragment.handleBackAction();
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            Toast.makeText(fragment.activity, "Please allow storage access in the app settings.", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
            fragment.activity.startActivity(intent);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
