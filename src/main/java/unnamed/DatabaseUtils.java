package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers over the app's content provider: whether a row exists, and the time stamp that
 * rows are written with.
 */
public class DatabaseUtils {
    public ContentResolver contentResolver;

    public DatabaseUtils() {
    }

    public DatabaseUtils(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss", the form of the created and updated
     * columns.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * True when a row of the table at uri has the given value in the given column. False when
     * there is no resolver or the query gives no cursor.
     */
    public boolean isRecordExist(Uri uri, String column, long value) {
        if (contentResolver == null) {
            return false;
        }
        Cursor cursor = contentResolver.query(uri, new String[]{column}, column + " = ?",
                new String[]{String.valueOf(value)}, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public boolean isRecordExists(Uri uri, String column, long value) {
        return isRecordExist(uri, column, value);
    }

    public boolean exists(Uri uri, String column, long value) {
        return isRecordExist(uri, column, value);
    }

    public boolean hasRow(Uri uri, String column, long value) {
        return isRecordExist(uri, column, value);
    }
}
