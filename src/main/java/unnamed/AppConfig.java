package unnamed;

/**
 * Settings that the host app gives the stock video library: how often it shows an ad, whether
 * ads are off (the user bought the app) and how many images a pick may hold.
 */
public final class AppConfig {
    private static AppConfig instance;

    public int adInterval;
    public boolean adsRemoved;
    public boolean adsDisabled;
    public int imageLimit;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
