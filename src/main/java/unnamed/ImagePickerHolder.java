package unnamed;

import android.widget.Toast;

import com.ui.activity.EditActivity;

import java.util.List;

/**
 * Result of choosing a video on the editor screen (kind 12): the template opens in the editor
 * with the first picked video; an error is told to the user.
 */
public final class ImagePickerHolder implements VideoPickerCallback {
    public final EditActivity activity;
    public final int kind;

    public ImagePickerHolder(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onVideosPicked(List list) {
        if (!ActivityUtils.isContextAlive(activity) || list == null || list.isEmpty()) {
            return;
        }
        PickedVideo video = (PickedVideo) list.get(0);
        if (video != null && video.path != null) {
            activity.openEditor(activity.designData, video.path);
        }
    }

    @Override
    public void onPickError(String message) {
        if (ActivityUtils.isContextAlive(activity)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
