package unnamed;

import android.database.Cursor;
import android.os.Looper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The work database as its DAOs and invalidation tracker use it: the helper that opens it, the lock
 * that close takes, whether write-ahead logging is on, and queries run on the writable database.
 */
public class DatabaseHolder {
    /** Opens the database; each call may return the same wrapper. */
    public interface OpenHelper {
        ResourceWrapper getWritableDatabase();
    }

    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public OpenHelper openHelper;
    public boolean writeAheadLogging;
    public boolean allowMainThreadQueries;

    /** Database work must not run on the main thread unless the builder allowed it. */
    public void assertNotSuspended() {
        if (!allowMainThreadQueries && Looper.getMainLooper() != null
                && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public Cursor query(QueryListener query) {
        assertNotSuspended();
        return openHelper.getWritableDatabase().rawQuery(query);
    }
}
