package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks which tables of the work database changed: triggers mark rows of the temporary table
 * room_table_modification_log, the refresh (TaskRunner kind 9) reads them and tells the observers.
 * d is the database, e is set when a refresh is due, g clears the marks, i holds the observers.
 */
public class InvalidationTracker {
    public final DatabaseHolder d;
    public final AtomicBoolean e = new AtomicBoolean(false);
    public volatile SQLiteStatement g;
    public final SafeIterableMap<Object, TrackedObserver> i = new SafeIterableMap<>();
    public volatile boolean initialized;

    public InvalidationTracker(DatabaseHolder database) {
        this.d = database;
    }

    /**
     * Makes sure the log table and the statement that clears it exist; false while the database
     * can't be opened.
     */
    public boolean a() {
        if (d.openHelper == null) {
            return false;
        }
        ResourceWrapper database = d.openHelper.getWritableDatabase();
        if (database == null || !((SQLiteDatabase) database.target).isOpen()) {
            return false;
        }
        if (!initialized) {
            init((SQLiteDatabase) database.target);
        }
        return initialized;
    }

    private synchronized void init(SQLiteDatabase database) {
        if (initialized) {
            return;
        }
        database.execSQL("PRAGMA temp_store = MEMORY;");
        database.execSQL("PRAGMA recursive_triggers='ON';");
        database.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        g = database.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1 ");
        initialized = true;
    }
}
