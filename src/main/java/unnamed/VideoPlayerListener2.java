package unnamed;

import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Watches the video player of VideoToolsFragment: the wait spinner goes once the video is ready,
 * and a playback error is logged.
 */
public final class VideoPlayerListener2 implements Player.Listener {
    public final VideoToolsFragment fragment;

    public VideoPlayerListener2(VideoToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY && fragment.isAdded()) {
            fragment.hideProgressBar();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.e("VideoToolsFragment", "video player error", error);
    }
}
