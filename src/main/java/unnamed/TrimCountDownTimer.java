package unnamed;

import android.os.CountDownTimer;

import com.videoflyermaker.R;
import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Plays the trim selection once: every 100 ms the play bar follows the player, and at the end of
 * the selection playback pauses and rewinds to its start.
 */
public final class TrimCountDownTimer extends CountDownTimer {
    public final VideoTrimmerView view;

    public TrimCountDownTimer(VideoTrimmerView view, long remainingMs) {
        super(remainingMs, 100L);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (view.player != null) {
            view.playSeekBar.setProgress((int) view.player.player.getCurrentPosition());
        }
    }

    @Override
    public void onFinish() {
        view.pausePlayback();
        view.playButton.setImageResource(R.drawable.ic_seek_play);
    }
}
