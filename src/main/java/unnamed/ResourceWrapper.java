/*
 * Wraps one Android resource, a SQLiteDatabase, a SQLiteProgram or an HttpURLConnection, and
 * exposes its operations by casting the single target. kind decides only what close does: 1
 * disconnects the connection, 0 closes the database and any other value closes the program. Each
 * helper casts target to the type it needs, so a call that does not match the wrapped type throws
 * ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class ResourceWrapper implements Closeable {
  /**
   * Shared empty argument array passed by rawQuery, so its SQL runs with no bound arguments.
   */
  public static final String[] NO_ARGS = {};
  public final Object target;
  public final int kind;
  public ResourceWrapper(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public void bindBlob2(int i,byte[] b) {
    ((SQLiteProgram)this.target).bindBlob(i, b);
  }

  public void bindDouble2(int i, double v) {
    ((SQLiteProgram)this.target).bindDouble(i, v);
  }


  public void beginTransaction2() {
    ((SQLiteDatabase)this.target).beginTransaction();
  }

  public void bindLong2(int i, long v) {
    ((SQLiteProgram)this.target).bindLong(i, v);
  }

  public void bindNull2(int i) {
    ((SQLiteProgram)this.target).bindNull(i);
  }

  public void bindString2(int i, String s) {
    ((SQLiteProgram)this.target).bindString(i, s);
  }

  @Override
  public final void close() {
    switch (kind) {
      case 1:
        ((HttpURLConnection)this.target).disconnect();
        return;
      case 0:
        ((SQLiteDatabase)this.target).close();
        return;
      default:
        ((SQLiteProgram)this.target).close();
    }
  }


  public void endTransaction2() {
    ((SQLiteDatabase)this.target).endTransaction();
  }

  public void execSql(String sql) {
    ((SQLiteDatabase)this.target).execSQL(sql);
  }

  /**
   * Returns null for a 2xx status. Otherwise, or when reading the status throws, it builds a
   * message from the URL, the status code and the error body line by line. For example, a 404 with
   * a two-line body yields the header line plus both lines, each ending in a newline. If the
   * second status read or a body read throws, the exception's message is returned.
   */
  public String readErrorResponse() {
    HttpURLConnection connection = (HttpURLConnection)this.target;
    try {
      int responseCode = connection.getResponseCode();
      int responseCodeGroup = responseCode / 100;
      if (responseCodeGroup == 2) {
        return null;
      }
    } catch (IOException ignored) {
    }
    try {
      StringBuilder msgSb = new StringBuilder();
      msgSb.append("Unable to fetch ")
              .append(connection.getURL())
              .append(". Failed with ")
              .append(connection.getResponseCode())
              .append("\n");
      InputStream errorStream = connection.getErrorStream();
      if (errorStream != null) {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(errorStream));
        StringBuilder errMsgSb = new StringBuilder();
        String line;
        try {
          while ((line = reader.readLine()) != null) {
            errMsgSb.append(line);
            errMsgSb.append('\n');
          }
        } finally {
          try {
            // The reader is closed in finally even when readLine fails, and a failure while
            // closing is ignored.
            reader.close();
          } catch (Exception ignored) {
          }
        }
        msgSb.append(errMsgSb.toString());
      }
      return msgSb.toString();

    } catch (IOException e) {
      android.util.Log.w("ResourceWrapper", "get error failed ", e);
      return e.getMessage();
    }
  }

  public Cursor rawQuery(QueryListener query) {
    // The query is wrapped in TracingCursorFactory, and rawQueryWithFactory runs its SQL with no
    // arguments and a null edit table.
    var cursorFactory = new TracingCursorFactory(query);
    String sql = query.getSql();
    final var args = NO_ARGS;
    return ((SQLiteDatabase)this.target).rawQueryWithFactory(cursorFactory, sql, args, null);
  }

  public Cursor rawQueryString(String string) {
    return rawQuery(new StringQuery(string));
  }

  public void setTransactionSuccessful2() {
    ((SQLiteDatabase)this.target).setTransactionSuccessful();
  }
}
