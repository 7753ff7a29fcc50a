package unnamed;

import android.content.Context;

/**
 * Settings of the in-house ads (the maker's other apps): context, data source, app id, font and
 * name shown on the ads.
 */
public final class InHouseAdConfig {
    public static InHouseAdConfig instance;

    public Context context;
    public AdDataSource dataSource;
    public AdListLoader listLoader;
    public int appId;
    public int fontRes;
    public String adsName;
    public boolean showAdBadge;

    public static InHouseAdConfig getInstance() {
        if (instance == null) {
            instance = new InHouseAdConfig();
        }
        return instance;
    }

    /**
     * Loads the ad list of the app id saved in the ads preferences.
     */
    public void refresh() {
        AdPrefs prefs = AdPrefs.getInstance();
        int savedAppId = prefs.prefs != null ? prefs.prefs.getInt("app_id", appId) : appId;
        if (listLoader != null) {
            listLoader.load(savedAppId);
        }
    }
}
