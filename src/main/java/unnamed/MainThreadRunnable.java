/*
 * Shows the image at the payload path in the share screen's template view. run starts the load
 * with this object as the request listener, and the two listener callbacks hide the progress bar
 * and loading text once Glide finishes or fails.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ui.activity.ShareImgActivity;

/**
 * Posted on the main thread once the share screen is laid out (kind 8): shows the saved image in
 * the screen's preview and hides the loading text when it has loaded or failed.
 */
public final class MainThreadRunnable implements Runnable, RequestListener<Object> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MainThreadRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // target and payload are cast whatever kind holds, so they must be a ShareImgActivity and
        // a String or null.
        ShareImgActivity activity = (ShareImgActivity) target;
        String path = (String) payload;
        if (!AppUtils.isContextAlive(activity) || activity.templateView == null) {
            return;
        }
        // With no path there is nothing to load, so the loading views are hidden at once instead
        // of waiting for a callback.
        if (path == null || path.isEmpty()) {
            hideLoading(activity);
            return;
        }
        // The loader is made once per activity, from the application context, and reused on later
        // runs.
        if (activity.imageLoader == null) {
            activity.imageLoader = new ImageLoader(activity.getApplicationContext());
        }
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        activity.imageLoader.loadImage(activity.templateView, path, this);
    }

    private static void hideLoading(ShareImgActivity activity) {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (activity.txtLoading != null) {
            activity.txtLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Object> t, boolean isFirstResource) {
        hideLoading((ShareImgActivity) target);
        // Returning false lets Glide go on to update the target itself as usual.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> t, DataSource dataSource,
                                         boolean isFirstResource) {
        hideLoading((ShareImgActivity) target);
        return false;
    }
}
