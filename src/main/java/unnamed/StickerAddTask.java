package unnamed;

import com.ui.view.sticker.StickerView;

/**
 * Adds an image sticker once the sticker view has been laid out (posted when it had not been
 * yet).
 */
public final class StickerAddTask implements Runnable {
    public final StickerView stickerView;
    public final ImageSticker sticker;
    public final int tagId;

    public StickerAddTask(StickerView stickerView, ImageSticker sticker, int tagId) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.tagId = tagId;
    }

    @Override
    public void run() {
        stickerView.addSticker(sticker, tagId, 1);
    }
}
