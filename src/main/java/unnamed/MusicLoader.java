/*
 * Opens the SQLite database Audio.db, which this code creates with a single downloads table, and
 * reads it back. The constructor only sets up the helper; the database and table are created on
 * the first read or write access. loadMusic maps each row to a RecordingItem.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * The audio picker's downloaded songs: rows of AUDIO_TABLE (ID, TITLE, PATH, DURATION,
 * CREATE_TIME), newest first, whose file still exists.
 */
public final class MusicLoader {
    public static final String DATABASE_NAME = "Audio.db";
    public static final String TABLE_AUDIO = "AUDIO_TABLE";

    public final SQLiteOpenHelper dbHelper;

    public MusicLoader(Context context) {
        // The application context is used when present, so the helper does not hold on to an
        // activity.
        this.dbHelper = new SQLiteOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_AUDIO
                        + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, PATH TEXT, DURATION TEXT, CREATE_TIME TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade reruns CREATE TABLE IF NOT EXISTS, so an existing table and its rows
                // stay as they are.
                onCreate(db);
            }
        };
    }

    public ArrayList loadMusic() {
        ArrayList<RecordingItem> list = new ArrayList<>();
        // ID DESC puts the most recently inserted rows first, and try-with-resources closes the
        // cursor.
        try (Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_AUDIO, null, null, null, null, null, "ID DESC")) {
            while (cursor.moveToNext()) {
                RecordingItem item = new RecordingItem();
                item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("TITLE")));
                item.setData(cursor.getString(cursor.getColumnIndexOrThrow("PATH")));
                item.setDuration(cursor.getString(cursor.getColumnIndexOrThrow("DURATION")));
                item.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("CREATE_TIME")));
                // Rows whose PATH is null or whose file no longer exists are skipped from the list
                // but stay in the table.
                if (item.getData() != null && new File(item.getData()).exists()) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}
