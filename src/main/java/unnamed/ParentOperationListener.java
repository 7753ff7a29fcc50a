package unnamed;

import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.ui.view.sticker.StickerView;

/**
 * Taps on the frame around a video sticker, passed to the sticker view's listener: a tap
 * focuses the video (with its id), a double tap toggles it between filling the frame and fitting
 * in it. kind tells which restore path set it up (0, 1, 2); all act the same.
 */
public final class ParentOperationListener implements ParentVideoFrameLayoutListener {
    public final StickerView stickerView;
    public final ExoPlayerTextureView playerView;
    public final int kind;

    public ParentOperationListener(StickerView stickerView, ExoPlayerTextureView playerView, int kind) {
        this.stickerView = stickerView;
        this.playerView = playerView;
        this.kind = kind;
    }

    @Override
    public void onParentTap(ExoPlayerTextureView videoView) {
        PlayerListener listener = stickerView.stickerListener;
        if (listener != null && videoView != null) {
            listener.onVideoFocused(videoView.getVideoId(), videoView);
        }
    }

    @Override
    public void onParentDoubleTap(ExoPlayerTextureView videoView) {
        PlayerListener listener = stickerView.stickerListener;
        if (listener != null && videoView != null) {
            listener.onPlaybackChanged(videoView.getScaleType() != 3, videoView);
        }
    }
}
