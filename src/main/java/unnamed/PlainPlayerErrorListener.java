package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.videoflyermaker.R;

/**
 * A video sticker of VideoToImageFragment (placed by its saved matrix) cannot be played: the user is told.
 */
public final class PlainPlayerErrorListener implements Player.Listener {
    public final VideoToImageFragment fragment;

    public PlainPlayerErrorListener(VideoToImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (fragment.isAdded()) {
            fragment.showErrorToast(fragment.getString(R.string.err_process_video));
        }
    }
}
