package unnamed;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * Runs later on the gallery picker. Kind 2 ends the preview's flash (posted after twice its
 * duration): the sticker layer's animation is cleared so it stays shown.
 */
public final class ActivityRunnable implements Runnable {
    public final PhotoPickerActivity activity;
    public final int kind;

    public ActivityRunnable(PhotoPickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2 && AppUtils.isActivityAlive(activity) && activity.stickerContainer != null) {
            activity.stickerContainer.clearAnimation();
            activity.stickerContainer.setAlpha(1.0f);
        }
    }
}
