/*
 * Turns the Dexter report for a VideoBackgroundPicker request into its next step on that same
 * fragment. kind picks which settings dialog a permanent denial shows.
 */
package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Permissions of VideoBackgroundPicker (kind 0 storage, kind 1 camera and microphone): when all
 * are granted the chosen video source opens; a permanent denial offers the app settings.
 */
public final class PermissionsListener implements MultiplePermissionsListener {
    public final VideoBackgroundPicker fragment;
    public final int kind;

    public PermissionsListener(VideoBackgroundPicker fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The report can arrive after the fragment has left its activity; then it is ignored.
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (report.areAllPermissionsGranted()) {
            fragment.launchVideoSource();
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            // Kind 0 gets the first settings dialog; every other kind gets the Alt one.
            if (kind == 0) {
                VideoBackgroundPicker.showSettingsPermissionDialog(fragment);
            } else {
                VideoBackgroundPicker.showSettingsPermissionDialogAlt(fragment);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No rationale is shown; the request goes on at once, so the system prompt appears again.
        token.continuePermissionRequest();
    }
}
