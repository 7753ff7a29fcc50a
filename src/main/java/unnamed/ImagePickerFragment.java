/*
 * Lets the user bring in a photo from the camera or the gallery and returns its path to the
 * calling screen. The two buttons feed a MultiCallback2 chooser. The camera route builds a
 * CameraTask whose picks reach pickHandler through pickerCallback, and activity results are passed
 * on to the pending task. onImageChosen ends the flow by setting "img_path" as the activity
 * result. Each entry point returns early while there is no activity, so calls made before onAttach
 * do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Adds an image of the user's own as a sticker: a dialog offers the camera (0) or the gallery (1)
 * (MultiCallback2 kind 10); the picked image (MultiCallback, TaskRunnable kind 2) goes back to the
 * editor as "img_path". The camera needs its permission (PermissionResultListener).
 */
public class ImagePickerFragment extends Fragment {
    public FragmentActivity activity;
    public Activity hostActivity;
    public Fragment fragment = this;
    public View rootView;
    public View anchorView;
    public LinearLayout rootLayout;
    public LinearLayout anchorLayout;
    public CameraTask cameraTask;
    public CameraTask galleryTask;
    /**
     * Declared before pickerCallback because that method reference is bound to this object when
     * the field initializers run in order; a null here would throw at construction.
     */
    public final MultiCallback pickHandler = new MultiCallback(this, 0);
    public ImagePickListener pickerCallback = pickHandler::onImagesPicked;
    public String capturedPath;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.hostActivity = this.activity;
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(com.videoflyermaker.R.layout.fragment_pick_your_own, container, false);
        this.rootView = view;
        // Camera is option 0 and gallery option 1 of the chooser (MultiCallback2 kind 10).
        final MultiCallback2 chooser = new MultiCallback2(this, 10);
        view.findViewById(com.videoflyermaker.R.id.btnPickCamera).setOnClickListener(v -> chooser.onButtonClick(null, 0));
        view.findViewById(com.videoflyermaker.R.id.btnPickGallery).setOnClickListener(v -> chooser.onButtonClick(null, 1));
        return view;
    }

    public void openCamera() {
        if (this.activity == null || !isAdded()) {
            return;
        }
        this.cameraTask = new CameraTask(this.activity, 0);
        this.cameraTask.callback = this.pickerCallback;
        // The callback is set before takePicture so a result can reach pickerCallback; the path
        // takePicture returns is kept in capturedPath.
        this.capturedPath = this.cameraTask.takePicture();
    }

    /** Hands the chosen image back to the editor and closes the picker. */
    public void onImageChosen(String path) {
        if (this.activity == null || path == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("img_path", path);
        // -1 is Activity.RESULT_OK, so the caller gets "img_path" as a successful result; a null
        // path returns early above and leaves the picker open.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    public static void showPermissionSettingsDialog(ImagePickerFragment fragment) {
        if (fragment.activity == null || !fragment.isAdded()) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance("Need Permissions",
                "This app needs permission to use this feature. You can grant them in app settings.",
                "GOTO SETTINGS", "Cancel");
        // which == -1 is the positive button ("GOTO SETTINGS"); Cancel only dismisses. Starting
        // from the fragment with request code 123 routes the result back to this fragment's
        // onActivityResult.
        dialog.dialogListener = (ClickListener2) (d, which) -> {
            d.cancel();
            if (which == -1 && fragment.activity != null) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                fragment.fragment.startActivityForResult(intent, 123);
            }
        };
        android.app.Dialog shown = dialog.createDialog(fragment.activity);
        if (shown != null) {
            shown.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result but RESULT_OK (-1), such as a cancelled capture, is dropped here.
        if (resultCode != -1) {
            return;
        }
        // A gallery task, when set, takes precedence over the camera task, whatever the request
        // code.
        CameraTask task = this.galleryTask != null ? this.galleryTask : this.cameraTask;
        if (task != null) {
            task.submit(data);
        }
    }
}
