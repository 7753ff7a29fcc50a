/*
 * Carries everything needed to place one downloaded sticker bitmap (size, position, angle, target
 * list, source JSON) from the start of the Glide request until its listener fires. On success it
 * moves to the main thread and hands the bitmap and these values to StickerPlacer.place; on
 * failure it does nothing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * A image sticker (ImageStickerJson) of a card being rebuilt was downloaded (kind 0 from its own URL, 1 from the
 * catalog server): it is placed on the card on the main thread, like a local one. A failed
 * download leaves the sticker out.
 */
public class ImageStickerLoadCallback implements RequestListener<Bitmap> {
    public final Object host;
    public final float width;
    public final float height;
    public final List stickerList;
    public final Object json;
    public final float xPos;
    public final float yPos;
    public final double angle;
    public final int kind;
    public final boolean logo;

    public ImageStickerLoadCallback(Object host, float width, float height, List stickerList, Object json, float xPos, float yPos, double angle, int kind) {
        // This public constructor always sets logo to false; only the protected one can set it.
        this(host, width, height, stickerList, json, xPos, yPos, angle, kind, false);
    }

    protected ImageStickerLoadCallback(Object host, float width, float height, List stickerList, Object json, float xPos, float yPos, double angle, int kind, boolean logo) {
        this.logo = logo;
        this.host = host;
        this.width = width;
        this.height = height;
        this.stickerList = stickerList;
        this.json = json;
        this.xPos = xPos;
        this.yPos = yPos;
        this.angle = angle;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its own failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Activity activity = StickerPlacer.activity(host);
        // Without an activity to run on or a bitmap to place, the sticker is skipped.
        if (activity == null || resource == null) {
            return false;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StickerPlacer.place(host, resource, width, height, stickerList, json, xPos, yPos, angle, logo);
            }
        });
        // Returning false also lets Glide deliver the bitmap to the target as usual; placement
        // runs separately in the posted runnable.
        return false;
    }
}
