/*
 * Runs one of two jobs on a VideoCropActivity, chosen by kind. Kind 0 refreshes the playback time
 * labels and the seek bar, then reposts the activity's progressRunnable one second later. Any
 * other kind attaches the controller's player to the crop view.
 */
package unnamed;

import android.os.Build;

import com.google.android.exoplayer2.Player;
import com.ui.videcrop.VideoCropActivity;

public final class VideoProgressTask implements Runnable {

    public final int kind;
    public final VideoCropActivity activity;

    public VideoProgressTask(VideoCropActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (kind) {
            default:
                VideoCropActivity videoCropActivity = activity;
                videoCropActivity.cropView.setPlayer(videoCropActivity.playerController.player);

                return;
            case 0:
                VideoCropActivity videoCropActivity2 = activity;

                if (videoCropActivity2.playerController != null) {
                    Player player = videoCropActivity2.playerController.player;
                    if (player != null) {
                        // From API 24, Math.toIntExact throws ArithmeticException if the seconds
                        // overflow an int; older versions cast instead, which wraps.
                        if (Build.VERSION.SDK_INT >= 24) {
                            // Milliseconds are divided by 1000 and truncated, so 61999 ms gives 61
                            // seconds; with a null player the previous value stays.
                            videoCropActivity2.currentSeconds = Math.toIntExact(player.getCurrentPosition() / 1000);
                        } else {
                            videoCropActivity2.currentSeconds = (int) (player.getCurrentPosition() / 1000);
                        }
                    }
                    // For example, 61 seconds formats as 01:01.
                    int i = videoCropActivity2.currentSeconds % 60;
                    videoCropActivity2.currentTimeText.setText(String.format("%02d:%02d", Integer.valueOf(videoCropActivity2.currentSeconds / 60), Integer.valueOf(i)));
                    // The cast applies before the division, so a duration of 125.7 becomes 125 and
                    // shows as 02:05.
                    videoCropActivity2.durationText.setText(String.format("%02d:%02d", Integer.valueOf((int) videoCropActivity2.videoDurationSec / 60), Integer.valueOf((int) videoCropActivity2.videoDurationSec % 60)));
                    videoCropActivity2.playSeekBar.setProgress(videoCropActivity2.currentSeconds);
                }

                // Reposted every second whether or not playerController is null.
                videoCropActivity2.handler.postDelayed(videoCropActivity2.progressRunnable, 1000 );


        }
    }

}
