package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * The "Crop video?" question after a trim. Yes returns the trimmed video with RESULT_OK (the
 * caller then crops it to its ratio); No returns it with RESULT_CANCELED (used as it is); the
 * neutral "cancel" (mode 0 only) closes the question and stays on the trim screen.
 */
public final class CropDialogListener implements OnDialogClickListener {
    public final Activity activity;
    public final String trimmedPath;
    public final int mode;

    public CropDialogListener(Activity activity, String trimmedPath, int mode) {
        this.activity = activity;
        this.trimmedPath = trimmedPath;
        this.mode = mode;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_NEUTRAL || !AppUtils.isContextAlive(activity)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("selected_trim_video", trimmedPath);
        intent.putExtra("selected_video", activity.getIntent() != null ? activity.getIntent().getStringExtra("selected_video") : null);
        activity.setResult(which == DialogInterface.BUTTON_POSITIVE ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
