/*
 * Creates plain SQLiteCursors for a database, first handing each query, wrapped in a
 * ResourceWrapper with argument 2, to the listener.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class TracingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final QueryListener queryTracker;

    public TracingCursorFactory(QueryListener queryTracker) {
        this.queryTracker = queryTracker;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        ResourceWrapper query2 = new ResourceWrapper(query, 2);
        // Binding happens before the cursor is built, so the listener sees the query even if
        // construction fails.
        queryTracker.bindTo(query2);
        SQLiteCursor cursor = new SQLiteCursor(driver, editTable, query);
        return cursor;
    }
}
