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

    // The sticker view's other sticker operations; a listener ignores what it does not take.
    default void onStickerAdded(Sticker sticker) {
    }

    default void onStickerUpdated(Sticker sticker) {
    }

    default void onStickerClicked(Sticker sticker) {
    }

    default void onStickerDoubleTapped(Sticker sticker) {
    }

    default void onStickerDragFinished(Sticker sticker) {
    }

    default void onStickerZoomFinished(Sticker sticker) {
    }

    /** The remove icon took the sticker off the card. */
    default void onStickerRemoved(Sticker sticker) {
    }

    /** The flip icon mirrored the sticker. */
    default void onStickerMirrored(Sticker sticker) {
    }

    /** The empty slot of video videoId was tapped: a video is to be picked for it. */
    default void requestStoragePermission(int videoId) {
    }

    // Life of a video sticker's player.
    default void onItemLoaded(Sticker sticker) {
    }

    default void onItemStarted(Sticker sticker) {
    }

    default void onItemPaused(Sticker sticker) {
    }

    default void onItemResumed(Sticker sticker) {
    }

    default void onItemFinished(Sticker sticker) {
    }

    default void onItemReleased(Sticker sticker) {
    }

    default void onItemUpdated(Sticker sticker) {
    }

    default void onItemRemoved(Sticker sticker) {
    }

    default void onTextStickerAdded(Sticker sticker) {
    }

    default void onStickerCopied(Sticker sticker) {
    }

    default void onStickerRotated(Sticker sticker) {
    }

    default void onStickerTouchEnded(Sticker sticker) {
    }
}
