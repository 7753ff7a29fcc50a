/*
 * Click handler for the flyer editor's audio toggle. Action 0 hides the tool overlay, mutes the
 * player and its sticker video, shows the preview image and hides redo. Any other action unmutes,
 * pauses the player, clears audio, hides the preview image and shows redo.
 */
package unnamed;

import android.view.View;

import com.ui.feature_layout.view.ExoPlayerTextureView;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * 0 selects the mute branch; every other value takes the unmute branch.
     */
    public final int action;
    public final FlyerEditorFragment host;
    public final ExoPlayerTextureView playerView;

    public PlayerControlClickListener(FlyerEditorFragment host, int idx, ExoPlayerTextureView playerView, int action) {
        this.action = action;
        this.host = host;
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FlyerEditorFragment host = this.host;
                ExoPlayerTextureView playerView = this.playerView;
                host.hideToolOverlay();
                // With no player, only the overlay and the two button visibilities change.
                if (playerView != null) {
                    playerView.muteAudio();
                    FlyerEditorFragment.muteStickerVideo(host, playerView, true);
                }

                host.previewImage.setVisibility(View.VISIBLE);
                host.redoButton.setVisibility(View.GONE);
                return;
            }

            default: {
                FlyerEditorFragment host = this.host;
                ExoPlayerTextureView playerView = this.playerView;
                host.hideToolOverlay();
                if (playerView != null) {
                    playerView.unmuteAudio();
                    FlyerEditorFragment.muteStickerVideo(host, playerView, false);
                }

                // The pause and audio clear run even when playerView is null.
                host.pausePlayer();
                host.clearAudio();
                host.previewImage.setVisibility(View.GONE);
                host.redoButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
