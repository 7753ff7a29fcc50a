package unnamed;

import com.google.android.exoplayer2.Player;

/**
 * A video sticker restarted when the preview comes back: once its player is ready it counts in
 * readyCount (shared by all of them); when all videoCount videos are ready the progress closes
 * and the preview plays from the start.
 */
public final class ResumedVideoListener implements Player.Listener {
    public final EditorPreviewFragment fragment;
    public final int[] readyCount;
    public final int videoCount;
    private boolean counted;

    public ResumedVideoListener(EditorPreviewFragment fragment, int[] readyCount, int videoCount) {
        this.fragment = fragment;
        this.readyCount = readyCount;
        this.videoCount = videoCount;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState != Player.STATE_READY || counted) {
            return;
        }
        counted = true;
        readyCount[0]++;
        if (readyCount[0] >= videoCount && fragment.isAdded()) {
            fragment.dismissProgressDialog();
            fragment.refreshPlayback();
        }
    }
}
