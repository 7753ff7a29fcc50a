/*
 * Glide listener that places a loaded template image on PhotoPickerActivity's preview. While the
 * activity is alive, the bitmap is scaled to the sticker's size and wrapped as an ImageSticker. It
 * is then added to the logo layer for kind 3 and above, or to the sticker layer otherwise, at the
 * template position, size and angle, with the activity's screenScale.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.ui.view.sticker.StickerView;

/**
 * A template sticker image of the gallery picker's preview arrived: it is scaled to the sticker's
 * size and placed at its template position and angle. Kinds 0 to 2 are image stickers (their
 * layer), 3 and 4 logos (the logo layer). A failed image adds nothing.
 */
public final class StickerBitmapListener implements RequestListener<Bitmap> {
    public final PhotoPickerActivity activity;
    public final float stickerWidth;
    public final float stickerHeight;
    public final float xPos;
    public final float yPos;
    public final float templateWidth;
    public final float templateHeight;
    public final double angle;
    public final int kind;

    public StickerBitmapListener(PhotoPickerActivity activity, float stickerWidth, float stickerHeight, float xPos, float yPos,
            float templateWidth, float templateHeight, double angle, int kind) {
        this.activity = activity;
        this.stickerWidth = stickerWidth;
        this.stickerHeight = stickerHeight;
        this.xPos = xPos;
        this.yPos = yPos;
        this.templateWidth = templateWidth;
        this.templateHeight = templateHeight;
        this.angle = angle;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // A result that arrives after the activity is gone is dropped.
        if (!AppUtils.isActivityAlive(activity)) {
            return false;
        }
        Bitmap bitmap = BitmapUtils.scaleBitmap(resource, stickerWidth, stickerHeight);
        // A failed scale adds nothing.
        if (bitmap != null) {
            // Any kind of 3 or more goes to the logo layer and any kind below 3 to the sticker
            // layer, so kind 2 lands on stickerContainer. A missing layer adds nothing.
            StickerView layer = kind >= 3 ? activity.logoContainer : activity.stickerContainer;
            if (layer != null) {
                ImageSticker sticker = new ImageSticker(new BitmapDrawable(activity.getResources(), bitmap));
                layer.addSticker(sticker, 0, xPos, yPos, templateWidth, templateHeight, activity.screenScale, angle, false);
            }
        }
        // Returning false lets Glide still deliver the bitmap to its target.
        return false;
    }
}
