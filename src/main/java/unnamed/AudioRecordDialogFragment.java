package unnamed;

import android.view.View;

import com.videoflyermaker.R;

/**
 * The audio picker's trim dialog for a recorded or chosen file (MyMusicAudioFragment; arguments
 * as RingtoneDialogFragment: "FILE_URI", "FILE_TITLE", "FILE_TIME"). It differs in the saving:
 * MediaSaveTask kind 3 writes the trimmed part under baseName, as .amr when useAmr is set, and
 * hands it to the listener. Its buttons are the trim dialog's; a cancel dialog closes it
 * (ListenerHolder).
 */
public class AudioRecordDialogFragment extends RingtoneDialogFragment {
    public boolean useAmr;
    public String baseName;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSave) {
            if (player != null) {
                player.pause();
            }
            this.baseName = this.title;
            new MediaSaveTask(this, 3).execute(new String[]{tempFile.getAbsolutePath()});
            return;
        }
        super.onClick(view);
    }
}
