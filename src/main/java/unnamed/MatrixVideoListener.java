package unnamed;

import com.google.android.exoplayer2.Player;

/**
 * A video sticker of the preview placed by its saved matrix: once its player is ready it counts as loaded, and
 * when every video sticker is loaded the progress closes and the preview plays from the start.
 */
public final class MatrixVideoListener implements Player.Listener {
    public final EditorPreviewFragment fragment;
    private boolean counted;

    public MatrixVideoListener(EditorPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState != Player.STATE_READY || counted) {
            return;
        }
        counted = true;
        fragment.Count++;
        if (fragment.Count >= fragment.frameImageCount && fragment.isAdded()) {
            fragment.dismissProgressDialog();
            fragment.refreshPlayback();
        }
    }
}
