package unnamed;

import com.google.android.exoplayer2.Player;

/**
 * Watches a video sticker player rebuilt when VideoToImageFragment comes back: count (shared by
 * all of them) goes up once per player; when all `counting` players are ready the wait dialog
 * closes and the preview is brought up to date.
 */
public final class ResumePlayerListener implements Player.Listener {
    public final VideoToImageFragment fragment;
    public final int[] count;
    public final int counting;
    public boolean handled;

    public ResumePlayerListener(VideoToImageFragment fragment, int[] count, int counting) {
        this.fragment = fragment;
        this.count = count;
        this.counting = counting;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState != Player.STATE_READY || handled) {
            return;
        }
        handled = true;
        count[0]++;
        if (count[0] >= counting && fragment.isAdded()) {
            fragment.dismissProgressDialog();
            fragment.refreshPreview();
        }
    }
}
