package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sticker that shows a drawable (an image, a shape, an icon), drawn through its matrix with
 * its opacity (a percentage).
 */
public class ImageSticker extends Sticker {
    public Drawable drawable;
    public final Rect realBounds;
    /** Opacity in percent, 0..100. */
    public float opacity = 100;
    /** Whether the original (uncropped) image of a cropped sticker is kept with it. */
    public boolean keepOriginal;

    public ImageSticker(Drawable drawable) {
        this.drawable = drawable;
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    /** The drawable shown at width x height pixels. */
    public ImageSticker(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        this.realBounds = new Rect(0, 0, Math.round(width), Math.round(height));
    }

    /** Where the sticker's image comes from (a URL or a file), kept with the sticker. */
    public void setStickerPath(String path) {
        this.stickerImage = path;
    }

    /** Opacity in percent; null keeps it fully opaque. */
    public void setOpacity(Integer percent) {
        this.opacity = percent == null ? 100 : percent;
        if (drawable != null) {
            drawable.setAlpha((int) (this.opacity * 2.55));
        }
    }

    public void setColorChangeable(boolean colorChangeable) {
        this.colorChangeable = colorChangeable;
    }

    public void setStickerVisible(Boolean visible) {
        this.visible = visible == null || visible;
    }

    /** Tints the image with the colour (multiplied, so white parts take it exactly). */
    public void setColor(int color) {
        this.color = color;
        if (drawable != null && color != NO_COLOR) {
            drawable.setColorFilter(new android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY));
        } else if (drawable != null) {
            drawable.clearColorFilter();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        if (realBounds != null) {
            return realBounds.width();
        }
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        if (realBounds != null) {
            return realBounds.height();
        }
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void release() {
        drawable = null;
    }
}
