/*
 * Keeps a WorkManager WorkDatabase and a task executor for a ProgressUpdateHandler implementation
 * that declares no methods of its own.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater implements ProgressUpdateHandler {
    /**
     * Log tag created once from the given name through Logger.forTag.
     */
    public static final String TAG = Logger.forTag("WorkProgressUpdater");
    public final WorkDatabase database;
    public final WorkTaskExecutor workSpecStore;

    public WorkProgressUpdater(WorkDatabase workDatabase, WorkTaskExecutor taskExecutor) {
        this.database = workDatabase;
        this.workSpecStore = taskExecutor;
    }
}
