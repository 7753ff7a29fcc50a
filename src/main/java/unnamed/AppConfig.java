package unnamed;

/**
 * Settings that the host app gives the stock video library: how often it shows an ad, whether
 * ads are off (the user bought the app), how many images a pick may hold, and the callback for
 * the in-house ads library.
 */
public final class AppConfig {
    private static AppConfig instance;

    public int adInterval;
    public boolean adsRemoved;
    public boolean adsDisabled;
    public int imageLimit;
    public InHouseAdsCallback inHouseAdsCallback;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
