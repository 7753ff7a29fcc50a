package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A sticker that shows a drawable, optionally sized to width x height pixels.
 */
public class DrawableSticker extends BaseSticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public DrawableSticker(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, Math.round(width), Math.round(height));
        }
    }
}
