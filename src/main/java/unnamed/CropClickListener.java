/*
 * Click handler for the video crop screen that picks its action by mode. Modes 1 and 2 close the
 * activity, mode 0 toggles playback, and any other mode applies the crop. Applying the crop pauses
 * a playing player and reads the crop rectangle. When the rectangle differs from the initial size
 * it runs an FFmpeg crop asynchronously behind a progress dialog; otherwise it returns the input
 * path as the activity result.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.Config;
import com.ui.videcrop.VideoCropActivity;
import com.videoflyermaker.R;

import java.util.Arrays;

public final class CropClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoCropActivity activity;

    public CropClickListener(VideoCropActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoCropActivity activity = this.activity;
        switch (this.mode) {
            case 1:
                activity.finish();
                return;
            case 0:
                int i = VideoCropActivity.DEFAULT_VALUE;
                activity.togglePlayback();
                return;
            case 2:
                activity.finish();
                break;
            default:
                PlaybackController holder = activity.playerController;
                // togglePlayback runs only while play-when-ready is set, so a player that is
                // already paused stays paused.
                if (holder != null && holder.player.getPlayWhenReady()) {
                    activity.togglePlayback();
                }
                Rect cropRect = activity.cropView.getCropRect();
                activity.showProgressDialog();
                if (activity.initialHeight != cropRect.bottom && activity.initialWidth != cropRect.right) {
                    activity.showProgressDialog();
                }
                // A crop runs when either the bottom edge differs from the initial height or
                // the right edge differs from the initial width. Otherwise the input path is
                // returned unchanged.
                if (activity.initialHeight != cropRect.bottom || activity.initialWidth != cropRect.right) {
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The rectangle's right and bottom edges are passed as the crop width and
                    // height, and its left and top as the offsets. Example: right 720, bottom
                    // 1280, left 0 and top 0 give crop=720:1280:0:0:exact=0.
                    Integer num = cropRect.right; // Width
                    Integer num2 = cropRect.bottom; // Height
                    Integer num3 = cropRect.left; // X Offset
                    Integer num4 = cropRect.top; // Y Offset

                    // The FFmpeg arguments overwrite any existing output (-y), seek to 0, apply
                    // the crop filter, and encode with the ultrafast preset and quality scale 5
                    // into outputPath.
                    String[] command = {"-y", "-ss", "0", "-i", activity.inputPath, "-vf", String.format("crop=%d:%d:%d:%d:exact=0", num, num2, num3, num4), "-preset", "ultrafast", "-qscale:v", "5", activity.outputPath};
                    try {
                        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_exit, null);
                        activity.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
                        activity.aspectText = (TextView) inflate.findViewById(R.id.txtProgress);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
                        builder.setCancelable(false);
                        builder.setView(inflate);
                        builder.setNegativeButton(R.string.btn_cancel, new CancelTrimClickListener(activity.outputPath, 1));
                        AlertDialog show = builder.show();
                        activity.alertDialog = show;
                        show.setCanceledOnTouchOutside(false);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    // playbackState is reset and Config.a is replaced before executeAsync, so the
                    // MultiCallback2 is in place when the command starts.
                    Config.b();
                    activity.playbackState = 0;
                    Config.a = new MultiCallback2(activity, 23);
                    FfmpegExecutor.executeAsync(command, new MultiCallback(activity, 17));
                    return;
                }
                // When no crop is needed, the input path becomes the output and is returned under
                // the extra "crop_screen" with result code -1 (RESULT_OK).
                activity.outputPath = activity.inputPath;
                Intent intent = new Intent();
                intent.putExtra("crop_screen", activity.outputPath);
                activity.setResult(-1, intent);
                activity.finish();
                return;
        }
    }
}
