package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Makes the open helper of a database from its configuration (name, callback, context).
 */
public interface OpenHelperFactory {
    SupportSQLiteOpenHelper createOpenHelper(SupportSQLiteOpenHelper.Configuration config);
}
