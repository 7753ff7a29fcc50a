/*
 * The sheet reads its strings and flags from the arguments in onCreate, builds its views in code
 * in onCreateView, and keeps one MediaPlayer that is made on the first play tap. The Use button
 * releases the player, hands the file to the attaching activity and dismisses the sheet. onAttach
 * supplies that activity, which is both the player's context and the receiver of the result.
 * updateProgress can be called from outside at any time and only acts once the view exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.videoflyermaker.R;

import java.io.File;

/**
 * The bottom sheet that plays a picked or downloaded song before it is used: it shows the title
 * (FILE_TITLE) and time (FILE_TIME) of the file (FILE_URI), plays and pauses it, and on "Use"
 * hands the file back to the audio picker (returnResult). A conversion running for it reports its
 * progress (updateProgress) against durationMs.
 */
public class Host extends BottomSheetDialogFragment {
    /**
     * Stays null when the sheet is attached to a context that is not an Activity.
     */
    public Activity activity;
    public String fileUri;
    public String multiPickerUri;
    public String title;
    public String subtitle;
    public Uri resultUri;
    public String creditNote;
    public boolean isDownload;
    public boolean trimmerEnabled;
    public float durationMs;
    public int progress;
    public ProgressBar progressBar;
    public Button playButton;
    /**
     * Null until the first play tap; stopPlayback releases it and sets it back to null, so the
     * next tap builds a new player.
     */
    public MediaPlayer player;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            fileUri = args.getString("FILE_URI");
            multiPickerUri = args.getString("FILE_MULTIPICKER_URI");
            title = args.getString("FILE_TITLE");
            subtitle = args.getString("FILE_TIME");
            isDownload = args.getBoolean("FILE_IS_DOWNLOAD", false);
            trimmerEnabled = args.getBoolean("TRIMMER_ENABLE", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels: at a density of 2.0 this gives 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        root.addView(titleView);
        TextView timeView = new TextView(context);
        timeView.setText(subtitle);
        root.addView(timeView);
        // The horizontal style draws a bar, and a maximum of 100 matches the 0 to 100 range of
        // updateProgress; the bar stays hidden until the first update.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        playButton = new Button(context);
        playButton.setText(R.string.audio_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });
        buttons.addView(playButton);
        Button useButton = new Button(context);
        useButton.setText(R.string.audio_use);
        useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is released before the result goes out, so the sound stops before the
                // sheet closes.
                stopPlayback();
                returnResult(fileUri, title, subtitle, resultUri, creditNote);
                // Allowing state loss keeps the dismiss from throwing when the activity has
                // already saved its state.
                dismissAllowingStateLoss();
            }
        });
        buttons.addView(useButton);
        root.addView(buttons);
        return root;
    }

    private void togglePlayback() {
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(activity, Uri.parse(fileUri.startsWith("/") ? Uri.fromFile(new File(fileUri)).toString() : fileUri));
                player.prepare();
            }
            // The button label follows the player's state: it shows pause while the song plays and
            // play while it is paused.
            if (player.isPlaying()) {
                player.pause();
                playButton.setText(R.string.audio_play);
            } else {
                player.start();
                playButton.setText(R.string.audio_pause);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayback();
        }
    }

    private void stopPlayback() {
        if (player != null) {
            try {
                // Errors from release are ignored, and the field is cleared either way.
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Releasing the player here stops the sound when the sheet's view goes away, even if Use
        // was never tapped.
        stopPlayback();
        super.onDestroyView();
    }

    /** Shows the progress of a conversion for this song, 0 to 100. */
    public static void updateProgress(Host host, int progress) {
        // progressBar is null before onCreateView, so updates that arrive that early are dropped;
        // the first update that lands shows the bar.
        if (host.progressBar != null) {
            host.progressBar.setVisibility(View.VISIBLE);
            host.progressBar.setProgress(progress);
        }
    }

    /**
     * Hands the song to the audio picker screen (AudioPickListener) with its length in seconds;
     * the picker returns it to the screen that opened it.
     */
    public void returnResult(String path, String title, String subtitle, Uri uri, String creditNote) {
        // Nothing is delivered when there is no path or when the activity does not implement
        // AudioPickListener.
        if (path == null || !(activity instanceof AudioPickListener)) {
            return;
        }
        int seconds = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The path is handled the same way as in playback: a leading "/" means a file path,
            // anything else a uri.
            if (path.startsWith("/")) {
                retriever.setDataSource(path);
            } else {
                retriever.setDataSource(activity, Uri.parse(path));
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                // The duration metadata is in milliseconds and the division drops the remainder,
                // so "125900" gives 125 seconds; missing metadata or a failed read leaves 0.
                seconds = (int) (Long.parseLong(duration) / 1000L);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Release is in finally, so the retriever is freed even when reading the file
                // fails.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        ((AudioPickListener) activity).onAudioPicked(path, seconds, title);
    }
}
