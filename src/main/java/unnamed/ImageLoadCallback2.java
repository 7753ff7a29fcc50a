package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the spinner of a house-ad image once the image has loaded or failed; the two views are
 * the image and its spinner, in either order.
 */
public final class ImageLoadCallback2 implements RequestListener<Drawable> {
    public final View first;
    public final View second;

    public ImageLoadCallback2(View first, View second) {
        this.first = first;
        this.second = second;
    }

    private void hideSpinner() {
        if (first instanceof ProgressBar) {
            first.setVisibility(View.GONE);
        }
        if (second instanceof ProgressBar) {
            second.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideSpinner();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideSpinner();
        return false;
    }
}
