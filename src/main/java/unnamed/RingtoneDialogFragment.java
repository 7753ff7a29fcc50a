/*
 * Builds the trimmer's views, then onViewCreated reads the arguments, creates an ExoPlayer and
 * wires the range slider. The player's first ready state spreads the slider over the whole length,
 * and each slider move updates startPosition, endPosition and the two time labels. Play seeks to
 * startPosition before playing, and Save pauses and starts MediaSaveTask mode 2 on the source
 * path. AudioEditor cuts a millisecond range with ffmpeg, createOutputPath names the result and
 * showError toasts from any thread. The player lives from onViewCreated to onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.slider.RangeSlider;
import com.videoflyermaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * The audio trimmer sheet: plays the file given as FILE_URI (FILE_MULTIPICKER_URI when it came
 * from another app), lets the user pick a start and end on a range slider, and on "Save" writes
 * that part (MediaSaveTask mode 2) to the trim folder and hands it to listener, which returns it
 * to the audio picker's caller. Positions are milliseconds; one frame of audioEditor is one ms.
 */
public class RingtoneDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public Activity activity;
    public ExoPlayer player;
    public final AudioEditor audioEditor = new AudioEditor();
    public final Timeline timeline = new Timeline();
    /**
     * Selection bounds in ms, set from the slider. An endPosition of 0 means the length is not
     * known yet, which the player listener checks before it first fills the slider.
     */
    public int startPosition;
    public int endPosition;
    public int trimDuration;
    public String fileName;
    public String title;
    public File tempFile;
    public Uri uri;
    public ProgressDialog progressDialog;
    public OnAudioSavedListener listener;
    // Handed back with the saved file: its title.
    public String options;

    public TextView titleText;
    public TextView startText;
    public TextView endText;
    public TextView playButton;
    public RangeSlider rangeSlider;

    /** Told of the saved part: its length in seconds, path and title. */
    public interface OnAudioSavedListener {
        void onAudioSaved(int durationSeconds, String filePath, String title);
    }

    /** Milliseconds to seconds and back. */
    public static final class Timeline {
        /**
         * 2500 ms gives 2.5 seconds.
         */
        public double toSeconds(int positionMs) {
            return positionMs / 1000.0;
        }

        /**
         * Rounds to the nearest ms: 2.4996 seconds gives 2500.
         */
        public int toFrames(double seconds) {
            return (int) Math.round(seconds * 1000.0);
        }
    }

    /** Cuts [startFrame, startFrame + numFrames) ms out of the source file (ffmpeg). */
    public final class AudioEditor {
        public void writeFile(File outFile, int startFrame, int numFrames) throws IOException {
            cut(tempFile, outFile, startFrame, numFrames);
        }

        public void writeFromStream(File outFile, InputStream inputStream, int startFrame, int numFrames) throws IOException {
            // ffmpeg reads from a path, so the stream is first copied to a temporary file in the
            // cache dir. try-with-resources closes both streams, and the finally deletes the copy
            // even when the cut throws.
            File copy = File.createTempFile("trim_src", ".tmp", activity.getCacheDir());
            try (InputStream in = inputStream; OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            try {
                cut(copy, outFile, startFrame, numFrames);
            } finally {
                copy.delete();
            }
        }

        private void cut(File source, File outFile, int startFrame, int numFrames) throws IOException {
            if (numFrames <= 0) {
                return; // an empty part: nothing is cut; the save's own check tells the user
            }
            // -y overwrites an existing output, and -ss with -t pick the part. Start 1500 and
            // length 3000 give "-ss 1.500 -t 3.000". Locale.US keeps the dot, which a comma locale
            // would turn into "1,500".
            String[] command = {"-y", "-ss", String.format(Locale.US, "%.3f", startFrame / 1000.0),
                    "-t", String.format(Locale.US, "%.3f", numFrames / 1000.0),
                    "-i", source.getAbsolutePath(), outFile.getAbsolutePath()};
            int returnCode = FFmpeg.execute(command);
            // A non-zero code or a missing output file both become an IOException for the caller.
            if (returnCode != 0 || !outFile.exists()) {
                throw new IOException("ffmpeg failed with code " + returnCode);
            }
        }
    }

    /** Path of the trimmed file: the trim folder, the name, the time and the extension. */
    public static String createOutputPath(RingtoneDialogFragment fragment, String name, String extension) {
        // mkdirs leaves an existing folder as it is.
        File dir = new File(fragment.activity.getFilesDir(), "audio_trim");
        dir.mkdirs();
        // Every character outside letters, digits, dot, underscore and hyphen becomes "_". For
        // example "My song!" becomes "My_song_", and with ".mp3" the file is "My_song__" plus the
        // current millis plus ".mp3", so each save gets a new name.
        String safeName = (name == null || name.isEmpty() ? "audio" : name).replaceAll("[^A-Za-z0-9._-]", "_");
        return new File(dir, safeName + "_" + System.currentTimeMillis() + extension).getAbsolutePath();
    }

    public static void showError(RingtoneDialogFragment fragment, String message) {
        // Does nothing before attach or without a message. runOnUiThread lets a background save
        // step call this.
        if (fragment.activity != null && message != null) {
            fragment.activity.runOnUiThread(() -> Toast.makeText(fragment.activity, message, Toast.LENGTH_LONG).show());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        // A listener set by the caller wins. Otherwise a host that is an AudioPickListener gets
        // the result, with the arguments reordered to path, seconds, title.
        if (listener == null && context instanceof AudioPickListener) {
            final AudioPickListener picker = (AudioPickListener) context;
            listener = (durationSeconds, filePath, fileTitle) -> picker.onAudioPicked(filePath, durationSeconds, fileTitle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obaudiopicker_dialog_ringtone, container, false);
        titleText = view.findViewById(R.id.txtTitle);
        startText = view.findViewById(R.id.txtStartTime);
        endText = view.findViewById(R.id.txtEndTime);
        playButton = view.findViewById(R.id.btnPlayPause);
        rangeSlider = view.findViewById(R.id.rangeSlider);
        view.findViewById(R.id.btnSave).setOnClickListener(this);
        playButton.setOnClickListener(this);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.please_wait));
        // The wait dialog can't be dismissed by back or an outside tap while the save runs.
        progressDialog.setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String path = args != null ? args.getString("FILE_URI") : null;
        // Without FILE_URI there is nothing to trim, so the sheet closes and the rest of setup is
        // skipped.
        if (path == null) {
            dismissAllowingStateLoss();
            return;
        }
        title = args.getString("FILE_TITLE");
        options = title;
        tempFile = new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
        String multiPickerUri = args.getString("FILE_MULTIPICKER_URI");
        uri = multiPickerUri != null ? Uri.parse(multiPickerUri) : Uri.fromFile(tempFile);
        String name = title != null && !title.isEmpty() ? title : tempFile.getName();
        // dot > 0 keeps a name that starts with a dot whole. "song.mp3" gives "song", and ".mp3"
        // stays ".mp3".
        int dot = name.lastIndexOf('.');
        fileName = dot > 0 ? name.substring(0, dot) : name;
        titleText.setText(name);

        player = new ExoPlayer.Builder(activity).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Only the first ready state with a known length fills the slider. Later ready
                // states, such as after a seek, find endPosition set and leave the user's
                // selection alone.
                if (state == Player.STATE_READY && endPosition == 0 && player.getDuration() > 0) {
                    endPosition = (int) player.getDuration();
                    rangeSlider.setValueFrom(0f);
                    rangeSlider.setValueTo(Math.max(1f, endPosition));
                    rangeSlider.setValues(0f, (float) endPosition);
                    showTimes();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                playButton.setText(isPlaying ? R.string.obaudiopicker_pause : R.string.obaudiopicker_play);
            }
        });
        rangeSlider.addOnChangeListener((slider, value, fromUser) -> {
            List<Float> values = slider.getValues();
            // The first and last thumb values are rounded to whole ms.
            startPosition = Math.round(values.get(0));
            endPosition = Math.round(values.get(values.size() - 1));
            showTimes();
        });
        new MediaItemLoader(this, Uri.fromFile(tempFile)).run();
    }

    private void showTimes() {
        startText.setText(RecordingFragment.formatTime(startPosition));
        endText.setText(RecordingFragment.formatTime(endPosition));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnPlayPause) {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                // Play always starts from the selection start, not from where it was paused.
                player.seekTo(startPosition);
                player.play();
            }
        } else if (view.getId() == R.id.btnSave) {
            if (player != null) {
                player.pause();
            }
            new MediaSaveTask(this, 2).execute(new String[]{tempFile.getAbsolutePath()});
        }
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            player.release();
            // Cleared so that later taps on play hit the null check instead of a released player.
            player = null;
        }
        super.onDestroyView();
    }
}
