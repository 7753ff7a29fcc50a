package unnamed;

import com.ui.activity.EditActivity;

/**
 * Told when the media scan of a design's local files has finished (kind 10): the editor screen
 * goes on with the fonts, on the main thread.
 */
public final class OwnerHolder implements Runnable {
    public final EditActivity activity;
    public final int kind;

    public OwnerHolder(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (ActivityUtils.isContextAlive(activity)) {
            activity.runOnUiThread(activity::prepareFonts);
        }
    }
}
