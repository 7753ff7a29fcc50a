package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Errors of a video sticker of the preview placed fit-centre: a video that can't play still counts as
 * loaded, so the progress does not wait for it forever.
 */
public final class FitCenterVideoStateListener implements Player.Listener {
    public final EditorPreviewFragment fragment;

    public FitCenterVideoStateListener(EditorPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        fragment.Count++;
        if (fragment.Count >= fragment.frameImageCount && fragment.isAdded()) {
            fragment.dismissProgressDialog();
            fragment.refreshPlayback();
        }
    }
}
