package unnamed;

import com.ui.feature_layout.view.ExoPlayerTextureView;

/**
 * Hears taps on the frame around a video sticker; each gets the frame's video view.
 */
public interface ParentVideoFrameLayoutListener {
    void onParentTap(ExoPlayerTextureView videoView);

    void onParentDoubleTap(ExoPlayerTextureView videoView);
}
