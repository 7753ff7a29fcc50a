package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Errors of a video sticker of the preview placed by its saved matrix: a video that can't play still counts as
 * loaded, so the progress does not wait for it forever.
 */
public final class MatrixVideoStateListener implements Player.Listener {
    public final EditorPreviewFragment fragment;

    public MatrixVideoStateListener(EditorPreviewFragment fragment) {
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
