package unnamed;

import java.util.List;

/**
 * A logo sticker (StickerJson) of a card being rebuilt was downloaded (kind 0 from its own URL, 1 from the
 * catalog server): it is placed as a logo, otherwise as ImageStickerLoadCallback places an image sticker.
 */
public final class StickerLoadCallback extends ImageStickerLoadCallback {
    public StickerLoadCallback(Object host, float width, float height, List stickerList, Object json, float xPos, float yPos, double angle, int kind) {
        super(host, width, height, stickerList, json, xPos, yPos, angle, kind, true);
    }
}
