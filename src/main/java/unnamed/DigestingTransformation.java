/*
 * Adapts a bitmap transformation to GIF drawables. It applies the delegate to the GIF's first
 * frame, then registers the delegate on the drawable as its frame transformation, together with
 * the transformed first frame. Digesting the cache key, equality and hashing all defer to the
 * delegate, so two wrappers around equal delegates compare equal.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class DigestingTransformation implements com.bumptech.glide.load.Transformation {
    public final com.bumptech.glide.load.Transformation delegate;

    public DigestingTransformation(com.bumptech.glide.load.Transformation transformation) {
        ContextOperatorsKt.checkNotNull(transformation, "Argument must not be null");
        this.delegate = transformation;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final com.bumptech.glide.load.engine.Resource transform(android.content.Context context, com.bumptech.glide.load.engine.Resource resource, int width, int height) {
        // The resource must hold a GifDrawable; anything else fails this cast.
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = (com.bumptech.glide.load.resource.gif.GifDrawable) resource.get();
        // Wrap the first frame so the delegate can transform it as a bitmap
        com.bumptech.glide.load.engine.Resource frameResource = com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(drawable.getFirstFrame(), com.bumptech.glide.Glide.get(context).getBitmapPool());
        com.bumptech.glide.load.engine.Resource transformed = this.delegate.transform(context, frameResource, width, height);
        // The temporary frame is recycled only when the delegate returned a different resource.
        // Recycling the returned one would release the bitmap handed to setFrameTransformation.
        if (!frameResource.equals(transformed)) {
            frameResource.recycle();
        }
        drawable.setFrameTransformation(this.delegate, (Bitmap) transformed.get());
        // The original resource is returned, because the drawable was changed in place.
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DigestingTransformation) {
            return this.delegate.equals(((DigestingTransformation) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
