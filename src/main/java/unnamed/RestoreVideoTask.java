package unnamed;

import android.view.View;

import com.ui.view.sticker.StickerView;

/**
 * Restores a video sticker of a saved design once the sticker view has been laid out (posted
 * when it had not been yet): the first restore (tag id before the sticker info), or the one of a
 * second tap (sticker info before the tag id).
 */
public final class RestoreVideoTask implements Runnable {
    public final StickerView stickerView;
    public final View container;
    public final FrameImageSticker stickerInfo;
    public final int tagId;
    public final float width;
    public final float height;
    public final boolean muted;
    public final boolean secondTap;

    public RestoreVideoTask(StickerView stickerView, View container, int tagId, FrameImageSticker stickerInfo, float width, float height, boolean muted) {
        this.stickerView = stickerView;
        this.container = container;
        this.stickerInfo = stickerInfo;
        this.tagId = tagId;
        this.width = width;
        this.height = height;
        this.muted = muted;
        this.secondTap = false;
    }

    public RestoreVideoTask(StickerView stickerView, View container, FrameImageSticker stickerInfo, int tagId, float width, float height, boolean muted) {
        this.stickerView = stickerView;
        this.container = container;
        this.stickerInfo = stickerInfo;
        this.tagId = tagId;
        this.width = width;
        this.height = height;
        this.muted = muted;
        this.secondTap = true;
    }

    @Override
    public void run() {
        if (secondTap) {
            stickerView.restoreExoPlayer_onDraft_secondtap(container, stickerInfo, width, height, muted);
        } else {
            stickerView.restoreExoplayerFirst(container, stickerInfo, width, height, muted);
        }
    }
}
