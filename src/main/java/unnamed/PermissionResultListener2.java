package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter result of the "pick your own background" screen: kind 0 is the storage request, kind 1
 * the camera request. With every permission granted the pick or capture starts; a permanent
 * denial shows the matching "grant in settings" dialog.
 */
public final class PermissionResultListener2 implements MultiplePermissionsListener {
    public final BackgroundPickYourOwnFragment fragment;
    public final int kind;

    public PermissionResultListener2(BackgroundPickYourOwnFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (!AppUtils.isContextAlive(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        if (report.areAllPermissionsGranted()) {
            fragment.startPickOrCapture();
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            if (kind == 1) {
                BackgroundPickYourOwnFragment.showCameraPermissionDialog(fragment);
            } else {
                BackgroundPickYourOwnFragment.showStoragePermissionDialog(fragment);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
