/*
 * Holds every argument of one sticker placement so the call can run later as a Runnable. run
 * chooses one of three StickerView methods by kind and passes the sticker, its tag id, position,
 * size and angle.
 */
package unnamed;

import com.ui.view.sticker.StickerView;

/**
 * Places a sticker at its saved position once the sticker view has been laid out (posted when it
 * had not been yet). Kind 1 places an image sticker as addSticker does, kind 2 as
 * addStickerAtCenter does, kind 0 (any sticker) as placeStickerSimple does.
 */
public final class PlaceStickerTask implements Runnable {
    public final StickerView stickerView;
    public final Sticker sticker;
    public final int tagId;
    public final float xpos;
    public final float ypos;
    public final float width;
    public final float height;
    public final float opacity;
    public final double angle;
    public final boolean visible;
    public final int kind;

    /**
     * For image stickers; kind picks the route in run, and any value other than 1 or 2 falls
     * through to the simple placement.
     */
    public PlaceStickerTask(StickerView stickerView, ImageSticker sticker, int tagId, float xpos, float ypos, float width, float height, float opacity, double angle, boolean visible, int kind) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.tagId = tagId;
        this.xpos = xpos;
        this.ypos = ypos;
        this.width = width;
        this.height = height;
        this.opacity = opacity;
        this.angle = angle;
        this.visible = visible;
        this.kind = kind;
    }

    /**
     * For any sticker. Opacity is fixed at 100, visible at true and kind at 0, so run always takes
     * the placeStickerSimple route.
     */
    public PlaceStickerTask(StickerView stickerView, Sticker sticker, int tagId, float xpos, float ypos, float width, float height, double angle) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.tagId = tagId;
        this.xpos = xpos;
        this.ypos = ypos;
        this.width = width;
        this.height = height;
        this.opacity = 100;
        this.angle = angle;
        this.visible = true;
        this.kind = 0;
    }

    @Override
    public void run() {
        // default covers kind 0 and any unknown kind; for example kind 3 also ends in
        // placeStickerSimple.
        switch (kind) {
            case 1:
                stickerView.placeSticker(sticker, tagId, xpos, ypos, width, height, angle);
                break;
            case 2:
                stickerView.sticker_In_View(sticker, tagId, xpos, ypos, width, height, angle);
                break;
            default:
                stickerView.placeStickerSimple(sticker, tagId, xpos, ypos, width, height, angle);
                break;
        }
    }
}
