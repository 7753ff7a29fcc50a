package unnamed;

import com.google.android.exoplayer2.Player;

/**
 * Watches the player of a video sticker that VideoToImageFragment placed (scaled from its size): the
 * first time it is ready the preview (duration and countdown) is brought up to date.
 */
public final class ScaledPlayerListener implements Player.Listener {
    public final VideoToImageFragment fragment;
    public boolean handled;

    public ScaledPlayerListener(VideoToImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY && !handled && fragment.isAdded()) {
            handled = true;
            fragment.refreshPreview();
        }
    }
}
