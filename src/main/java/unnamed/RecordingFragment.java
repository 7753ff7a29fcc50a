/*
 * Records microphone audio into files under the app's audio_record folder. Each finished file gets
 * a row in Recording_table, and the list below the record button is rebuilt from that table. The
 * record button toggles recording, and the recorder field is the only state that tells the two
 * modes apart. A tapped row goes to a player sheet with its path, title and duration.
 */
package unnamed;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The audio picker's Recording tab: records from the microphone into the app's audio_record
 * folder, keeps each recording in Recording_table, lists them (swipe to delete) and hands a tapped
 * one to the player sheet, which returns it to the picker.
 */
public class RecordingFragment extends BaseFragment3 implements ProgressListener, View.OnClickListener {
    /**
     * RecordingItem rows shown by the adapter; reloadList empties and refills it in place because
     * the adapter keeps this same list.
     */
    public final ArrayList recordingList = new ArrayList();
    public MediaListAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public TextView recordButton;
    /**
     * Non-null exactly while a recording runs; onClick and onPause read it to decide whether to
     * stop.
     */
    public MediaRecorder recorder;
    public File recordingFile;
    /**
     * elapsedRealtime at start, so the duration is unaffected by changes to the wall clock.
     */
    public long recordingStart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obaudiopicker_layout_recording_fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerRecording);
        emptyView = view.findViewById(R.id.layoutEmptyView);
        recordButton = view.findViewById(R.id.btnRecord);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MediaListAdapter(recordingList, 1);
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        ItemTouchCallback2 swipe = new ItemTouchCallback2(1);
        // Row swipes go through ItemTouchCallback2, whose holder routes back to this fragment.
        swipe.holder = new CallbackAdapter2(this, -1);
        new ItemTouchHelper(swipe).attachToRecyclerView(recyclerView);
        recordButton.setOnClickListener(this);
        reloadList();
    }

    public final void reloadList() {
        recordingList.clear();
        if (activity != null) {
            // Both the database and the cursor are closed when the block ends. "ID DESC" lists
            // newest first, since IDs autoincrement.
            try (SQLiteDatabase db = new RecordingDatabase(activity).getReadableDatabase();
                 Cursor cursor = db.query(RecordingDatabase.TABLE_RECORDING, null, null, null, null, null, "ID DESC")) {
                while (cursor.moveToNext()) {
                    RecordingItem item = new RecordingItem();
                    item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                    item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("TITLE")));
                    item.setData(cursor.getString(cursor.getColumnIndexOrThrow("PATH")));
                    item.setDuration(cursor.getString(cursor.getColumnIndexOrThrow("DURATION")));
                    item.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("CREATE_TIME")));
                    // Rows whose file is gone are skipped but stay in the table.
                    if (item.getData() != null && new File(item.getData()).exists()) {
                        recordingList.add(item);
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (recordingList.isEmpty()) {
            showEmptyView();
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public final void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // One button: the first tap starts recording, the next stops it.
        if (recorder == null) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    public final void startRecording() {
        if (activity == null || !isAdded()) {
            return;
        }
        // Without the permission only a request is made (code 1202), and this tap records nothing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1202);
            return;
        }
        File dir = new File(activity.getFilesDir(), "audio_record");
        dir.mkdirs();
        recordingFile = new File(dir, "Recording_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".m4a");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordingFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordingStart = SystemClock.elapsedRealtime();
            recordButton.setText(R.string.obaudiopicker_stop_recording);
        } catch (Exception e) {
            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
        }
    }

    public final void stopRecording() {
        // Measured before stop so the stop call's own time is not counted.
        long durationMs = SystemClock.elapsedRealtime() - recordingStart;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any sound was taken: the file is unusable.
            e.printStackTrace();
            recordingFile.delete();
        }
        // Release and clearing the field happen even after a failed stop, so the button returns to
        // its start state.
        recorder.release();
        recorder = null;
        recordButton.setText(R.string.obaudiopicker_start_recording);
        // Only a file that survived stop gets a row; the CREATE_TIME text uses the same US locale
        // on every device.
        if (recordingFile.exists() && activity != null) {
            ContentValues values = new ContentValues();
            values.put("TITLE", recordingFile.getName());
            values.put("PATH", recordingFile.getAbsolutePath());
            values.put("DURATION", formatTime(durationMs));
            values.put("CREATE_TIME", new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(new Date()));
            try (SQLiteDatabase db = new RecordingDatabase(activity).getWritableDatabase()) {
                db.insert(RecordingDatabase.TABLE_RECORDING, null, values);
            }
        }
        // Rebuilds the list from the table so the new row shows at the top.
        reloadList();
    }

    /** Milliseconds as "HH:mm:ss", the form the list rows read. */
    public static String formatTime(long ms) {
        // Example: 3,725,000 ms is 3725 s, giving "01:02:05". Hours are not wrapped, so 100 hours
        // gives "100:00:00".
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    @Override
    public void onAudioPicked(String data, String title, String duration) {
        FragmentActivity host = getActivity();
        // The sheet needs a live, attached host for its fragment manager.
        if (host == null || host.isFinishing() || !isAdded()) {
            return;
        }
        Host player = new Host();
        Bundle bundle = new Bundle();
        bundle.putString("FILE_URI", data);
        bundle.putString("FILE_TITLE", title);
        bundle.putString("FILE_TIME", duration);
        // The sheet gets the row's path, title and duration text, with the download flag set and
        // trimming turned off.
        bundle.putBoolean("FILE_IS_DOWNLOAD", true);
        bundle.putBoolean("TRIMMER_ENABLE", false);
        player.setArguments(bundle);
        player.show(host.getSupportFragmentManager(), player.getTag());
    }

    @Override
    public void onStoredAudioPicked(long id, String data, String title) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends a running recording, which also saves it and frees the
        // microphone.
        if (recorder != null) {
            stopRecording();
        }
    }
}
