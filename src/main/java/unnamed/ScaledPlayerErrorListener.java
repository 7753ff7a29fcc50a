package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.videoflyermaker.R;

/**
 * A video sticker of VideoToImageFragment (scaled from its size) cannot be played: the user is told.
 */
public final class ScaledPlayerErrorListener implements Player.Listener {
    public final VideoToImageFragment fragment;

    public ScaledPlayerErrorListener(VideoToImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (fragment.isAdded()) {
            fragment.showErrorToast(fragment.getString(R.string.err_process_video));
        }
    }
}
