/*
 * Turns typed text into a WAV file with the platform speech engine and records each result as a
 * row in a local SQLite table. The list is rebuilt from that table whenever a row is added. The
 * engine starts in onViewCreated and reports readiness through engineReady. A click queues a
 * synthesis, and its completion callback inserts the row on the UI thread. A tapped row's file
 * path is passed in a Bundle to the player sheet.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The audio picker's Text To Speech tab: speaks the typed text into a WAV file with the device's
 * speech engine, keeps it in TextToSpeech_table, lists the spoken texts (swipe to delete) and hands
 * a tapped one to the player sheet, which returns its file to the picker.
 */
public class TextToSpeechFragment extends BaseFragment3 implements ProgressListener, View.OnClickListener {
    /**
     * The same name is used by both the CREATE statement and every query and insert, so renaming
     * it in one place renames it everywhere.
     */
    public static final String TABLE = "TextToSpeech_table";

    public final List<StoredAudioItem> speechList = new ArrayList<>();
    public MediaListAdapter adapter;
    public SpeechDao speechDao;
    public RecyclerView recyclerView;
    public View emptyView;
    public EditText inputText;
    public TextToSpeech textToSpeech;
    /**
     * Stays false until the engine's init callback reports SUCCESS. Clicks made before that only
     * show the error toast.
     */
    public boolean engineReady;

    /** The spoken texts: ID, TITLE (the text), DATA (the WAV path), CREATE_TIME, UPDATE_TIME. */
    public static final class SpeechDao {
        public final SQLiteOpenHelper dbHelper;

        public SpeechDao(Context context) {
            // The helper is built on the application context, so it does not hold on to the
            // activity.
            dbHelper = new SQLiteOpenHelper(context.getApplicationContext(), "TextToSpeech.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                            + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, DATA TEXT, CREATE_TIME TEXT, UPDATE_TIME TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Because the CREATE uses IF NOT EXISTS, an existing table and its rows are
                    // kept on upgrade; with version 1 this does not run yet.
                    onCreate(db);
                }
            };
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obaudiopicker_layout_text_to_speech, container, false);
        recyclerView = view.findViewById(R.id.recyclerSpeech);
        emptyView = view.findViewById(R.id.layoutEmptyView);
        inputText = view.findViewById(R.id.editSpeechText);
        view.findViewById(R.id.btnConvert).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        speechDao = new SpeechDao(activity);
        adapter = new MediaListAdapter(speechList, 2);
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        ItemTouchCallback2 swipe = new ItemTouchCallback2(2);
        swipe.holder = new TaskDispatcher(this, -1);
        new ItemTouchHelper(swipe).attachToRecyclerView(recyclerView);
        // onViewCreated can run again on the same fragment, so the old engine is shut down first.
        // Only one engine is then live, and readiness is reset until the new one reports in.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            engineReady = false;
        }
        // The init callback arrives later; until then engineReady keeps its false value.
        textToSpeech = new TextToSpeech(activity, status -> engineReady = status == TextToSpeech.SUCCESS);
        reloadList();
    }

    /**
     * Rebuilds speechList from the table, newest row first (ID DESC), then refreshes the adapter
     * and the empty view. The null checks let it run before the view or DAO exist.
     */
    public final void reloadList() {
        speechList.clear();
        if (speechDao != null) {
            try (Cursor cursor = speechDao.dbHelper.getReadableDatabase().query(TABLE, null, null, null, null, null, "ID DESC")) {
                while (cursor.moveToNext()) {
                    StoredAudioItem item = new StoredAudioItem();
                    item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                    item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("TITLE")));
                    item.setData(cursor.getString(cursor.getColumnIndexOrThrow("DATA")));
                    item.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("CREATE_TIME")));
                    item.setUpdateTime(cursor.getString(cursor.getColumnIndexOrThrow("UPDATE_TIME")));
                    speechList.add(item);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (speechList.isEmpty()) {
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
        // Input is trimmed, so text that is only spaces is treated as empty and nothing is
        // synthesized.
        final String text = inputText.getText().toString().trim();
        if (text.isEmpty() || activity == null) {
            return;
        }
        if (!engineReady) {
            Toast.makeText(activity, R.string.obaudiopicker_err_tts_engine, Toast.LENGTH_LONG).show();
            return;
        }
        // Output goes to an audio_tts folder under the app's private files directory; mkdirs does
        // nothing when the folder is already there.
        File dir = new File(activity.getFilesDir(), "audio_tts");
        dir.mkdirs();
        final File out = new File(dir, "Speech_" + System.currentTimeMillis() + ".wav");
        // The file name serves as the utterance id; the millisecond timestamp keeps names distinct
        // between clicks.
        final String utteranceId = out.getName();
        // Utterance callbacks come on a non-UI thread, so both outcomes hop to the UI thread
        // before touching views or the list.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
            }

            @Override
            public void onDone(String id) {
                if (activity != null) {
                    activity.runOnUiThread(() -> saveSpeech(text, out));
                }
            }

            @Override
            public void onError(String id) {
                if (activity != null) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, R.string.obaudiopicker_err_tts_engine, Toast.LENGTH_LONG).show());
                }
            }
        });
        // This only queues the work; the row is saved later by onDone, or a toast is shown by
        // onError.
        textToSpeech.synthesizeToFile(text, null, out, utteranceId);
    }

    /**
     * Runs only after the engine reports done. It skips saving when the file was not written or
     * the DAO is gone. Both time columns get the same stamp: day, short month, year and 24-hour
     * time, in US locale.
     */
    public final void saveSpeech(String text, File file) {
        if (speechDao == null || !file.exists()) {
            return;
        }
        String now = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(new Date());
        ContentValues values = new ContentValues();
        values.put("TITLE", text);
        values.put("DATA", file.getAbsolutePath());
        values.put("CREATE_TIME", now);
        values.put("UPDATE_TIME", now);
        speechDao.dbHelper.getWritableDatabase().insert(TABLE, null, values);
        // The input is cleared, and after the reload the new row is first in the list because of
        // the ID DESC order.
        inputText.setText("");
        reloadList();
    }

    @Override
    public void onAudioPicked(String data, String title, String duration) {
        // Plain picks are routed to the stored-item path with id 0, since the id is not used
        // there.
        onStoredAudioPicked(0, data, title);
    }

    @Override
    public void onStoredAudioPicked(long id, String data, String title) {
        FragmentActivity host = getActivity();
        // Nothing opens when the fragment is detached, the host is finishing, or the row has no
        // file path.
        if (host == null || host.isFinishing() || !isAdded() || data == null) {
            return;
        }
        Host player = new Host();
        Bundle bundle = new Bundle();
        bundle.putString("FILE_URI", data);
        bundle.putString("FILE_TITLE", title);
        bundle.putString("FILE_TIME", "");
        // The sheet is told the file is already local and that trimming is off.
        bundle.putBoolean("FILE_IS_DOWNLOAD", true);
        bundle.putBoolean("TRIMMER_ENABLE", false);
        player.setArguments(bundle);
        player.show(host.getSupportFragmentManager(), player.getTag());
    }

    @Override
    public void onDestroy() {
        // Releases the engine's resources. Setting it to null keeps a later onViewCreated from
        // shutting it down twice.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        super.onDestroy();
    }
}
