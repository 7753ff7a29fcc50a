/*
 * Stores the app's data in five SQLite tables and serves them through a content provider, one
 * table URI and one row URI per table. A UriMatcher turns each URI into a code: even codes stand
 * for a whole table and odd codes for one row of it. The static helpers derive the table name, key
 * column, selection and arguments from that code, and query, insert, update and delete all go
 * through them. Each successful change notifies observers of the URI it was made on. The database
 * file is opened lazily by the helper, and an upgrade drops and recreates every table.
 */
package com.core.database.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's own store, an SQLite database behind a content provider. Its tables:
 * re_edit (the user's saved designs), collection (cards unlocked with a rewarded ad),
 * catalog_json (cached catalog templates), sync_catalog (last sync time per catalog) and
 * advertise (the app's own ads with their image cache flags). Each table is served at
 * content://AUTHORITY/table; the users name the same table by several field names.
 */
public class BusinessCardContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.videoflyermaker.database";
    public static final String DATABASE_NAME = "business_card.db";
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_RE_EDIT = "re_edit";
    public static final String TABLE_COLLECTION = "collection";
    public static final String TABLE_CATALOG_JSON = "catalog_json";
    public static final String TABLE_SYNC_CATALOG = "sync_catalog";
    public static final String TABLE_ADVERTISE = "advertise";

    /**
     * The position in this array fixes the matcher codes: index i gets 2 * i and 2 * i + 1, so
     * advertise at index 4 gets 8 and 9. A new table needs an entry here and a CREATE in the
     * helper's onCreate, and nothing else.
     */
    private static final String[] TABLES = {TABLE_RE_EDIT, TABLE_COLLECTION, TABLE_CATALOG_JSON,
            TABLE_SYNC_CATALOG, TABLE_ADVERTISE};

    // Saved designs.
    public static final Uri CONTENT_URI_RE_EDIT = Uri.parse("content://" + AUTHORITY + "/" + TABLE_RE_EDIT);
    public static final Uri RE_EDIT_URI = CONTENT_URI_RE_EDIT;
    public static final Uri reEditUri = CONTENT_URI_RE_EDIT;
    public static final Uri CONTENT_URI = CONTENT_URI_RE_EDIT;
    public static final Uri designUri = CONTENT_URI_RE_EDIT;
    public static final Uri designTable = CONTENT_URI_RE_EDIT;
    // Unlocked cards.
    public static final Uri COLLECTION_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_COLLECTION);
    public static final Uri CONTENT_URI_CARD = COLLECTION_URI;
    // Cached catalog templates.
    public static final Uri JSON_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_CATALOG_JSON);
    public static final Uri d = JSON_URI;
    // Sync state of each catalog.
    public static final Uri SYNC_CATALOG_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_SYNC_CATALOG);
    public static final Uri f = SYNC_CATALOG_URI;
    // The app's own ads.
    public static final Uri ADVERTISE_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_ADVERTISE);

    /**
     * The root code is NO_MATCH, so any path not registered below returns NO_MATCH, and match()
     * turns that into an exception.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Code 2 * i is the whole table, 2 * i + 1 one row of it by id.
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI(AUTHORITY, TABLES[i], 2 * i);
            // The "#" wildcard accepts only a numeric segment, so a path such as collection/abc
            // matches nothing.
            MATCHER.addURI(AUTHORITY, TABLES[i] + "/#", 2 * i + 1);
        }
    }

    private DatabaseHelper databaseHelper;

    /**
     * No database is opened when the helper is built; the first getReadableDatabase or
     * getWritableDatabase call creates the file and runs onCreate.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_RE_EDIT + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "json_data TEXT, created_time TEXT, updated_time TEXT)");
            // The id here has no AUTOINCREMENT, so it is the rowid alias: a caller may supply the
            // id, and otherwise SQLite assigns the next rowid.
            db.execSQL("CREATE TABLE " + TABLE_COLLECTION + " (id INTEGER PRIMARY KEY, json_id INTEGER, "
                    + "sample_image TEXT, is_free INTEGER, created_time TEXT, updated_time TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_CATALOG_JSON + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "catalog_id INTEGER, catalog_name TEXT, sample_image TEXT, is_cache INTEGER, "
                    + "is_featured INTEGER, is_free INTEGER, json_id INTEGER, json_data TEXT, "
                    + "created_time TEXT, updated_time TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_SYNC_CATALOG + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "sync_catalog_id INTEGER, sync_catalog_name TEXT, last_sync_time TEXT, created_at TEXT)");
            // The advertise table is keyed by adv_id rather than id, which is why idColumn treats
            // it differently; both cache flags start at 0.
            db.execSQL("CREATE TABLE " + TABLE_ADVERTISE + " (adv_id INTEGER PRIMARY KEY, adv_name TEXT, "
                    + "adv_description TEXT, play_url TEXT, banner_image TEXT, logo_image TEXT, "
                    + "is_banner_cache INTEGER DEFAULT 0, is_logo_cache INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade keeps nothing: every row of all five tables is lost. This runs only when
            // DATABASE_VERSION is raised above the version stored in the file.
            for (String table : TABLES) {
                db.execSQL("DROP TABLE IF EXISTS " + table);
            }
            onCreate(db);
        }
    }

    @Override
    public boolean onCreate() {
        // This only builds the helper; the database opens later. Returning true reports that the
        // provider loaded.
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * Every public method calls this first, so an unknown URI fails with IllegalArgumentException
     * instead of reaching a table.
     */
    private static int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    private static String table(int code) {
        // Integer division maps both codes of a table to its index; for example, code 5 gives
        // index 2, catalog_json.
        return TABLES[code / 2];
    }

    private static String idColumn(int code) {
        // Advertise is the only table whose key column is adv_id.
        return TABLE_ADVERTISE.equals(table(code)) ? "adv_id" : "id";
    }

    // For a row URI, narrows the selection to that row's id.
    private static String selection(Uri uri, int code, String selection) {
        // Even codes are whole-table URIs, so the caller's selection passes through unchanged,
        // including null.
        if (code % 2 == 0) {
            return selection;
        }
        String byId = idColumn(code) + " = ?";
        // For re_edit/7 with selection "json_data IS NOT NULL", this gives "id = ? AND (json_data
        // IS NOT NULL)". The parentheses keep an OR in the caller's text from reaching rows other
        // than 7.
        return selection == null || selection.isEmpty() ? byId : byId + " AND (" + selection + ")";
    }

    // For a row URI, puts the row's id before the caller's arguments.
    private static String[] selectionArgs(Uri uri, int code, String[] selectionArgs) {
        if (code % 2 == 0) {
            return selectionArgs;
        }
        // The id takes slot 0 to match the "?" that selection() put first, and the caller's
        // arguments shift up by one; ["x"] on row 7 becomes ["7", "x"].
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (count > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Grouping and having are always null, so a query returns plain rows of one table.
        Cursor cursor = db.query(table(code), projection, selection(uri, code, selection), selectionArgs(uri, code, selectionArgs),
                null, null, sortOrder);
        if (getContext() != null) {
            // The cursor watches the queried URI, so notifyChange calls below for that URI let its
            // users reload.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int code = match(uri);
        // Code 3, for example, gives
        // "vnd.android.cursor.item/vnd.com.videoflyermaker.database.collection".
        return (code % 2 == 0 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/")
                + "vnd." + AUTHORITY + "." + table(code);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        // Inserts are accepted only on table URIs; the row id comes from SQLite.
        if (code % 2 != 0) {
            throw new IllegalArgumentException("Insert into a row URI " + uri);
        }
        long rowId = databaseHelper.getWritableDatabase().insert(table(code), null, values);
        // SQLiteDatabase.insert returns -1 when the row could not be written; the caller then gets
        // null and no observer is notified.
        if (rowId < 0) {
            return null;
        }
        // This builds the new row's URI, for example re_edit/12, while the notification goes to
        // the table URI that was passed in.
        Uri rowUri = ContentUris.withAppendedId(uri, rowId);
        notifyChange(uri);
        return rowUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = databaseHelper.getWritableDatabase().delete(table(code), selection(uri, code, selection), selectionArgs(uri, code, selectionArgs));
        // Observers are notified only when at least one row changed, so a delete that matches
        // nothing triggers no reload.
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = databaseHelper.getWritableDatabase().update(table(code), values, selection(uri, code, selection),
                selectionArgs(uri, code, selectionArgs));
        // As with delete, an update that touches no row sends no notification.
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /**
     * getContext() can be null before the provider is attached, so in that case the notification
     * is skipped.
     */
    private void notifyChange(Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
