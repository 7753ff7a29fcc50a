/*
 * When a seek of the player finishes, the TrimVideoActivity held as the prepared listener's target
 * stores the new position in whole seconds and shows it in its time label.
 */
package unnamed;

import android.media.MediaPlayer;

import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.filtervideo.activity.VideoPreparedListener;

/**
 * After a seek of the filter screen's player, its time label shows the new position.
 */
public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final VideoPreparedListener preparedListener;

    public SeekCompleteListener(VideoPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Only a TrimVideoActivity target has a time label to update; any other target is ignored.
        if (!(preparedListener.target instanceof TrimVideoActivity)) {
            return;
        }
        TrimVideoActivity activity = (TrimVideoActivity) preparedListener.target;
        // getCurrentPosition is in milliseconds, and integer division drops the rest, so 12750 ms
        // becomes 12 seconds.
        activity.seekPosition = mp.getCurrentPosition() / 1000;
        activity.updateTimeText(activity.seekPosition);
    }
}
