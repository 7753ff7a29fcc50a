package unnamed;

import android.content.Context;

/**
 * Source of the in-house ads: the database that the application opened for them.
 */
public final class AdDataSource {
    public final Context context;

    public AdDataSource(Context context) {
        this.context = context;
    }

    public RecordingDatabase getDatabase() {
        return RecordingDatabase.instance;
    }
}
