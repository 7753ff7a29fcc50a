package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ui.activity.EditActivity;

/**
 * The target of a bitmap or image load whose result a listener already handles: it only hears of
 * a failure. Kind 0 (the editor's template images) counts the failure as a finished image; other
 * kinds (the gallery picker's stickers, 17 to 21) drop the failed image.
 */
public final class ImageErrorListener extends CustomTarget<Object> {
    public final Object owner;
    public final int kind;

    public ImageErrorListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ImageErrorListener(int kind) {
        this(null, kind);
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (kind == 0 && owner instanceof EditActivity) {
            EditActivity.onImageLoaded((EditActivity) owner, false);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
