package unnamed;

import com.ui.filtervideo.activity.TrimVideoActivity;
import com.videoflyermaker.R;

/**
 * Shows a video job's status on the trim screen (run on the main thread): 0 done (the transcoder
 * reports it through onStarted once its file is written), 1 the video's track could not be added,
 * 2 to 4 the job failed.
 */
public final class TaskStatusRunnable implements Runnable {
    public final TrimVideoTaskCallback callback;
    public final int status;

    public TaskStatusRunnable(TrimVideoTaskCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        showStatus(callback.activity, status);
    }

    static void showStatus(TrimVideoActivity activity, int status) {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        switch (status) {
            case 0:
                activity.dismissProgressDialog();
                break;
            case 1:
                activity.dismissProgressDialog();
                TrimVideoActivity.showMessage(activity, activity.getString(R.string.err_filter_video_add_track));
                break;
            default:
                activity.dismissProgressDialog();
                TrimVideoActivity.showMessage(activity, activity.getString(R.string.err_process_video));
                break;
        }
    }
}
