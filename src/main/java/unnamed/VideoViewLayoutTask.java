package unnamed;

import android.view.View;

import com.ui.view.sticker.StickerView;

/**
 * Lays out an empty video sticker once the sticker view has been laid out (posted when it had
 * not been yet).
 */
public final class VideoViewLayoutTask implements Runnable {
    public final StickerView stickerView;
    public final View container;
    public final FrameImageSticker stickerInfo;
    public final int tagId;
    public final float width;
    public final float height;

    public VideoViewLayoutTask(StickerView stickerView, View container, FrameImageSticker stickerInfo, int tagId, float width, float height) {
        this.stickerView = stickerView;
        this.container = container;
        this.stickerInfo = stickerInfo;
        this.tagId = tagId;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        stickerView.restorevideoLayout(container, stickerInfo, width, height);
    }
}
