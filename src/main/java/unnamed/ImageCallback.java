package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ui.activity.PreviewActivity;
import com.ui.feature_layout.video_sample.VideoStickerPreviewActivity;

/**
 * Image load listener of the catalog rows and preview screens: when a load ends, either way, the
 * row's loading view is hidden (kind 1 and 25 background rows, 6 collection rows, 7 catalog rows,
 * 12 saved designs, 17 shape rows). A failed preview (22, 26) shows the screen's error view. Other
 * kinds leave everything to the target. Returning false lets the target show the image or the
 * error drawable itself.
 */
public final class ImageCallback implements RequestListener<Drawable> {

    public final Object owner;
    public final int kind;

    public ImageCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private void onLoadEnded(Object model, boolean failed) {
        switch (this.kind) {
            case 1:
            case 25:
                ((BackgroundViewHolder) this.owner).progressView.setVisibility(View.GONE);
                break;
            case 6:
                ((CollectionViewHolder) this.owner).progressView.setVisibility(View.GONE);
                break;
            case 7:
                ((CatalogItemHolder) this.owner).progressView.setVisibility(View.GONE);
                break;
            case 12: {
                MyDesignViewHolder holder = (MyDesignViewHolder) this.owner;
                holder.progressView.setVisibility(View.GONE);
                // The shown image's path is kept so the row's options can use it.
                holder.imagePath = failed || model == null ? "" : model.toString();
                break;
            }
            case 17: {
                ShapeImageViewHolder holder = (ShapeImageViewHolder) this.owner;
                if (!AppConfigHolder.getInstance().showAltFallback && holder.fallbackView != null) {
                    holder.fallbackView.setVisibility(View.GONE);
                }
                break;
            }
            case 22:
                if (failed) {
                    PreviewActivity activity = (PreviewActivity) this.owner;
                    if (activity.errorView != null) {
                        activity.errorView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 26:
                if (failed) {
                    VideoStickerPreviewActivity activity = (VideoStickerPreviewActivity) this.owner;
                    if (activity.errorView != null) {
                        activity.errorView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onLoadEnded(model, true);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onLoadEnded(model, false);
        return false;
    }
}
