package unnamed;

import android.app.Activity;

/**
 * Look of the photo picker's toolbar: its colour and back icon, for the activity that opens the
 * picker.
 */
public final class ToolbarOptions {
    public final int kind;
    public Activity activity;
    public int color;
    public int iconRes;

    public ToolbarOptions(int kind) {
        this.kind = kind;
    }
}
