package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ui.activity.EditActivity;

/**
 * Image load listener of the editor's loads. Kind 0 counts a template image that loaded (its
 * failures are counted by the error target); kind 1 ends the sample preview, hiding the spinner
 * and, on a failure, showing the "preview failed" views. Other kinds (photo picker 15,
 * collection thumbnails 9) leave everything to the target. Returning false lets the target show
 * the image or the error drawable itself.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {

    public final Object owner;
    public final int kind;

    public ImageLoadListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ImageLoadListener(int kind) {
        this(null, kind);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (this.kind == 1) {
            EditActivity activity = (EditActivity) this.owner;
            if (activity.noPreviewLayout != null && activity.previewFailedIcon != null
                    && activity.previewFailedText != null && activity.progressBar != null) {
                activity.noPreviewLayout.setVisibility(View.VISIBLE);
                activity.previewFailedIcon.setVisibility(View.VISIBLE);
                activity.previewFailedText.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
            }
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                EditActivity.onImageLoaded((EditActivity) this.owner, true);
                break;
            case 1: {
                EditActivity activity = (EditActivity) this.owner;
                if (activity.progressBar != null) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
        return false;
    }
}
