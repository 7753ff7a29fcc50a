package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a font provider through one content provider client, released by close().
 */
public interface FontQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
