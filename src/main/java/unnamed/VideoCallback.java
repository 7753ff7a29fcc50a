package unnamed;

/**
 * Hears what the user does to a video sticker (ExoPlayerTextureView): a single tap focuses it, a
 * double tap switches its fit (true: fit inside), the end of a pinch releases it and the end of a
 * drag selects it.
 */
public interface VideoCallback {
    void onPlaybackChanged(boolean playing);

    void onVideoRelease();

    void onVideoSelect();

    void onVideoFocus();

    default void onTap() {
        onVideoFocus();
    }

    default void onDoubleTap(boolean fitInside) {
        onPlaybackChanged(fitInside);
    }

    default void onScaleEnd() {
        onVideoRelease();
    }

    default void onMoveEnd() {
        onVideoSelect();
    }
}
