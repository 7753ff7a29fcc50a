package unnamed;

import android.content.SharedPreferences;

/**
 * Preference stores of the in-house ads and of the stock-video picker. The application sets
 * each store and its editor at start.
 */
public final class AdPrefs {
    public static AdPrefs instance;
    public static AdPrefs stockVideoInstance;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public static AdPrefs getInstance() {
        if (instance == null) {
            instance = new AdPrefs();
        }
        return instance;
    }

    public static AdPrefs getStockVideoInstance() {
        if (stockVideoInstance == null) {
            stockVideoInstance = new AdPrefs();
        }
        return stockVideoInstance;
    }
}
