package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The close button of a full-screen screen: a click finishes the activity (mode 0, the only one
 * used).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public ActivityClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (AppUtils.isContextAlive(activity)) {
            activity.finish();
        }
    }
}
