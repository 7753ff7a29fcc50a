package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper of the app's local databases. Made with only a context it opens the recordings
 * database, whose Recording_table holds one row per saved recording (ID, TITLE, PATH, DURATION,
 * CREATE_TIME), read by MultiCallback2.getAllRecordings. The long constructor opens the named
 * database of the in-house ads, kept in instance.
 */
public class RecordingDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Recording.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_RECORDING = "Recording_table";

    /** The in-house ads database, made once by the application. */
    public static RecordingDatabase instance;
    private static Context appContext;

    /** True for the recordings database, whose table is made in onCreate. */
    private final boolean isRecordingDatabase;

    public RecordingDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.isRecordingDatabase = true;
    }

    public RecordingDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int minimumSupportedVersion) {
        super(context, name, factory, version);
        this.isRecordingDatabase = false;
    }

    /** Keeps the application context for open(). */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Opens the recordings database once, so its table exists before any screen reads it. */
    public static void open() {
        if (appContext == null) {
            return;
        }
        new RecordingDatabase(appContext).getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (isRecordingDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_RECORDING
                    + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT, PATH TEXT, DURATION TEXT, CREATE_TIME TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
