package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rate-us dialog's session: its preferences (the number of app launches) and the time the
 * current session started. One instance for the app.
 */
public final class RateUsSessionManager {
    private static RateUsSessionManager instance;

    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public String startSessionTime;

    public static synchronized RateUsSessionManager getInstance() {
        if (instance == null) {
            instance = new RateUsSessionManager();
        }
        return instance;
    }
}
