package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener of an image preload (kind says which screen asked); it lets Glide deliver the result
 * to the target as usual and only logs a failure.
 */
public final class ImageRequestListener implements RequestListener<Object> {
    public final int kind;

    public ImageRequestListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        if (e != null) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource,
                                         boolean isFirstResource) {
        return false;
    }
}
