package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target of an image that is only loaded ahead into Glide's caches, so that the list shows it at
 * once later (kind 12: featured layouts, 13: collections); the bitmap itself is not kept.
 */
public final class ImageLoadTarget extends CustomTarget<Bitmap> {
    public final int kind;

    public ImageLoadTarget(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
