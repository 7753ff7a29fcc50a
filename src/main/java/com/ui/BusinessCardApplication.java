/*
 * Runs once per process to prepare shared state before any screen opens. A static block loads a
 * native library whose methods return service names and URLs. onCreate then configures a long
 * chain of singletons in a fixed order: preferences (moved into encrypted storage on API 23+),
 * billing, remote config, AdMob and consent, in-house ads, banner, interstitial and rewarded
 * handlers, a catalog sync, and the audio, font, shape, stock-video and rate-us modules. The steps
 * share state through singletons' public fields and static fields, so later steps depend on what
 * earlier ones wrote, such as AdManager.context.
 */
package com.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.videoflyermaker.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityChecker;
import unnamed.AdArrayRes;
import unnamed.AdHolder;
import unnamed.AdDataSource;
import unnamed.AdLoadCallback;
import unnamed.AdListLoader;
import unnamed.AdManager;
import unnamed.AdPrefs;
import unnamed.AdProviderStrings;
import unnamed.AdStringIds;
import unnamed.AdsConfigHolder;
import unnamed.AdsManager;
import unnamed.AeadKeyType;
import unnamed.Analytics;
import unnamed.AppConfigHolder;
import unnamed.AppInfoHolder;
import unnamed.AppPaths;
import unnamed.AppPrefs;
import unnamed.AudioFormat;
import unnamed.AudioPickerState;
import unnamed.AudioSessionManager;
import unnamed.BannerAdHandler;
import unnamed.BaseApplication;
import unnamed.BillingQueryType;
import unnamed.BillingStateManager;
import unnamed.BitmapUtil;
import unnamed.CallbackHolder;
import unnamed.CatalogRepository;
import unnamed.CatalogSyncManager;
import unnamed.ConsentFailListener;
import unnamed.ConsentInfoListener;
import unnamed.ConsentManager;
import unnamed.Constants;
import unnamed.CrashReporter;
import unnamed.DatabaseUtils;
import unnamed.DateFormatHolder;
import unnamed.DebugLog;
import unnamed.DeterministicKeyType;
import unnamed.EncryptedEditor;
import unnamed.EncryptedPrefs;
import unnamed.FontStringRes;
import unnamed.ImageLoader;
import unnamed.RateUsSessionManager;
import unnamed.InHouseAdConfig;
import unnamed.InitFlags;
import unnamed.InitHolder;
import unnamed.InitListener;
import unnamed.InitState;
import unnamed.InitTracker;
import unnamed.InterstitialAdManager;
import unnamed.InterstitialLevel;
import unnamed.KeyUtils;
import unnamed.Logger2;
import unnamed.MultiCallback;
import unnamed.MultiCallbackAdapter;
import unnamed.MultiDexInstaller;
import unnamed.MultiPurposeHolder;
import unnamed.MultiTypeHolder;
import unnamed.MultiTypeHolder2;
import unnamed.NotificationChecker;
import unnamed.PurchaseSource;
import unnamed.RandomAccessReaderFactory;
import unnamed.RecordingDatabase;
import unnamed.RemoteConfig;
import unnamed.RewardedHandler;
import unnamed.RewardedListener;
import unnamed.SessionHelper;
import unnamed.StorageHelper;
import unnamed.StringRes;

/**
 * Application subclass; the system creates it before any activity, calls attachBaseContext first
 * and then onCreate, so everything set here is ready when the first screen starts.
 */
public class BusinessCardApplication extends BaseApplication {
    /**
     * Process-wide context, assigned in onCreate from getApplicationContext(); it is null if read
     * before onCreate has run.
     */
    public static Context appContext = null;

    /**
     * Each of these statics starts as "All" and gets its real value only in onCreate, so code that
     * reads them during class initialisation sees "All".
     */
    public static String appName = "All";
    /**
     * Becomes the app name with all whitespace removed plus an underscore; for example a label of
     * "My Card App" gives "MyCardApp_".
     */
    public static String appFilePrefix = "AllImages";
    public static String frameImagesDir = "All";
    public static String frameBackgroundDir = "All";
    public static String appTemplatesDir = "All";
    public static String saveTemplatesDir = "All";
    public static String bgVideoDir = "All";
    public static String bgVideoCropDir = "All";
    public static String bgVideoFilterDir = "All";
    public static String bgVideoReverseDir = "All";
    public static String bgVideoTrimDir = "All";
    public static String exportedFileDir = "All";
    public static String imageEraserDir = "All";
    public static String tempDir = "All";
    public static String imageUCropDir = "All";
    /**
     * Set in onCreate to ".temp", a dot plus the word, so it can be appended directly to a file
     * name.
     */
    public static String tempFileSuffix = "All";

    public static boolean initDone = false;

    static {
        // Reading these fields runs the holders' static initialisers before the native library loads.
        InitState initState = InitHolder.state;
        int initFlags = InitFlags.value;
        // The library must be loaded before any native method below is called; running this in the
        // static block guarantees it happens at class initialisation, before onCreate. If the
        // library cannot be found, an UnsatisfiedLinkError is thrown while the class is being
        // initialised.
        System.loadLibrary("server_config");
    }

    /**
     * Native methods implemented in the server_config library; onCreate calls each of them once
     * and copies the needed results into DebugLog statics.
     */
    public native String getServiceName();

    public native String getBaseUrl();

    public native String getTutorialVideoUrl();

    public native String getVideoBucketName();

    public native String getImageBucketName();

    public native String getAdvBaseUrl();

    public native String getFontBucketUrl();

    public native String getBucketName();

    /**
     * Runs before onCreate; super must attach the base context first, because
     * MultiDexInstaller.install is passed this application and runs after it.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDexInstaller.install(this);
    }

    @Override
    public final void onCreate() {
        // The base application's setup runs before any of the singleton configuration below.
        super.onCreate();
        // The application is held only through a weak reference in this static field.
        DebugLog.appRef = new WeakReference<>(this);
        // The native values are read once here, so a change in the library takes effect only on
        // the next process start.
        String serviceName = getServiceName();
        String baseUrl = getBaseUrl();
        getImageBucketName();
        getVideoBucketName();
        getAdvBaseUrl();
        String tutorialVideoUrl = getTutorialVideoUrl();
        getFontBucketUrl();
        String bucketName = getBucketName();
        DebugLog.serviceName = serviceName;
        // Plain concatenation with no separator added: a name of "svc" and a base URL of "/api/"
        // give "svc/api/".
        DebugLog.serviceUrl = DebugLog.serviceName + baseUrl;
        DebugLog.tutorialVideoUrl = tutorialVideoUrl;
        DebugLog.bucketName = bucketName;
        // The regex removes every run of whitespace, so the name can be used inside file and
        // folder names.
        appName = getString(R.string.app_name).replaceAll("\\s+", "");
        appFilePrefix = appName + "_";
        String sep = File.separator;
        // These are bare folder names, not full paths; other code has to join them to a root
        // directory.
        frameImagesDir = "frame_images";
        frameBackgroundDir = "frame_background";
        appTemplatesDir = "app_templates";
        bgVideoDir = "bg_video";
        bgVideoCropDir = "bg_video_crop";
        bgVideoFilterDir = "bg_video_filter";
        bgVideoReverseDir = "bg_video_reverse";
        bgVideoTrimDir = "bg_video_trim";
        exportedFileDir = "exported_file";
        saveTemplatesDir = "save_templates";
        imageEraserDir = "image_eraser";
        imageUCropDir = "image_u_crop";
        tempDir = "temp";
        tempFileSuffix = "." +"temp";

        // The static field is assigned here, before the Firebase and database setup that follows.
        appContext = getApplicationContext();

        // The parsed values are discarded, but a resource that is not a plain integer throws
        // NumberFormatException and aborts onCreate at this point.
        Integer.parseInt(getString(com.videoflyermaker.R.string.bg_sub_cat_id));
        Integer.parseInt(getString(com.videoflyermaker.R.string.sticker_sub_cat_id));
        Integer.parseInt(getString(com.videoflyermaker.R.string.frame_sub_cat_id));
        // Must come before FirebaseRemoteConfig.getInstance() further down, which needs the
        // default Firebase app to exist.
        FirebaseApp.initializeApp(this);

        // init receives the context first; open relies on it and so must stay after it.
        RecordingDatabase.init(getApplicationContext());
        RecordingDatabase.open();

        MultiTypeHolder.getInstance(getApplicationContext());

        Analytics.context = getApplicationContext();

        AppPrefs appPrefs = AppPrefs.getInstance();
        final Context appContext = getApplicationContext();
        // The plain preferences file is named after the package and opened with MODE_PRIVATE; it
        // remains in use if encryption is skipped or fails.
        appPrefs.prefs = appContext.getSharedPreferences(appContext.getApplicationInfo().packageName, Context.MODE_PRIVATE);
        // Encrypted storage is attempted only on API 23 and above; older devices keep using the
        // plain file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            EncryptedPrefs encryptedPrefs = null;
            // Any GeneralSecurityException or IOException while the key or file is created is only
            // printed; encryptedPrefs then stays null and the plain file stays active.
            try {
                String masterKeyAlias = KeyUtils.getOrCreateKey(KeyUtils.KEY_SPEC);
                encryptedPrefs = EncryptedPrefs.create(
                        "encrypted." + appContext.getApplicationInfo().packageName,
                        masterKeyAlias,
                        appContext, DeterministicKeyType.AES256_SIV, AeadKeyType.AES256_GCM);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The encrypted store replaces the plain one only when it was created successfully.
            if (encryptedPrefs != null) {
                // Data is copied only when the plain file has entries, so after a successful
                // migration later launches skip this block.
                if (!appPrefs.prefs.getAll().isEmpty()) {
                    // copy old data
                    SharedPreferences oldPreference = appPrefs.prefs;
                    // The snapshot of the old values is taken before anything is cleared, so
                    // clearing the old file below cannot lose entries that have not been copied
                    // yet.
                    Map<String, ?> keys = oldPreference.getAll();
                    EncryptedEditor encryptedPreference = (EncryptedEditor) encryptedPrefs.edit();
                    // The encrypted store is cleared first, so after apply it holds exactly the
                    // old file's entries and nothing stale.
                    encryptedPreference.clear();

                    // Iterate, decide based on the object type what to do
                    for (Map.Entry<String, ?> entry : keys.entrySet()) {
                        Object obj = entry.getValue();
                        String key = entry.getKey();
                        // SharedPreferences stores only these six value types, so every entry
                        // matches one branch; a Set can only be a string set, which makes the
                        // unchecked cast hold.
                        if (obj instanceof String) {
                            encryptedPreference.putString(key, ((String) obj));
                        } else if (obj instanceof Set<?>) {
                            encryptedPreference.putStringSet(key, ((Set<String>) obj));
                        } else if (obj instanceof Integer) {
                            encryptedPreference.putInt(key, ((Integer) obj));
                        } else if (obj instanceof Long) {
                            encryptedPreference.putLong(key, ((Long) obj));
                        } else if (obj instanceof Float) {
                            encryptedPreference.putFloat(key, ((Float) obj));
                        } else if (obj instanceof Boolean) {
                            encryptedPreference.putBoolean(key, ((Boolean) obj));
                        }
                    }
                    // apply queues the encrypted write asynchronously; the old file is cleared
                    // only after the copy has been queued.
                    encryptedPreference.apply();
                    // clear old data
                    SharedPreferences.Editor clearPrefs = oldPreference.edit();
                    // Emptying the plain file makes the isEmpty check above false on the next
                    // launch, so the migration runs at most once per set of plain data.
                    clearPrefs.clear();
                    clearPrefs.apply();
                }
                // From here on, every AppPrefs read and write goes to the encrypted store.
                appPrefs.prefs = encryptedPrefs;
            }
        }
        // The editor is created only after the final store is chosen, so writes never go to the
        // plain file once migration has happened.
        appPrefs.editor = appPrefs.prefs.edit();
        AppInfoHolder.getInstance().context = getApplicationContext();

        AppPrefs notificationPrefs = AppPrefs.getInstance();
        // The current notification permission state is stored on every launch; commit writes it
        // synchronously, so readers later in this method see the new value.
        boolean notificationsEnabled = new NotificationChecker(getApplicationContext()).isEnabled();
        notificationPrefs.editor.putBoolean("open_notification", notificationsEnabled);
        notificationPrefs.editor.commit();
        BillingStateManager billingStateManager = BillingStateManager.getInstance();

        billingStateManager.context = getApplicationContext();
        // All billing configuration is skipped when billing is not supported, which leaves these
        // fields at their defaults.
        if (BillingStateManager.isSupported(billingStateManager.context)) {
            billingStateManager.context.getString(com.videoflyermaker.R.string.PaymentKey);
            billingStateManager.pleaseWaitText = billingStateManager.context.getString(com.videoflyermaker.R.string.please_wait);
            billingStateManager.appTitle = billingStateManager.context.getString(R.string.app_name);
            billingStateManager.inAppType = billingStateManager.context.getString(com.videoflyermaker.R.string.INAPP);
            billingStateManager.subsType = billingStateManager.context.getString(com.videoflyermaker.R.string.SUBS);
            billingStateManager.bothType = billingStateManager.context.getString(com.videoflyermaker.R.string.BOTH);
            billingStateManager.queryType = billingStateManager.context.getString(com.videoflyermaker.R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);
            billingStateManager.restoreRetryText = billingStateManager.context.getString(com.videoflyermaker.R.string.purchase_restore_try_again);
            billingStateManager.pendingTitle = billingStateManager.context.getString(com.videoflyermaker.R.string.pending_dialog_title);
            billingStateManager.pendingMessage = billingStateManager.context.getString(com.videoflyermaker.R.string.pending_dialog_msg);
            billingStateManager.keyA = CrashReporter.createEmpty();
            billingStateManager.keyB = CrashReporter.createEmpty();
            billingStateManager.keyC = CrashReporter.createEmpty();
            billingStateManager.adFreeId = billingStateManager.context.getString(com.videoflyermaker.R.string.ACTIVE_PURCHASE_ID_AD_FREE);
            billingStateManager.weeklyId = billingStateManager.context.getString(com.videoflyermaker.R.string.ACTIVE_WEEKLY_PURCHASE_ID);
            billingStateManager.monthlyId = billingStateManager.context.getString(com.videoflyermaker.R.string.ACTIVE_MONTHLY_PURCHASE_ID);
            billingStateManager.sixMonthId = billingStateManager.context.getString(com.videoflyermaker.R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
            billingStateManager.twelveMonthId = billingStateManager.context.getString(com.videoflyermaker.R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
            // Each list is cleared before it is filled, so calling this again cannot duplicate
            // IDs; a missing array resource is only printed and leaves its list empty.
            billingStateManager.inactiveWeeklyIds.clear();
            try {
                billingStateManager.inactiveWeeklyIds.addAll(Arrays.asList(billingStateManager.context.getResources().getStringArray(com.videoflyermaker.R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e2) {
                e2.printStackTrace();
            }
            billingStateManager.inactiveMonthlyIds.clear();
            try {
                billingStateManager.inactiveMonthlyIds.addAll(Arrays.asList(billingStateManager.context.getResources().getStringArray(com.videoflyermaker.R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e3) {
                e3.printStackTrace();
            }
            billingStateManager.inactiveSixIds.clear();
            try {
                billingStateManager.inactiveSixIds.addAll(Arrays.asList(billingStateManager.context.getResources().getStringArray(com.videoflyermaker.R.array.SUBS_INACTIVE_SIX_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e4) {
                e4.printStackTrace();
            }
            billingStateManager.inactiveTwelveIds.clear();
            try {
                billingStateManager.inactiveTwelveIds.addAll(Arrays.asList(billingStateManager.context.getResources().getStringArray(com.videoflyermaker.R.array.SUBS_INACTIVE_TWELVE_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e5) {
                e5.printStackTrace();
            }
            // The configured query type decides which state is restored. If it equals INAPP, only
            // ad-free is activated; if it equals SUBS, only the subscription. Any other value,
            // including the BOTH string, activates both only when hasPendingPurchase() returns
            // true.
            if (billingStateManager.queryType.equals(billingStateManager.inAppType)) {
                billingStateManager.activateAdFree();
            } else if (billingStateManager.queryType.equals(billingStateManager.subsType)) {
                billingStateManager.activateSubscription();
            } else if (billingStateManager.hasPendingPurchase()) {
                billingStateManager.activateAdFree();
                billingStateManager.activateSubscription();
            }
            // The stored purchases are queried at start-up for the initial sync, so the
            // activations above can later be checked against the store.
            billingStateManager.queryPurchases(false, BillingQueryType.QUERY_INVENTORY, PurchaseSource.INITIAL_SYNC);
        }


        getApplicationContext();
        Logger2.init();
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        remoteConfig.firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The XML defaults answer config reads until a fetch completes.
        remoteConfig.firebaseRemoteConfig.setDefaultsAsync(com.videoflyermaker.R.xml.remote_config_defaults);

        // TimeUnit converts 12 hours to 43200 seconds; fetches made within that window are
        // answered from the cached values instead of the network.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
                .build();
        remoteConfig.firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The result of the fetch goes to a MultiCallback built with the RemoteConfig instance and
        // the number 10.
        remoteConfig.firebaseRemoteConfig.fetch().addOnCompleteListener(new MultiCallback(remoteConfig, 10));

        AdManager adMobManager = AdManager.getInstance();
        Context adMobContext = getApplicationContext();
        Log.i("nM", "initObAdMobConfigManager: ");
        // This context is what every later ActivityChecker.isValid(adManager.context) check tests,
        // so it has to be set before those blocks.
        adMobManager.context = adMobContext;
        adMobManager.rewardedLoadFailText = adMobContext.getString(AdStringIds.obadmob_rewarded_ad_failt_to_load);
        adMobManager.rewardedShowFailText = adMobContext.getString(AdStringIds.obadmob_rewarded_ad_failt_to_show);
        String[] testDeviceIds = adMobContext.getResources().getStringArray(AdArrayRes.obadmob_test_device_ids_array);
        // Test device IDs come from a string-array resource and are appended to the manager's
        // list.
        adMobManager.testDeviceIds.addAll(Arrays.asList(testDeviceIds));
        Log.i("nM", "initMobileSDK:  --> ");
        // The Mobile Ads SDK is initialised before prepareAds is called.
        MobileAds.initialize(adMobContext, new InitListener());
        adMobManager.prepareAds();
        Log.i("nM", "initObAdMobConfigManager: above 21 --> ");

        // The application has no activity on screen: the consent update is left to the home screen,
        // which asks with itself.
        Activity activity = null;
        Logger2.debug("nM", "requestUMPConsentForm:  --> ");
        // The consent request is made only when the context and the activity both pass
        // ActivityChecker; the inner checks repeat the same two tests in reverse order.
        if (!ActivityChecker.isValid(adMobManager.context)) {
            Logger2.debug("nM", "requestUMPConsentForm: context getting null --> ");
        } else if (!ActivityChecker.isValid(activity)) {
            Logger2.debug("nM", "requestUMPConsentForm: activity getting null --> ");
        } else {
            ConsentManager consentManager = ConsentManager.getInstance(adMobManager.context);
            Context consentContext = adMobManager.context;
            CallbackHolder consentCallback = new CallbackHolder(adMobManager, 25);
            Logger2.debug("GoogleMobileAdsConsentM", " ** requestConsentForm:  --> ");
            if (!ActivityChecker.isValid(activity)) {
                Logger2.debug("GoogleMobileAdsConsentM", "requestConsentForm: activity getting null --> ");
            } else if (!ActivityChecker.isValid(consentContext)) {
                Logger2.debug("GoogleMobileAdsConsentM", "requestConsentForm: context getting null --> ");
            } else {
                ConsentRequestParameters parameters = ConsentManager.buildRequestParameters(consentContext);
                ConsentInfoListener infoListener = new ConsentInfoListener(consentCallback);
                ConsentFailListener failListener = new ConsentFailListener(consentCallback);
                // The success listener and the failure listener wrap the same CallbackHolder, so
                // both outcomes reach one handler.
                consentManager.consentInformation.requestConsentInfoUpdate(activity, parameters, infoListener, failListener);
            }
        }

        final AdManager adManager = AdManager.getInstance();
        // The display name is read here, ahead of the in-house block, and applied to the in-house
        // config at its end.
        String obAdsName = getString(com.videoflyermaker.R.string.ob_ads_name);
        Logger2.debug("nM", " initInHouseAdLibrary_P1 : ");
        // In-house ads are configured only when AdManager.context, set earlier in this method,
        // passes ActivityChecker.
        if (ActivityChecker.isValid(adManager.context)) {
            InHouseAdConfig inHouseAdConfig = InHouseAdConfig.getInstance();
            Context adContext = adManager.context;
            inHouseAdConfig.context = adContext;
            AdPrefs adPrefs = AdPrefs.getInstance();
            int appContentProvider = AdProviderStrings.app_content_provider;
            String providerName = adContext.getString(appContentProvider);
            int obAdsContentProvider = AdProviderStrings.ob_ads_content_provider;
            // The ad preferences file name joins two resource strings with a dot; mode 0 is
            // MODE_PRIVATE.
            adPrefs.prefs = adContext.getSharedPreferences(providerName + "." + adContext.getString(obAdsContentProvider), 0);
            adPrefs.editor = adPrefs.prefs.edit();
            MultiTypeHolder.getInstance(adContext);
            Analytics.context = adContext;
            if (RecordingDatabase.instance == null) {
                // A new database is created only when no instance exists yet, so an instance
                // created earlier in the process is kept; its file name is the same dotted pair of
                // strings plus ".db".
                RecordingDatabase database = new RecordingDatabase(adContext,
                        adContext.getString(appContentProvider) + "." + adContext.getString(obAdsContentProvider) + ".db",
                        null, 1, 1);
                adContext.getDatabasePath(adContext.getString(appContentProvider) + "."
                        + adContext.getString(obAdsContentProvider) + ".db");
                RecordingDatabase.instance = database;
                InitTracker.mark();
            } else {
                InitTracker.mark();
            }
            // The ad database must exist from here on.
            if (RecordingDatabase.instance == null) {
                // If no database instance exists at this point, throw null raises a
                // NullPointerException and stops onCreate.
                InitTracker.mark();
                throw null;
            }
            inHouseAdConfig.dataSource = new AdDataSource(adContext);
            inHouseAdConfig.listLoader = new AdListLoader(adContext);
            new Gson();
            InHouseAdConfig appIdConfig = InHouseAdConfig.getInstance();
            // The chained assignment stores the parsed category ID on the config and in a local; a
            // value that is not an integer throws NumberFormatException here.
            int appId = appIdConfig.appId = Integer.parseInt(adManager.context.getString(AdStringIds.adv_cat_id));
            AdPrefs appIdPrefs = AdPrefs.getInstance();
            InitTracker.mark();
            // The ID is committed to the ad preferences synchronously, before refresh() is called.
            appIdPrefs.editor.putInt("app_id", appId);
            appIdPrefs.editor.commit();
            appIdConfig.refresh();
            InHouseAdConfig.getInstance().fontRes = com.videoflyermaker.R.font.cooper_black;
            InHouseAdConfig.getInstance().adsName = obAdsName;
            InHouseAdConfig.getInstance().showAdBadge = false;
        }

        String privacyPolicyLink = Constants.privacyPolicyLink;
        Logger2.debug("nM", " setForceEnableConsentForm : ");
        // These flags are set after the in-house block; the banner, interstitial and rewarded
        // blocks below read them.
        adManager.forceConsentForm = false;
        Logger2.debug("nM", " setConsentTestID : ");
        adManager.consentTestId = "2FFF31D183CDE2E0F7F97AE4E7F4CD8F";
        Logger2.debug("nM", " setPrivacyPolicyLink : ");
        Logger2.debug("nM", " setTestAdEnable TestIdsUsed: false");
        // The banner and rewarded blocks read this flag from the same adManager, so with false
        // they pick the production unit IDs rather than the test ones.
        adManager.testAdEnabled = false;
        // The ad-free flag is taken from AppPrefs.isReady(), read from whichever preferences store
        // was chosen above.
        boolean purchasedAdFree = AppPrefs.getInstance().isReady();
        Logger2.debug("nM", " setPurchaseAdFree : ");
        adManager.purchaseAdFree = purchasedAdFree;
        adManager.retryRewardedOnShow = false;

        Logger2.debug("nM", " initBannerAdHandler : ");
        Logger2.debug("nM", " getObAdMobBannerAdHandler : '");
        // The banner handler is created lazily and an existing one is reused.
        if (adManager.bannerHandler == null) {
            adManager.bannerHandler = new BannerAdHandler();
        }
        if (ActivityChecker.isValid(adManager.context)) {
            Logger2.debug("nM", " isTestAdEnable : ");
            if (adManager.testAdEnabled) {
                adManager.bannerAdUnitId = adManager.context.getString(AdStringIds.test_banner_ad1);
                adManager.context.getString(AdStringIds.test_banner_ad2_exit_dialog);
            } else {
                adManager.bannerAdUnitId = adManager.context.getString(AdStringIds.banner_ad1);
                adManager.context.getString(AdStringIds.banner_ad2_exit_dialog);
            }
        }

        // The level decides which interstitial slots get a holder and a listener; FOUR is fixed
        // here.
        InterstitialLevel interstitialCounter = InterstitialLevel.FOUR;
        Logger2.debug("nM", " initInterstitialHandler : ");
        // The label lets the switch's default case jump past the editor-slot setup that follows
        // the switch.
        interstitialSetup:
        {
            // Interstitial setup needs a valid ad context; without one, no unit IDs or handlers
            // are set.
            if (ActivityChecker.isValid(adManager.context)) {
                InterstitialAdManager interstitialAdManager = adManager.getInterstitialHandler();
                Context interstitialContext = adManager.context;
                Logger2.debug("vM", " initInterstitialAdHandler : ");
                interstitialAdManager.context = interstitialContext;
                AdManager testAdManager = AdManager.getInstance();
                Logger2.debug("nM", " isTestAdEnable : ");
                if (testAdManager.testAdEnabled) {
                    Logger2.debug("vM", " initInterstitialAdHandler : isTestAdEnable TRUE");
                    interstitialAdManager.cardClickAdUnitId = interstitialContext.getString(AdStringIds.test_interstitial_ad1_card_click);
                    interstitialAdManager.editorAdUnitId = interstitialContext.getString(AdStringIds.test_interstitial_ad3_inside_editor);
                    interstitialAdManager.saveAdUnitId = interstitialContext.getString(AdStringIds.test_interstitial_ad2_save);
                    interstitialAdManager.interstitial4AdUnitId = interstitialContext.getString(AdStringIds.test_interstitial_ad4);
                    interstitialAdManager.interstitial5AdUnitId = interstitialContext.getString(AdStringIds.test_interstitial_ad5);
                } else {
                    Logger2.debug("vM", " initInterstitialAdHandler : isTestAdEnable FALSE");
                    interstitialAdManager.cardClickAdUnitId = interstitialContext.getString(AdStringIds.interstitial_ad1_card_click);
                    interstitialAdManager.saveAdUnitId = interstitialContext.getString(AdStringIds.interstitial_ad2_save);
                    interstitialAdManager.editorAdUnitId = interstitialContext.getString(AdStringIds.interstitial_ad3_inside_editor);
                    interstitialAdManager.interstitial4AdUnitId = interstitialContext.getString(AdStringIds.interstitial_ad4);
                    interstitialAdManager.interstitial5AdUnitId = interstitialContext.getString(AdStringIds.interstitial_ad5);
                }
                // For an ad-free app, the timer and all holders and listeners are skipped.
                if (AdManager.getInstance().isAdFree()) {
                    Logger2.debug("vM", " initInterstitialAdHandler : APP is FREE !!");
                } else {
                    // The timer is started before any holder or listener is created.
                    interstitialAdManager.initTimer();
                    // Each level falls through to set up the handlers of the lower levels too.
                    switch (interstitialCounter) {
                        // Worked trace for FOUR: slot 2 (interstitial 4), slot 0 (card click) and
                        // slot 3 (save) are filled by falling through, break leaves the switch,
                        // and slot 4 (editor) is filled after it; slot 1 (interstitial 5) is left
                        // null. With ONE, only the editor slot is filled.
                        case FIVE:
                            Logger2.debug("vM", "[--initInterstitialAdd--]: 5");
                            if (interstitialAdManager.interstitial5Holder == null) {
                                interstitialAdManager.interstitial5Holder = new AdHolder(interstitialAdManager, 1);
                            }
                            if (interstitialAdManager.interstitial5Listener == null) {
                                interstitialAdManager.interstitial5Listener = new AdLoadCallback(interstitialAdManager, 1);
                            }
                        case FOUR:
                            Logger2.debug("vM", "[--initInterstitialAdd--]: 4");
                            if (interstitialAdManager.interstitial4Holder == null) {
                                interstitialAdManager.interstitial4Holder = new AdHolder(interstitialAdManager, 2);
                            }
                            if (interstitialAdManager.interstitial4Listener == null) {
                                interstitialAdManager.interstitial4Listener = new AdLoadCallback(interstitialAdManager, 2);
                            }
                        case THREE:
                            Logger2.debug("vM", "[--initInterstitialAdd--]: 3");
                            if (interstitialAdManager.cardClickListenerHolder == null) {
                                interstitialAdManager.cardClickListenerHolder = new AdHolder(interstitialAdManager, 0);
                            }
                            if (interstitialAdManager.cardClickListener == null) {
                                interstitialAdManager.cardClickListener = new AdLoadCallback(interstitialAdManager, 0);
                            }
                        case TWO:
                            Logger2.debug("vM", "[--initInterstitialAdd--]:  2 ");
                            if (interstitialAdManager.saveHolder == null) {
                                interstitialAdManager.saveHolder = new AdHolder(interstitialAdManager, 3);
                            }
                            if (interstitialAdManager.saveAdListener == null) {
                                interstitialAdManager.saveAdListener = new AdLoadCallback(interstitialAdManager, 3);
                            }
                            break;
                        case ONE:
                            break;
                        // Any level not listed skips all interstitial handlers, including the
                        // editor one.
                        default:
                            break interstitialSetup;
                    }
                    // TWO and ONE both break out of the switch and reach this point, so the editor
                    // slot is set up for every listed level.
                    Logger2.debug("vM", " initInterstitialAdHandler : 1");
                    if (interstitialAdManager.editorHolder == null) {
                        interstitialAdManager.editorHolder = new AdHolder(interstitialAdManager, 4);
                    }
                    if (interstitialAdManager.editorAdListener == null) {
                        interstitialAdManager.editorAdListener = new AdLoadCallback(interstitialAdManager, 4);
                    }
                }
            }
        }

        Logger2.debug("nM", " initRewardedHandler : ");
        // The rewarded unit ID is chosen first and then passed to the handler, so the handler's
        // adUnitId follows the testAdEnabled flag.
        if (ActivityChecker.isValid(adManager.context)) {
            Logger2.debug("nM", " isTestAdEnable : ");
            if (adManager.testAdEnabled) {
                adManager.rewardedAdUnitId = adManager.context.getString(AdStringIds.test_rewarded_video_ad1);
            } else {
                adManager.rewardedAdUnitId = adManager.context.getString(AdStringIds.rewarded_video_ad1);
            }
            RewardedHandler rewardedHandler = adManager.getRewardedHandler();
            Context rewardedContext = adManager.context;
            String rewardedAdId = adManager.rewardedAdUnitId;
            Logger2.debug("CM", "initializeRewardedHandler: ");
            rewardedHandler.context = rewardedContext;
            rewardedHandler.adUnitId = rewardedAdId;
            // Callbacks are created only when they are missing, so existing handler objects are
            // kept.
            if (rewardedHandler.loadCallback == null) {
                rewardedHandler.loadCallback = new RewardedHandler.ContentCallback(rewardedHandler);
            }
            if (rewardedHandler.rewardedListener == null) {
                rewardedHandler.rewardedListener = new RewardedListener(rewardedHandler);
            }
            if (rewardedHandler.callback == null) {
                rewardedHandler.callback = new MultiCallbackAdapter(rewardedHandler, 28);
            }
        }

        // The sync starts on page 1 with empty item and result lists and the index at zero;
        // subCategoryId is set to 0 here and replaced below by the sticker ID.
        CatalogSyncManager catalogSyncManager = new CatalogSyncManager();
        catalogSyncManager.page = 1;
        catalogSyncManager.items = new ArrayList<>();
        catalogSyncManager.results = new ArrayList<>();
        catalogSyncManager.itemIndex = 0;
        catalogSyncManager.subCategoryId = 0;
        catalogSyncManager.appContext = this;
        MultiCallback cStore = new MultiCallback(11);
        // The catalog store, sync tracker and local store each get the application's
        // ContentResolver, so all three work with the same provider data.
        cStore.target = getContentResolver();
        catalogSyncManager.catalogStore = cStore;

        CatalogRepository record = new CatalogRepository();
        record.contentResolver = getContentResolver();
        catalogSyncManager.syncTracker = record;

        DatabaseUtils dbc = new DatabaseUtils();
        dbc.contentResolver = getContentResolver();
        catalogSyncManager.localStore = dbc;

        catalogSyncManager.paginator = new ImageLoader(BusinessCardApplication.this);

        // The sticker sub-category ID must be in place before dispatchSync(1), because the sync
        // runs for this category.
        catalogSyncManager.subCategoryId = Integer.valueOf(getString(com.videoflyermaker.R.string.sticker_sub_cat_id));
        catalogSyncManager.dispatchSync(1);


        //AUDIO start

        AdsManager audioConfig = AdsManager.getInstance();
        // The audio picker stores its directories and options on the AdsManager singleton.
        Context audioContext = getApplicationContext();
        Log.e("ObFontConfigManager", "initAudioPickerConfigManager: ");
        audioConfig.context = audioContext;
        // The session manager is created lazily and an existing instance is kept.
        if (AudioSessionManager.instance == null) {
            AudioSessionManager.instance = new AudioSessionManager(26);
        }
        Log.i("ObSImgSessionManager", "initSessionManager: ");
        audioContext.getSharedPreferences(audioContext.getApplicationInfo().packageName + ".obaudiopicker", 0).edit();
        Logger2.init();
        MultiTypeHolder.getInstance(audioContext);
        Analytics.context = audioContext;
        new SessionHelper(audioContext);
        new AudioPickerState();

        audioContext.getString(StringRes.app_name).replaceAll("\\s+", "").concat("Tools");

        // Gson is built only once; serializeSpecialFloatingPointValues lets NaN and infinite
        // doubles be written instead of throwing an exception.
        if (audioConfig.gson == null) {
            audioConfig.gson = new GsonBuilder()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }

        // The download, trim and record directories are each built from the internal files path,
        // the separator and a folder name, so they need no storage permission.
        String appParentPath = audioConfig.context.getFilesDir().getAbsolutePath();
        String ROOT_DIR_FOR_DOWNLOAD_AUDIO = CrashReporter.newBuilder(appParentPath).append(File.separator)
                .append("audio_download").toString();
        String ROOT_DIR_FOR_TRIM_AUDIO = CrashReporter.joinPath(appParentPath, File.separator,
                "audio_trim");
        String ROOT_DIR_FOR_RECORD_AUDIO = CrashReporter.joinPath(appParentPath, File.separator, "audio_record");
        // The public Music directory is only checked and logged, never created.
        String ROOT_DIR_FOR_VIEW_AUDIO = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath();
        // ensureDirectory's boolean result only controls the log line; onCreate continues either
        // way.
        boolean isDirectoryExists = StorageHelper.ensureDirectory(ROOT_DIR_FOR_DOWNLOAD_AUDIO);
        if (isDirectoryExists) {
            Log.i("ObFontConfigManager", " onCreate : ROOT_DIR_FOR_DOWNLOAD_AUDIO created : " + ROOT_DIR_FOR_DOWNLOAD_AUDIO);
        }
        boolean isDirectoryExists1 = StorageHelper.ensureDirectory(ROOT_DIR_FOR_TRIM_AUDIO);
        if (isDirectoryExists1) {
            Log.i("ObFontConfigManager", " onCreate : ROOT_DIR_FOR_TRIM_AUDIO created : " + ROOT_DIR_FOR_TRIM_AUDIO);
        }
        boolean isRecordAudioExists = StorageHelper.ensureDirectory(ROOT_DIR_FOR_RECORD_AUDIO);
        if (isRecordAudioExists) {
            Log.i("ObFontConfigManager", " onCreate : ROOT_DIR_FOR_RECORD_AUDIO created : "
                    + ROOT_DIR_FOR_RECORD_AUDIO);
        }
        boolean isViewAudioExists = StorageHelper.isDirectory(ROOT_DIR_FOR_VIEW_AUDIO);
        if (isViewAudioExists) {
            Log.i("ObFontConfigManager", " onCreate : Environment.DIRECTORY_MUSIC isDirectoryExists TRUE .. " + ROOT_DIR_FOR_VIEW_AUDIO);
        } else {
            Log.i("ObFontConfigManager", " onCreate : Environment.DIRECTORY_MUSIC isDirectoryExists FALSE ..  " + ROOT_DIR_FOR_VIEW_AUDIO);
        }
        // The paths are stored even when a directory could not be created, so code that uses them
        // may find them missing.
        audioConfig.downloadAudioDir = ROOT_DIR_FOR_DOWNLOAD_AUDIO;
        audioConfig.trimAudioDir = ROOT_DIR_FOR_TRIM_AUDIO;
        audioConfig.recordAudioDir = ROOT_DIR_FOR_RECORD_AUDIO;
        AdsManager.getInstance().iconRes = com.videoflyermaker.R.drawable.ic_back;
        AdsManager.getInstance().rootKey = Constants.audioRootKey;
        AdsManager.getInstance().rootSuffix = Constants.audioRootSuffix;
        AdsManager.getInstance().emptyName = "";
        AdsManager.getInstance().audioFormat = AudioFormat.MP3;
        AdsManager.getInstance().showPlayer = false;
        AdsManager.getInstance().autoPlay = true;
        AdsManager.getInstance().loopFlag = false;
        // Both audio sub-category resources must parse as integers, or onCreate stops with
        // NumberFormatException.
        AdsManager.getInstance().musicSubCatId = Integer.parseInt(getString(com.videoflyermaker.R.string.music_sub_cat_id));
        AdsManager.getInstance().soundSubCatId = Integer.parseInt(getString(com.videoflyermaker.R.string.sound_sub_cat_id));
        AdsManager.getInstance().enableSeek = true;
        AdsManager.getInstance().titleRes = com.videoflyermaker.R.string.music;
        AdsManager.getInstance().enableRepeat = true;
        AdsManager.getInstance().enableTrim = true;
        AdsManager.getInstance().enableRecord = true;
        AdsManager.getInstance().enableShare = true;
        AdsManager.getInstance().enableDelete = true;

        //AUDIO end

        //FONT start

        AppPaths appPaths = AppPaths.getInstance();
        Analytics.prepare();
        appPaths.context = this;
        appPaths.initialize();

        MultiTypeHolder2 fontPrefs = MultiTypeHolder2.getDefault();
        // The font preferences file is named by a resource string, and its editor is kept on the
        // same holder.
        SharedPreferences fontPreferences = getSharedPreferences(getString(FontStringRes.ob_font_content_provider), 0);
        fontPrefs.data = fontPreferences;
        fontPrefs.extra = fontPreferences.edit();
        Logger2.init();
        appPaths.storageHelper = new StorageHelper(this);

        // The first cache directory is the storage root plus "/fonts"; the download directory is
        // that value plus a fixed subfolder.
        AppPaths.fontCacheDir = appPaths.storageHelper.getRootDir() + "/fonts";
        AppPaths.fontDownloadDir = AppPaths.fontCacheDir + "/17122018";
        MultiTypeHolder.getInstance(this);
        Analytics.context = this;
        // The bundled font list is copied from assets only when no font JSON has been stored yet,
        // so a saved list is never overwritten.
        boolean isFontJson = MultiTypeHolder2.getDefault().getFontListJson().isEmpty();
        if (isFontJson) {
            Analytics.prepare();
            String jsonFont = BitmapUtil.readAsset(appPaths.context, "ob_font_json.json");
            MultiTypeHolder2.getDefault().saveFontListJson(jsonFont);
        }

        // init runs after the font list has been seeded, so it can read the stored JSON.
        appPaths.init(BusinessCardApplication.this);
        Analytics.prepare();
        String obHideJson = BitmapUtil.readAsset(appPaths.context, "ob_font_hide_json.json");
        Analytics.prepare();
        AppPaths.getInstance().hideJson = obHideJson;

        AppPaths fontConfig = AppPaths.getInstance();
        String filesDirPath = getFilesDir().getAbsolutePath();
        // fontCacheDir is replaced with the internal files path, while fontDownloadDir keeps its
        // earlier value. For example, a storage root of "/root" leaves fontDownloadDir under
        // "/root/fonts/" while fontCacheDir becomes the files directory.
        AppPaths.fontCacheDir = filesDirPath;
        // The chained assignment keeps the config JSON name in a local so the shape config below
        // reuses the same file name.
        String jsonFileName = fontConfig.jsonName = Constants.configJsonName;
        fontConfig.apiPath = Constants.fontApiPath;
        fontConfig.tokenPath = Constants.fontTokenPath;
        fontConfig.listPath = Constants.fontListPath;
        fontConfig.detailPath = Constants.fontDetailPath;
        fontConfig.categoryPath = Constants.fontCategoryPath;
        fontConfig.fontSubCatId = Integer.parseInt(getString(com.videoflyermaker.R.string.font_sub_cat_id));
        fontConfig.isOfflineMode = Boolean.FALSE;
        fontConfig.selectedPosition = -1;
        fontConfig.iconRes = com.videoflyermaker.R.drawable.ic_back;
        // The session token is read from AppPrefs, so after migration it comes from the encrypted
        // store.
        fontConfig.sessionToken = AppPrefs.getInstance().getSessionToken();
        fontConfig.titleRes = com.videoflyermaker.R.string.font;
        fontConfig.isPremium = false;
        fontConfig.showSearch = Boolean.TRUE;
        fontConfig.isTestMode = false;
        fontConfig.isDebugMode = false;
        fontConfig.defaultFont = Constants.defaultFont;
        fontConfig.appConfig = AppInfoHolder.getInstance().getConfig();
        // applySettings runs only after every field above has been assigned.
        fontConfig.applySettings();

        //FONT end

        //SHAPE start

        AppConfigHolder appConfigHolder = AppConfigHolder.getInstance();
        appConfigHolder.storageHelper = new StorageHelper(this);
        // The shape cache sits under the storage helper's root in the "image_crop_to_shape"
        // folder.
        AppConfigHolder.shapeCacheDir = appConfigHolder.storageHelper.getRootDir() + "/image_crop_to_shape";
        MultiTypeHolder.getInstance(this);
        Analytics.context = this;

        // 10 MB
        MultiPurposeHolder.instance = new MultiPurposeHolder(10485760);

        AppConfigHolder shapeConfig = AppConfigHolder.getInstance();
        // Shape and font use the same config JSON name, taken from the font block above.
        shapeConfig.jsonName = jsonFileName;
        shapeConfig.apiPath = Constants.shapeApiPath;
        shapeConfig.listPath = Constants.shapeListPath;
        shapeConfig.isPremium = false;
        shapeConfig.showSearch = true;
        // Both shape and pattern IDs come from string resources and must parse as integers.
        shapeConfig.shapeSubCatId = Integer.parseInt(getString(com.videoflyermaker.R.string.cshape_shape_sub_cat_id));
        shapeConfig.patternCatId = Integer.parseInt(getString(com.videoflyermaker.R.string.cshape_pattern_cat_id));

        //SHAPE end

        //STOCK Video start

        AdsConfigHolder adsConfigHolder = AdsConfigHolder.getInstance();
        Context stockContext = getApplicationContext();
        // The installer runs again, this time with the application context.
        MultiDexInstaller.install(stockContext);
        // Stock-video preferences use their own file, the package name plus ".obstockvideo", which
        // keeps them apart from the ad preferences.
        AdPrefs stockPrefs = AdPrefs.getStockVideoInstance();
        stockPrefs.prefs = stockContext.getSharedPreferences(stockContext.getApplicationInfo().packageName
                + ".obstockvideo", 0);
        stockPrefs.editor = stockPrefs.prefs.edit();
        MultiTypeHolder.getInstance(stockContext);
        Analytics.context = stockContext;

        //STOCK Video end
        //OBAPPRATE SESSION manager start

        RateUsSessionManager rateUsSessionManager = RateUsSessionManager.getInstance();
        Context rateUsContext = getApplicationContext();
        rateUsSessionManager.context = rateUsContext;
        // The rate-us state lives in its own private file named after the package plus
        // ".obrateusdialog".
        SharedPreferences rateUsPrefs = rateUsContext.getSharedPreferences(rateUsContext.getApplicationInfo().packageName
                + ".obrateusdialog", 0);
        rateUsSessionManager.prefs = rateUsPrefs;
        rateUsSessionManager.editor = rateUsPrefs.edit();
        SimpleDateFormat dateFormat = DateFormatHolder.format;
        Date date = new Date();
        // The session start is recorded as a formatted string for the current time, using the
        // shared DateFormatHolder format.
        rateUsSessionManager.startSessionTime = DateFormatHolder.format.format(date);
        Log.i("ObRateUsSessionManager", "startSessionTime changed to: " + rateUsSessionManager.startSessionTime);
        // The launch counter reads 0 when the key is missing and adds one, so the first launch
        // stores 1 and the third stores 3; commit writes it synchronously.
        int appLaunches = rateUsSessionManager.prefs.getInt("obrateusdialog_number_of_app_launches", 0) + 1;
        Log.i("ObRateUsSessionManager", "NumberOfAppLaunches changed to: " + appLaunches);
        rateUsSessionManager.editor.putInt("obrateusdialog_number_of_app_launches", appLaunches);
        rateUsSessionManager.editor.commit();
        // This flag is set last, after every module above has been configured.
        RandomAccessReaderFactory.getInstance().isFileCompatible = true;
        //OBAPPRATE SESSION manager end
    }
}
