/*
 * Queries a URI for a Cursor with a projection and selection arguments, and can be closed.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorSource {

    public void close();

    Cursor query(Uri uri, String[] projection,
                 String[] selectionArgs);
}
