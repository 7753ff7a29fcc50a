package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image load listener of the ratio and category cards and of the editor background. kind 5 and 6
 * hide the progress bar of a DownloadViewHolder or CategoryViewHolder when the image load ends;
 * the other kinds (0 ratio card, 1 and 2 editor background) leave the result to the target.
 * Returning false lets the target show the image or the error itself.
 */
public final class RatioBindCallback implements RequestListener<Drawable> {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public RatioBindCallback(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    private void hideProgress() {
        switch (this.kind) {
            case 5:
                ((DownloadViewHolder) this.extra).progressBar.setVisibility(View.GONE);
                break;
            case 6:
                ((CategoryViewHolder) this.extra).progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideProgress();
        return false;
    }
}
