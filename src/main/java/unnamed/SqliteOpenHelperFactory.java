/*
 * Serves two roles on one stored Context. It builds SQLite open helpers whose database file lives
 * in the no-backup directory, and its initialize starts loading work on a short-lived background
 * thread. createOpenHelper checks the incoming configuration and rebuilds it from only its name
 * and callback, so its other settings are not carried over.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SqliteOpenHelperFactory implements EmojiDataLoader, OpenHelperFactory {
    public final Context context;

    /**
     * Mode 1 keeps the given context; every other mode stores the application context instead.
     */
    public SqliteOpenHelperFactory(Context context, int mode) {
        switch (mode) {
            case 1:
                this.context = context;
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }


    @Override
    public final void initialize(ColorState colorState) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);

        // With no core threads, at most one worker and an unbounded queue, extra tasks wait behind
        // the single thread. That thread ends after 15 idle seconds. The executor itself is also
        // handed to the task.
        ThreadPoolExecutor fallbackExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        fallbackExecutor.allowCoreThreadTimeOut(true);
        fallbackExecutor.execute(new SwitchingRunnable(this, 3, colorState, fallbackExecutor));
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(SupportSQLiteOpenHelper.Configuration config) {
        SupportSQLiteOpenHelper.Configuration noBackupConfig;
        // Checks run in order: callback, then context, then a non-empty name. The first missing
        // one throws IllegalArgumentException.
        SupportSQLiteOpenHelper.Callback callback = config.callback;
        if (callback != null) {
            Context context = this.context;
            if (context != null) {
                String name = config.name;
                if (!TextUtils.isEmpty(name)) {
                    noBackupConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).noBackupDirectory(true).build();
                    return new FrameworkSQLiteOpenHelperFactory().create(noBackupConfig);
                }
                throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
            }
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        throw new IllegalArgumentException("Must set a callback to create the configuration.");
    }
}
