package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Errors of a video sticker restarted when the preview comes back: a video that can't play still
 * counts as ready, so the progress does not wait for it forever.
 */
public final class ResumedVideoStateListener implements Player.Listener {
    public final EditorPreviewFragment fragment;
    public final int[] readyCount;
    public final int videoCount;

    public ResumedVideoStateListener(EditorPreviewFragment fragment, int[] readyCount, int videoCount) {
        this.fragment = fragment;
        this.readyCount = readyCount;
        this.videoCount = videoCount;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        readyCount[0]++;
        if (readyCount[0] >= videoCount && fragment.isAdded()) {
            fragment.dismissProgressDialog();
            fragment.refreshPlayback();
        }
    }
}
