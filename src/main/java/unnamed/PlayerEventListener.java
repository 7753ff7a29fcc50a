/*
 * ExoPlayer listener that reacts to a playback error only by asking its FlyerEditorFragment host
 * to dismiss its progress dialog.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public final class PlayerEventListener implements Player.Listener {

    public final FlyerEditorFragment host;

    public PlayerEventListener(FlyerEditorFragment host) {
        this.host = host;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        host.dismissProgressDialog();
    }
}
