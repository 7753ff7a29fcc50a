package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.File;

/**
 * Settings and folders of the font picker: where fonts are cached and downloaded, the catalog
 * server paths it calls, and its screen options. The application fills it at start.
 */
public final class AppPaths {
    public static AppPaths instance;
    public static String fontCacheDir = "";
    public static String fontDownloadDir = "";

    public Context context;
    public StorageHelper storageHelper;
    public Gson gson;
    public String hideJson;
    public String jsonName;
    public String apiPath;
    public String tokenPath;
    public String listPath;
    public String detailPath;
    public String categoryPath;
    public int fontSubCatId;
    public Boolean isOfflineMode = Boolean.FALSE;
    public int selectedPosition = -1;
    public int iconRes;
    public String sessionToken;
    public String authToken;
    public int titleRes;
    public boolean isPremium;
    public boolean premium;
    public boolean premiumFlag;
    public boolean isAdFree;
    public Boolean showSearch = Boolean.TRUE;
    public boolean isTestMode;
    public boolean isDebugMode;
    public String defaultFont;
    public AppInfoHolder appConfig;

    public static AppPaths getInstance() {
        if (instance == null) {
            instance = new AppPaths();
        }
        return instance;
    }

    /** Makes the Gson that the font picker parses its lists with. */
    public void initialize() {
        getGson();
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /** Makes the font folders (cache and downloads) when they are missing. */
    public void init(Context context) {
        this.context = context;
        if (fontCacheDir != null && !fontCacheDir.isEmpty()) {
            new File(fontCacheDir).mkdirs();
        }
        if (fontDownloadDir != null && !fontDownloadDir.isEmpty()) {
            new File(fontDownloadDir).mkdirs();
        }
    }

    /** The session token and the token of the last error answer are one token. */
    public void applySettings() {
        if (sessionToken != null && !sessionToken.isEmpty()) {
            authToken = sessionToken;
        }
        isAdFree = isPremium || premiumFlag;
        premium = isAdFree;
    }

    public AssetManager getAssetManager(Activity activity) {
        return activity != null ? activity.getAssets() : context.getAssets();
    }
}
