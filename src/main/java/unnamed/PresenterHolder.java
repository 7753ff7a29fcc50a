package unnamed;

import android.content.DialogInterface;

import com.ui.activity.ShareImgActivity;

import java.io.File;

/**
 * Holds a target for a presenter callback; kind selects what a dialog button does. Kind 8 is the
 * delete confirmation of ShareImgActivity: the positive button deletes the shown file and closes
 * the screen. The holder also carries the pick listener of a picker list (ClickDispatcher2 case
 * 18) and, as PickerPhotoAdapter's host, the PhotoPickerActivity in target.
 */
public final class PresenterHolder implements ClickListener2 {
    public final int kind;
    public Object target;
    public BackgroundPickFragment listener;

    public PresenterHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // -1 is DialogInterface.BUTTON_POSITIVE; any other button only closes the dialog.
        if (kind == 8 && which == -1) {
            ShareImgActivity activity = (ShareImgActivity) target;
            String path = activity.str_img;
            if (path != null) {
                File file = new File(path.replace("file://", "").trim());
                if (file.exists()) {
                    file.delete();
                }
            }
            activity.finish();
        }
    }
}
