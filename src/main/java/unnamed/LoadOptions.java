package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target of a sticker image loaded for the editor preview (kind 1, 2: image stickers; 3, 4:
 * stickers; odd kinds from a full URL, even ones from a catalog path). The request's listener
 * places the sticker; the target only holds the request so it can finish.
 */
public final class LoadOptions extends CustomTarget<Bitmap> {
    public final int kind;

    public LoadOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
