/*
 * Handles the outcome of a Dexter multi-permission request for many different screens through one
 * class. The target object and an integer kind are fixed at construction, and onPermissionsChecked
 * switches on kind to cast the target to the matching fragment or activity and act on the report.
 * In most branches a full grant runs the screen's follow-up action and a permanent denial leads to
 * a dialog pointing the user toward app settings. Several branches, on API 33 and above, ignore
 * the report's grant result and ask ContextCompat about one runtime permission directly. Rationale
 * callbacks always let the request continue, whatever the kind.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import com.videoflyermaker.R;
import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.EditActivity;

import java.util.List;

public final class PermissionResultListener implements MultiplePermissionsListener {
    /**
     * Screen the result is delivered to; its runtime type must match what the branch for kind
     * casts to, or onPermissionsChecked throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch: 0 to 13 each map to one screen type, and any other value falls to the
     * default image picker branch.
     */
    public final int kind;

    public PermissionResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // On API 33 and above the report's grant result is bypassed: the fragment's
                // activity must still be alive, and only READ_MEDIA_AUDIO being granted decides
                // whether the granted path runs.
                if (Build.VERSION.SDK_INT >= 33) {
                    TtsEditFragment fragment = (TtsEditFragment) target;
                    if (ActivityUtils.isActivityAlive(fragment.baseActivity)) {
                        if (ContextCompat.checkSelfPermission(fragment.baseActivity, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            TtsEditFragment.onAudioPermissionGranted(fragment);
                        } else {
                            // The settings dialog appears only when the permission is still
                            // missing and the report marks it as permanently denied.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                TtsEditFragment.showPermissionSettingsDialog(fragment, 2202);
                            }
                        }
                    }
                } else {
                    TtsEditFragment fragment = (TtsEditFragment) target;
                    // Below API 33 the two checks are separate ifs rather than if/else, so each is
                    // evaluated against the same report.
                    if (report.areAllPermissionsGranted()) {
                        TtsEditFragment.onAudioPermissionGranted(fragment);
                    }

                    if (report.isAnyPermissionPermanentlyDenied()) {
                        // permission is denied permanently, navigate user to app settings
                        TtsEditFragment.showPermissionSettingsDialog(fragment, 2202);
                    }
                }
                break;
            }
            case 1: {
                BaseFragmentTutorialVideoActivity activity = (BaseFragmentTutorialVideoActivity) target;
                if (report.areAllPermissionsGranted()) {
                    int defaultValue = BaseFragmentTutorialVideoActivity.DEFAULT_VALUE;
                    activity.getSupportFragmentManager();
                }
                // Permanent denial shows a confirmation dialog with literal English text and five
                // arguments instead of the four used by the library screens.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    int defaultValue = BaseFragmentTutorialVideoActivity.DEFAULT_VALUE;
                    activity.getClass();
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                            "Permission Required",
                            "This app needs permission for you to give access to app features. You can grant them in app settings.",
                            "GOTO SETTINGS",
                            "Cancel",
                            ""
                    );
                    // Button handling goes to a ListenerHolder built with the activity and the
                    // value 6; the dialog is created only while the activity context is alive, and
                    // a null dialog is simply not shown.
                    confirmDialog.dialogListener = new ListenerHolder(activity, 6);
                    if (AppUtils.isContextAlive(activity)) {
                        Dialog d = confirmDialog.createDialog(activity);
                        if (d != null) d.show();
                    }
                }
                break;
            }
            // Cases 2 to 4 follow the plain pattern: a full grant runs the screen's export or
            // share step, and a permanent denial is handed to that screen's own dialog helper,
            // with no API level check.
            case 2: {
                EditActivity activity = (EditActivity) target;
                if (report.areAllPermissionsGranted()) {
                    int defaultFlag = EditActivity.DEFAULT_FLAG;
                    activity.scanMediaAndShare();
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    EditActivity.showPermissionDialog(activity);
                }
                break;
            }
            case 3:
                EditorPreviewFragment editorFragment = (EditorPreviewFragment) target;
                if (report.areAllPermissionsGranted()) {
                    editorFragment.showExportingOptionsDialogNEW();
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    EditorPreviewFragment.showPermissionSettingsDialog(editorFragment);
                }
                break;
            case 4: {
                VideoToImageFragment videoFragment = (VideoToImageFragment) target;
                if (report.areAllPermissionsGranted()) {
                    videoFragment.showExportingImageFromVideo();
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // permission is denied permanently, navigate user to app settings
                    VideoToImageFragment.showPermissionSettingsDialog(videoFragment);
                }
                break;
            }
            case 5: {
                GalleryFragment galleryFragment = (GalleryFragment) target;
                if (report.areAllPermissionsGranted()) {
                    // A full grant opens the gallery; anything less leaves the screen unchanged
                    // unless the report marks a permanent denial.
                    galleryFragment.openGallery();
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // permission is denied permanently, navigate user to app settings
                    if (AppUtils.isContextAlive(galleryFragment.activity)) {
                        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
                                "Permission Required",
                                "This app needs permission for you to give access to app features. You can grant them in app settings.",
                                "GOTO SETTINGS",
                                "Cancel",
                                ""
                        );
                        // Button handling goes to a MultiPurposeHolder with the fragment and the
                        // value 21.
                        confirmDialog.dialogListener = new MultiPurposeHolder(galleryFragment, 21);
                        // Liveness is checked again right before creating the dialog, together
                        // with isAdded(), so no dialog is built for a fragment no longer attached
                        // to its activity.
                        if (AppUtils.isContextAlive(galleryFragment.activity) && galleryFragment.isAdded()) {
                            Dialog d = confirmDialog.createDialog(galleryFragment.activity);
                            if (d != null) d.show();
                        }
                    }
                }
                break;
            }
            case 6: {
                // Same split as case 0 but for CAMERA: on API 33 and above a granted camera
                // permission runs dispatchEditMode regardless of the report, and the settings
                // dialog needs both a missing camera permission and a permanent denial in the
                // report.
                if (Build.VERSION.SDK_INT >= 33) {
                    CardEditorFragment cardEditorFragment = (CardEditorFragment) target;
                    if (AppUtils.isContextAlive(cardEditorFragment.activity)) {
                        if (ContextCompat.checkSelfPermission(cardEditorFragment.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                CardEditorFragment.showPermissionDialog(cardEditorFragment);
                            }
                        } else {
                            cardEditorFragment.dispatchEditMode();
                        }
                    }
                } else {
                    CardEditorFragment cardEditorFragment = (CardEditorFragment) target;
                    if (report.areAllPermissionsGranted()) {
                        cardEditorFragment.dispatchEditMode();
                    }
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        CardEditorFragment.showPermissionDialog(cardEditorFragment);
                    }
                }
                break;
            }
            case 7: {
                int defaultValue = ObCShapeMainActivity.DEFAULT_VALUE;
                ObCShapeMainActivity cropMainActivity = (ObCShapeMainActivity) target;
                if (report.areAllPermissionsGranted()) {
                    // A full grant passes the activity's stored pendingAction back into
                    // onPermissionsGranted.
                    cropMainActivity.onPermissionsGranted(cropMainActivity.pendingAction);
                }

                if (report.isAnyPermissionPermanentlyDenied()) {
                    // permission is denied permanently, navigate user to app settings
                    cropMainActivity.getClass();
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Need Permissions", "This app needs permission to use this feature. You can grant them in app settings.", "GOTO SETTINGS", "Cancel");
                    // Button handling goes to a MultiPurposeHolder with the activity and the value
                    // 26, and the dialog is created only while Logger2 reports the activity alive.
                    confirmDialog.dialogListener = new MultiPurposeHolder(cropMainActivity, 26);
                    if (Logger2.isActivityAlive(cropMainActivity)) {
                        Dialog dialog = confirmDialog.createDialog(cropMainActivity);
                        if (dialog != null) dialog.show();
                    }
                }
                break;
            }
            case 8: {
                String tag = ObFontMainActivity.TAG;
                Analytics.logDebug();

                ObFontMainActivity fontMainActivity = (ObFontMainActivity) target;
                // The permission layout is touched only when it exists: hidden with the pending
                // action replayed on a full grant, made visible otherwise, so a partial grant
                // keeps it showing.
                if (fontMainActivity.permissionLayout != null) {
                    if (report.areAllPermissionsGranted()) {
                        fontMainActivity.permissionLayout.setVisibility(View.GONE);
                        fontMainActivity.onPermissionsGranted(fontMainActivity.pendingAction);
                    } else {
                        fontMainActivity.permissionLayout.setVisibility(View.VISIBLE);
                    }
                }

                // Liveness is checked both before building the dialog and again before creating
                // it; the dialog text comes from string resources, and a null dialog is only
                // logged.
                if (report.isAnyPermissionPermanentlyDenied() && BitmapUtil.isActivityAlive(fontMainActivity)) {
                    ConfirmDialog permissionDialog = ConfirmDialog.newInstance(
                            fontMainActivity.getString(R.string.ob_font_need_permission),
                            fontMainActivity.getString(R.string.ob_font_permission_mgs),
                            fontMainActivity.getString(R.string.ob_font_go_to_setting),
                            fontMainActivity.getString(R.string.ob_font_cancel)
                    );
                    permissionDialog.dialogListener = new ListenerHolder(fontMainActivity, 29);
                    if (BitmapUtil.isActivityAlive(fontMainActivity)) {
                        Dialog dialog = permissionDialog.createDialog(fontMainActivity);
                        if (dialog != null) dialog.show();
                        else Analytics.logDebug();
                    }
                }
                break;
            }
            case 9: {
                MyDownloadAudioFragment downloadAudioFragment = (MyDownloadAudioFragment) target;
                // On API 33 and above the report's grant result is ignored and the method never
                // reaches the code after this block. A dead activity breaks out at once. A granted
                // READ_MEDIA_AUDIO shows the list. Otherwise the permission view shows and the
                // method returns, whether or not the settings dialog was opened.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!ActivityUtils.isActivityAlive(downloadAudioFragment.activity)) {
                        break;
                    }
                    if (ContextCompat.checkSelfPermission(downloadAudioFragment.activity, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        downloadAudioFragment.showList();
                        break;
                    } else {
                        downloadAudioFragment.showPermissionView();
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            MyDownloadAudioFragment.showPermissionSettingsDialog(downloadAudioFragment);
                            return;
                        }
                        return;
                    }
                }

                // Below API 33 a full grant decides between the list and the permission view, and
                // a permanent denial also opens the settings dialog.
                if (report.areAllPermissionsGranted()) {
                    downloadAudioFragment.showList();
                    DebugLog.v();
                } else {
                    downloadAudioFragment.showPermissionView();
                    DebugLog.v();
                }

                if (report.isAnyPermissionPermanentlyDenied()) {
                    MyDownloadAudioFragment.showPermissionSettingsDialog(downloadAudioFragment);
                }
                break;
            }
            case 10: {
                if (Build.VERSION.SDK_INT >= 33) {
                    MyMusicAudioFragment musicAudioFragment = (MyMusicAudioFragment) target;
                    // Mirrors case 9 on API 33 and above, but falls through to the break instead
                    // of returning early.
                    if (ActivityUtils.isActivityAlive(musicAudioFragment.activity)) {
                        if (ContextCompat.checkSelfPermission(musicAudioFragment.activity, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            musicAudioFragment.showListView();
                        } else {
                            musicAudioFragment.showPermissionView();
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                MyMusicAudioFragment.showPermissionDialog(musicAudioFragment);
                            }
                        }
                    }
                } else {
                    MyMusicAudioFragment musicAudioFragment = (MyMusicAudioFragment) target;
                    if (report.areAllPermissionsGranted()) {
                        musicAudioFragment.showListView();
                        DebugLog.v();
                        // After the list is shown the fragment also runs checkPermissionAndLoad;
                        // the API 33 path above shows the list without this call.
                        musicAudioFragment.checkPermissionAndLoad();
                    } else {
                        musicAudioFragment.showPermissionView();
                        DebugLog.v();
                    }

                    if (report.isAnyPermissionPermanentlyDenied()) {
                        MyMusicAudioFragment.showPermissionDialog(musicAudioFragment);
                    }
                }
                break;
            }
            case 11: {
                int defaultValue = ObStockVidPreviewLandscapeActivity.DEFAULT_VALUE;
                DebugLog.log();

                ObStockVidPreviewLandscapeActivity landscapeActivity = (ObStockVidPreviewLandscapeActivity) target;
                if (report.areAllPermissionsGranted()) {
                    landscapeActivity.onPermissionsGranted();
                }

                if (report.isAnyPermissionPermanentlyDenied()) {
                    // permission is denied permanently, navigate user to app settings
                    landscapeActivity.getClass();
                    // The dialog is built only while the activity is alive, from stock video
                    // string resources; its buttons go to a MultiCallback with the value 4, and a
                    // null dialog is only logged.
                    if (ActivityUtils.isActivityAlive(landscapeActivity)) {
                        ConfirmDialog permissionDialog = ConfirmDialog.newInstance(landscapeActivity.getString(R.string.obstockvideo_need_permissions),
                                landscapeActivity.getString(R.string.obstockvideo_permissions_msg),
                                landscapeActivity.getString(R.string.obstockvideo_goto_settings),
                                landscapeActivity.getString(R.string.obstockvideo_cancel));
                        permissionDialog.dialogListener = new MultiCallback(landscapeActivity, 4);
                        Dialog dialog = permissionDialog.createDialog(landscapeActivity);
                        if (dialog != null) {
                            dialog.show();
                        } else {
                            DebugLog.log();
                        }
                    }
                }
                break;
            }
            case 12: {
                int defaultValue = ObStockVidPreviewPortraitActivity.DEFAULT_VALUE;
                Logger2.debug("ObStockVidPreviewPortra", "onPermissionsChecked: ");

                ObStockVidPreviewPortraitActivity portraitActivity = (ObStockVidPreviewPortraitActivity) target;
                if (report.areAllPermissionsGranted()) {
                    portraitActivity.onPermissionsGranted();
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    portraitActivity.getClass();
                    // Same flow as case 11 for the portrait activity, with button handling given
                    // to a CallbackAdapter2 with the value 3.
                    if (ActivityUtils.isActivityAlive(portraitActivity)) {

                        ConfirmDialog permissionDialog = ConfirmDialog.newInstance(portraitActivity.getString(R.string.obstockvideo_need_permissions),
                                portraitActivity.getString(R.string.obstockvideo_permissions_msg),
                                portraitActivity.getString(R.string.obstockvideo_goto_settings),
                                portraitActivity.getString(R.string.obstockvideo_cancel));
                        permissionDialog.dialogListener = new CallbackAdapter2(portraitActivity, 3);

                        Dialog dialog = permissionDialog.createDialog(portraitActivity);
                        if (dialog != null) {
                            dialog.show();
                        } else {
                            DebugLog.log();
                        }
                    }
                }
                break;
            }
            case 13: {
                // Same split as case 0: on API 33 and above the READ_MEDIA_AUDIO check replaces
                // the report's grant result, and the settings dialog needs a permanent denial as
                // well.
                if (Build.VERSION.SDK_INT >= 33) {
                    AudioPickerFragment audioFragment = (AudioPickerFragment) target;
                    if (ActivityUtils.isActivityAlive(audioFragment.activity)) {
                        if (ContextCompat.checkSelfPermission(audioFragment.activity, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            audioFragment.onAudioPermissionGranted();
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            AudioPickerFragment.showPermissionSettingsDialog(audioFragment);
                        }
                    }
                } else {
                    AudioPickerFragment audioFragment = (AudioPickerFragment) target;
                    if (report.areAllPermissionsGranted()) {
                        audioFragment.onAudioPermissionGranted();
                        DebugLog.v();
                    }

                    if (report.isAnyPermissionPermanentlyDenied()) {
                        AudioPickerFragment.showPermissionSettingsDialog(audioFragment);
                    }
                }
                break;
            }
            default: {
                // Any kind outside 0 to 13 lands here, so the target must be an
                // ImagePickerFragment; like case 6 it checks CAMERA directly on API 33 and above
                // and opens the camera when granted.
                if (Build.VERSION.SDK_INT >= 33) {
                    ImagePickerFragment imagePickerFragment = (ImagePickerFragment) target;
                    if (AppUtils.isContextAlive(imagePickerFragment.activity)) {
                        if (ContextCompat.checkSelfPermission(imagePickerFragment.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                ImagePickerFragment.showPermissionSettingsDialog(imagePickerFragment);
                            }
                        } else {
                            imagePickerFragment.openCamera();
                        }
                    }
                } else {
                    ImagePickerFragment imagePickerFragment = (ImagePickerFragment) target;
                    if (report.areAllPermissionsGranted()) {
                        imagePickerFragment.openCamera();
                    }

                    if (report.isAnyPermissionPermanentlyDenied()) {
                        ImagePickerFragment.showPermissionSettingsDialog(imagePickerFragment);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Every branch, including unknown kinds, does the same thing: continuePermissionRequest
        // lets Dexter go on to the system permission prompt without any rationale shown first.
        switch (kind) {
            case 0:
                permissionToken.continuePermissionRequest();
                break;
            case 1:
                permissionToken.continuePermissionRequest();
                break;
            case 2:
                permissionToken.continuePermissionRequest();
                break;
            case 3:
                permissionToken.continuePermissionRequest();
                break;
            case 4:
                permissionToken.continuePermissionRequest();
                break;
            case 5:
                permissionToken.continuePermissionRequest();
                break;
            case 6:
                permissionToken.continuePermissionRequest();
                break;
            case 7:
                permissionToken.continuePermissionRequest();
                break;
            case 8:
                permissionToken.continuePermissionRequest();
                break;
            case 9:
                permissionToken.continuePermissionRequest();
                break;
            case 10:
                permissionToken.continuePermissionRequest();
                break;
            case 11:
                permissionToken.continuePermissionRequest();
                break;
            case 12:
                permissionToken.continuePermissionRequest();
                break;
            case 13:
                permissionToken.continuePermissionRequest();
                break;
            default:
                permissionToken.continuePermissionRequest();
                break;
        }

    }
}
