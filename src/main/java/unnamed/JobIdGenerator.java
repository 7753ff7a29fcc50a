/*
 * Hands out job ids from a counter stored under the "next_job_scheduler_id" preference. A
 * class-level lock serialises callers across all instances, and the counter is updated inside a
 * database transaction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

public final class JobIdGenerator {
    public final WorkDatabase database;

    public JobIdGenerator(WorkDatabase workDatabase) {
        this.database = workDatabase;
    }

    /**
     * Returns the stored value and advances it by one; a stored value outside 0..i restarts the
     * sequence by returning 0 and storing 1. For example, stored 5 with i = 10 returns 5 and
     * stores 6, while stored 11 returns 0. A missing value counts as 0.
     */
    public final int nextJobId(int i) {
        synchronized (JobIdGenerator.class) {
            WorkDatabase workDatabase = this.database;
            String str = "next_job_scheduler_id";
            int i2 = 0;
            workDatabase.beginTransaction();
            try {
                Long storedId = workDatabase.preferenceDao().getLongValue(str);
                if (storedId != null) {
                    i2 = storedId.intValue();
                }
                int i4 = i2 + 1;
                // Wraps the next value to 0 instead of overflowing past Integer.MAX_VALUE.
                if (i2 == Integer.MAX_VALUE) {
                    i4 = 0;
                }
                workDatabase.preferenceDao().insertPreference(new Preference(str, i4));
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            if (i2 < 0 || i2 > i) {
                // This reset write runs after the transaction has ended, still under the class
                // lock, and overwrites the incremented value just stored.
                this.database.preferenceDao().insertPreference(new Preference(
                        "next_job_scheduler_id",
                        1));
                i = 0;
            } else {
                i = i2;
            }
        }
        return i;
    }
}
