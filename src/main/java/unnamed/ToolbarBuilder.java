package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * Opens the photo picker for a template: the user picks between start and end photos (mode
 * style) to go in place of the template's image stickers; the picker hands the template back
 * (request 223, "bg_image_res"), and the host opens the editor on it.
 */
public final class ToolbarBuilder {
    /** The toolbar look the picker is opened with. */
    public static ToolbarOptions options;
    /** The activity that opens the picker. */
    public static Activity host;

    public int style;
    public int layout;
    public int menuId;
    public int start;
    public int end;
    public FlyerTemplate template;

    public static void applyOptions(ToolbarOptions toolbarOptions) {
        options = toolbarOptions;
    }

    public void build() {
        Activity activity = host;
        if (!ActivityUtils.isContextAlive(activity)) {
            return;
        }
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra("PARAM_MODE", style);
        intent.putExtra("PARAM_MIN_COUNT", start);
        intent.putExtra("PARAM_MAX_COUNT", end);
        intent.putExtra("selected_json_obj", template);
        intent.putExtra("re_edit_id", menuId);
        activity.startActivityForResult(intent, 223);
    }
}
