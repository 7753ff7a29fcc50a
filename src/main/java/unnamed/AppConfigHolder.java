package unnamed;

/**
 * Settings of the shape-crop picker: where its images are saved, the catalog server paths it
 * calls and whether the user is premium. The application fills it at start.
 */
public final class AppConfigHolder {
    public static AppConfigHolder instance;
    public static String shapeCacheDir = "";

    public StorageHelper storageHelper;
    public AppConfig config;
    public String jsonName;
    public String apiPath;
    public String listPath;
    public String customDir;
    public boolean isPremium;
    public boolean adFree;
    public boolean purchased;
    public boolean showSearch;
    public boolean showAltFallback;
    public int shapeSubCatId;
    public int patternCatId;

    public static AppConfigHolder getInstance() {
        if (instance == null) {
            instance = new AppConfigHolder();
        }
        return instance;
    }
}
