package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A decoded animated image (GIF or WebP) held for the image loader. Its size is counted as two
 * full ARGB frames; recycling stops and clears the animation.
 */
public final class AnimatedImageResource implements Resource<Drawable> {
    public final AnimatedImageDrawable drawable;
    public final int kind;

    public AnimatedImageResource(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public Drawable get() {
        return drawable;
    }

    @Override
    public int getSize() {
        // 4 bytes per ARGB_8888 pixel.
        int frame = drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4;
        return frame * 2;
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }
}
