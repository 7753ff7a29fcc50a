package unnamed;

import com.ui.feature_layout.view.ExoPlayerTextureView;

/**
 * A video sticker's gestures as the sticker view passes them to the editor: a double tap toggling
 * fill (true) or fit, the end of a move, the end of a resize, and a tap with the video's id.
 */
public interface PlayerListener {
    void onPlaybackChanged(boolean isPlaying, ExoPlayerTextureView view);

    void onVideoReleased(ExoPlayerTextureView view);

    void onVideoSelected(ExoPlayerTextureView view);

    void onVideoFocused(int videoId, ExoPlayerTextureView view);
}
