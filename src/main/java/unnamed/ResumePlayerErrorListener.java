package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * A video sticker player rebuilt when VideoToImageFragment comes back failed: it counts as done
 * (count is shared), so the wait dialog still closes once every player has answered.
 */
public final class ResumePlayerErrorListener implements Player.Listener {
    public final VideoToImageFragment fragment;
    public final int[] count;
    public final int counting;

    public ResumePlayerErrorListener(VideoToImageFragment fragment, int[] count, int counting) {
        this.fragment = fragment;
        this.count = count;
        this.counting = counting;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        count[0]++;
        if (count[0] >= counting && fragment.isAdded()) {
            fragment.dismissProgressDialog();
        }
    }
}
