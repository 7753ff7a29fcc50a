/*
 * Forwards video events from one ExoPlayerTextureView to the StickerView's stickerListener and
 * passes the player view so the listener can tell which video fired. Each callback reads
 * stickerListener at call time and does nothing when it is null. The type field chooses a switch
 * branch. Types 0 and 1 and any other value behave the same, except in onPlaybackChanged, where a
 * type outside 0 and 1 always reports playing as true, whatever value was passed.
 */
package unnamed;

import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.ui.view.sticker.StickerView;

public final class StickerVideoCallback implements VideoCallback {

    public final StickerView stickerView;
    public final ExoPlayerTextureView playerView;
    /**
     * Fixed at construction and read by every callback to pick its switch branch.
     */
    public final int type;

    @Override
    public final void onPlaybackChanged(boolean playing) {

        switch (type) {
            case 0: {
                // The listener is read on each event rather than cached, so a listener set on the
                // sticker view after this callback was built still receives events, and clearing
                // it stops them.
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    player.onPlaybackChanged(playing, this.playerView);
                }
                break;
            }

            case 1: {
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    player.onPlaybackChanged(playing, this.playerView);
                }
                break;
            }
            // For types other than 0 and 1, playback is reported as started regardless of the
            // playing argument.
            default: {
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    player.onPlaybackChanged(true, this.playerView);
                }
                break;
            }
        }
    }

    @Override
    public final void onVideoRelease() {
        // All three branches make the same call, so the type has no effect on release events.
        switch (type) {
            case 0: {
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    player.onVideoReleased(this.playerView);
                }
                break;
            }

            case 1: {
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    player.onVideoReleased(this.playerView);
                }
                break;
            }
            default: {
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    player.onVideoReleased(this.playerView);
                }
                break;
            }
        }
    }

    @Override
    public final void onVideoSelect() {
        switch (type) {
            case 0: {
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    player.onVideoSelected(this.playerView);
                }
                break;
            }

            case 1: {
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    player.onVideoSelected(this.playerView);
                }
                break;
            }
            default: {
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    player.onVideoSelected(this.playerView);
                }
                break;
            }
        }
    }

    @Override
    public final void onVideoFocus() {
        switch (type) {
            case 0: {
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    // Focus events send the player's video id together with the view; the id is
                    // read fresh from playerView on each call.
                    player.onVideoFocused(this.playerView.getVideoId(), this.playerView);
                }
                break;
            }

            case 1: {
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    player.onVideoFocused(this.playerView.getVideoId(), this.playerView);
                }
                break;
            }
            default: {
                PlayerListener player = stickerView.stickerListener;
                if (player != null) {
                    player.onVideoFocused(this.playerView.getVideoId(), this.playerView);
                }
                break;
            }
        }
    }

    /**
     * Holds direct references to the sticker view and the player view, so both remain reachable
     * for as long as this callback is kept.
     */
    public StickerVideoCallback(StickerView stickerView, ExoPlayerTextureView playerView, int type) {

        this.stickerView = stickerView;
        this.playerView = playerView;
        this.type = type;
    }
}
