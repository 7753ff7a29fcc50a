package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;

/**
 * Settings of the music picker (ObAudioPickerMainActivity), filled in at application start, and
 * what the screen that opens it hands over (session token, premium state, callback, an in-house
 * ad as JSON). The picker answers with result 44444 and the extras TRIM_FILE_PATH,
 * TRIM_FILE_DURATION and TRIM_FILE_TITLE.
 */
public final class AdsManager {
    public static AdsManager instance;

    public Context context;
    public Gson gson;
    public String downloadAudioDir;
    public String trimAudioDir;
    public String recordAudioDir;
    public int iconRes;
    public String rootKey;
    public String rootSuffix;
    public String emptyName;
    public AudioFormat audioFormat;
    public boolean showPlayer;
    public boolean autoPlay;
    public boolean loopFlag;
    public int musicSubCatId;
    public int soundSubCatId;
    public boolean enableSeek;
    public int titleRes;
    public boolean enableRepeat;
    public boolean enableTrim;
    public boolean enableRecord;
    public boolean enableShare;
    public boolean enableDelete;
    public boolean filterFormats;
    public String errorCause;
    public boolean useRingtoneDialog;
    public boolean useViewPager;
    public boolean showRemoveOriginalSound;
    public boolean adFree;
    public boolean adsEnabled = true;
    public boolean purchased;

    public String sessionToken;
    public String adKey;
    public boolean ready;
    public AdsCallback adsCallback;
    public AdsCallback callback;
    public String inHouseAdJson;
    public String json;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /** Opens the music picker for a result with the given request code. */
    public void showAd(Activity activity, Fragment fragment, int requestCode) {
        if (callback == null) {
            callback = adsCallback;
        }
        if (sessionToken == null) {
            sessionToken = adKey;
        }
        if (inHouseAdJson == null) {
            inHouseAdJson = json;
        }
        Intent intent = new Intent(activity, ObAudioPickerMainActivity.class);
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Opens the music picker to choose and trim a music for the video. */
    public void openTrimmerScreen(Activity activity, Fragment fragment, int requestCode) {
        if (adsCallback == null) {
            adsCallback = callback;
        }
        if (adKey == null) {
            adKey = sessionToken;
        }
        if (json == null) {
            json = inHouseAdJson;
        }
        showAd(activity, fragment, requestCode);
    }

    // The audio picker's view of these settings (getConfig): catalog server, session token,
    // premium state and which dialogs and ads its tabs use.
    public String serverUrl = ApiConstants.CATALOG_URL;
    public String token;
    public boolean premiumUser;
    public boolean adsRemoved;
    public boolean showAds = true;
    public boolean showBannerAds = true;
    public boolean purchaseScreenEnabled;
    public boolean roundedDialog;
    public boolean roundedProgressDialog;
    public boolean useRingtoneEditor;
    public AdsCallback purchaseCallback;

    /**
     * The picker's settings, brought up to date first: the token is the session token of the
     * screen that opened the picker (or the app's), premium is a purchase or the app's pro state,
     * and the purchase screen (when enabled) is offered through that screen's callback.
     */
    public static AdsManager getConfig() {
        AdsManager config = getInstance();
        String session = config.sessionToken != null ? config.sessionToken : config.adKey;
        config.token = session != null && !session.isEmpty() ? session : AppPrefs.getInstance().getSessionToken();
        config.premiumUser = config.purchased || config.ready || AppPrefs.getInstance().isReady();
        config.adsRemoved = config.premiumUser || config.adFree;
        config.showAds = config.adsEnabled && !config.premiumUser;
        config.showBannerAds = config.showAds;
        config.purchaseCallback = config.callback != null ? config.callback : config.adsCallback;
        return config;
    }
}
