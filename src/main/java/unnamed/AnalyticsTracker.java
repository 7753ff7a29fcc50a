package unnamed;

import android.util.Log;

/**
 * Where the shape crop screens report which controls were used (there is no analytics service
 * here, so events are logged).
 */
public class AnalyticsTracker {
    public void logEvent(String event, String screen) {
        Log.d("AnalyticsTracker", screen + ": " + event);
    }

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /** Records the tag that a search was made with. */
    public void setSearchTag(String tag) {
        logEvent("search_tag: " + tag, "search");
    }
}
