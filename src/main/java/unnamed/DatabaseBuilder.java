/*
 * Collects settings for opening a WorkDatabase under a given name, with automatic journal mode and
 * migrationRequired set to true. addMigrations records each start and end version in
 * migrationVersions and files each migration in a two-level map keyed by start version, then end
 * version.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase.JournalMode;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public final String name;
    public OpenHelperFactory factory;
    public final Context context;
    public final Class databaseClass;
    /**
     * Created on the first addMigrations call, so it stays null until a migration is added.
     */
    public HashSet migrationVersions;
    public Executor executor;
    public Executor secondaryExecutor;
    public ArrayList callbacks;
    public boolean allowMainThread;
    public boolean multiInstance;
    public final TaskDispatcher migrationMap;
    public boolean migrationRequired;
    public final JournalMode journalMode;

    public DatabaseBuilder(Context context, String str) {
        this.context = context;
        this.databaseClass = WorkDatabase.class;
        this.name = str;
        this.journalMode = JournalMode.AUTOMATIC;
        this.migrationRequired = true;
        // Its target becomes a HashMap from start version to TreeMap, the shape addMigrations
        // casts it back to.
        TaskDispatcher dispatcher = new TaskDispatcher(16);
        dispatcher.target = new HashMap();
        this.migrationMap = dispatcher;
    }

    public final void addMigrations(Migration... migrationArr) {
        if (this.migrationVersions == null) {
            this.migrationVersions = new HashSet();
        }
        for (Migration migration : migrationArr) {
            this.migrationVersions.add(Integer.valueOf(migration.startVersion));
            this.migrationVersions.add(Integer.valueOf(migration.endVersion));
        }
        TaskDispatcher dispatcher = this.migrationMap;
        dispatcher.getClass();
        // Migrations are indexed by start version, then by end version.
        for (Migration migration2 : migrationArr) {
            int i = migration2.startVersion;
            HashMap hashMap = (HashMap) dispatcher.target;
            TreeMap treeMap = (TreeMap) hashMap.get(Integer.valueOf(i));
            if (treeMap == null) {
                // A TreeMap keeps the migrations from one start version sorted by ascending end
                // version.
                treeMap = new TreeMap();
                hashMap.put(Integer.valueOf(i), treeMap);
            }
            int i2 = migration2.endVersion;
            Migration migration3 = (Migration) treeMap.get(Integer.valueOf(i2));
            // A repeated start and end pair logs a warning under the ROOM tag and the later one
            // replaces the earlier, so two migrations from 1 to 2 leave only the second.
            if (migration3 != null) {
                StringBuilder sb = new StringBuilder("Overriding migration ");
                sb.append(migration3);
                sb.append(" with ");
                sb.append(migration2);
                Log.w("ROOM", sb.toString());
            }
            treeMap.put(Integer.valueOf(i2), migration2);
        }
    }
}
