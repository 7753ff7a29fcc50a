package unnamed;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ui.activity.ShareImgActivity;

/**
 * Load listener of the share screen's preview (kind 0 image, 1 GIF, 2 video frame). When the
 * load ends either way, the share screen's progress bar and loading text are hidden; the target
 * then shows the image or the error itself.
 */
public final class ShareImageLoadListener implements RequestListener<Object> {
    public final TaskRunnable task;
    public final int kind;

    public ShareImageLoadListener(TaskRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    private void hideLoading() {
        ShareImgActivity activity = (ShareImgActivity) this.task.firstArg;
        activity.progressBar.setVisibility(View.GONE);
        activity.txtLoading.setVisibility(View.GONE);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        hideLoading();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        hideLoading();
        return false;
    }
}
