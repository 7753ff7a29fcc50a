package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Applies the wrapped transformation to a FrameDrawable's first frame and installs the result on
 * its frame loader.
 */
public final class DigestingTransformation implements ResourceTransformation {
    public final ResourceTransformation delegate;

    public DigestingTransformation(ResourceTransformation transformation) {
        ContextOperatorsKt.checkNotNull(transformation, "Argument must not be null");
        this.delegate = transformation;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.delegate.updateDigest(messageDigest);
    }

    @Override
    public final ResourceRef transform(TransformContext context, ResourceRef resource, int width, int height) {
        FrameDrawable drawable = (FrameDrawable) resource.get();
        // Wrap the first frame so the delegate can transform it as a bitmap
        PooledBitmapRef frameResource = new PooledBitmapRef(com.bumptech.glide.Glide.get(context).getBitmapPool(), ((FrameLoader) drawable.state.frameLoader).firstFrame);
        ResourceRef transformed = this.delegate.transform(context, frameResource, width, height);
        // The temporary wrapper is recycled only when the delegate returned a different resource.
        // Otherwise the bitmap being installed would be freed.
        if (!frameResource.equals(transformed)) {
            frameResource.recycle();
        }
        ((FrameLoader) drawable.state.frameLoader).setFrameTransformation(this.delegate, (Bitmap) transformed.get());
        // The original resource is returned, because the change is carried by the frame loader.
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality, hashing and the digest all defer to the delegate, so wrappers of equal
        // delegates are interchangeable.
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
