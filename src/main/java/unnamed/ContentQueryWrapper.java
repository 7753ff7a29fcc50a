package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a font provider ({@link #l}) and releases it ({@link #close}): core's
 * FontProvider.ContentQueryWrapper, which is not public.
 */
public interface ContentQueryWrapper {
    Cursor l(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
