package unnamed;

import android.content.DialogInterface;

/**
 * The Cancel button of the "Trimming video..." dialog: stops the running ffmpeg trim (which then
 * reports a cancel to the trim screen).
 */
public final class CancelTrimClickListener implements DialogInterface.OnClickListener {
    public final String path;
    public final int kind;

    public CancelTrimClickListener(String path, int kind) {
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FfmpegExecutor.cancel();
        dialog.dismiss();
    }
}
