/*
 * Runs the home screen of a card design app: a three-page catalog pager, a promotional ad
 * carousel, banner and interstitial ads, Google Play billing sync, a consent request, an in-app
 * update check, and reminder and permission prompts. onCreate wires the views, ads, consent and
 * update state. onResume starts billing once, restores the last unfinished design once and re-arms
 * the ad carousel timer, while onPause and onDestroy pause or release that work. A card tap goes
 * through onCardClick, which calls openCurrentPageItem directly for ad-free users and otherwise
 * shows an interstitial whose close or absence leads to the same call. Purchase state lives in the
 * AppPrefs singleton, and one billing failure code makes the screen recheck a stored subscription
 * against its period and clear it once it has expired.
 */
package com.ui.activity;

import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.karumi.dexter.Dexter;
import com.rd.PageIndicatorView;
import com.ui.view.MyCardViewEditor;
import com.ui.view.MyViewPager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import launcher.init.ActivityInitializer;

import loader.hook.ActivityProcessor;

import unnamed.AdDisplayListener;
import unnamed.ConsentManager;
import unnamed.UiRunnable;
import unnamed.CatalogHandler;
import unnamed.DesignDao;
import unnamed.ListenerHolder;
import unnamed.Controller;
import unnamed.CrashReporter;
import unnamed.JsonItem;
import unnamed.PurchaseSource;
import unnamed.BillingListener;
import unnamed.AppUtils;
import unnamed.BillingQueryType;
import unnamed.ImageLoader;
import unnamed.BillingStateManager;
import unnamed.ConfirmDialog;
import com.android.billingclient.api.BillingResult;
import unnamed.RatingDialogBuilder;
import unnamed.RemoteConfig;
import unnamed.RatingAnimationType;
import unnamed.AdLauncher;
import unnamed.RatingDialog;
import unnamed.FontHolder;
import androidx.appcompat.app.AlertDialog;
import com.rd.animation.type.AnimationType;
import unnamed.ActivityChecker;
import unnamed.InstallStateListener;
import unnamed.MultiTypeHolder;
import unnamed.InAppUpdateListener;
import unnamed.FlyerTemplate;
import unnamed.AlarmDialogClickListener;
import unnamed.InAppUpdateManager;
import unnamed.CategoryListFragment;
import unnamed.MainActivityRunnable;
import unnamed.MultiCallbackAdapter;
import unnamed.AppBarOffsetListener;
import unnamed.AdPagerAdapter;
import unnamed.TabSelectedListener;
import unnamed.AdPosition;
import unnamed.AppPrefs;
import unnamed.AlarmCheckBoxListener;
import unnamed.CatalogPagerAdapter2;
import unnamed.AdManager;
import unnamed.StringUtils;
import unnamed.DailyReminderScheduler;
import unnamed.DatabaseUtils;
import unnamed.PermissionResultListener;
import unnamed.AdListener2;
import unnamed.HomeFeatureFragment;
import unnamed.AdPlacement;
import unnamed.ContextOperatorsKt;
import unnamed.ObjectPool2;
import unnamed.SampleImageListFragment;
import unnamed.ConsentUpdateSuccessListener;
import unnamed.Logger2;
import unnamed.BaseActivity2;
import unnamed.ConsentUpdateFailureListener;

public class NEWBusinessCardMainActivity extends BaseActivity2 implements View.OnClickListener, AdListener2, AdDisplayListener,
        InAppUpdateListener, BillingListener {
    /**
     * Endless pulse on the more-apps button, started in onCreate and stopped in onDestroy so the
     * animator no longer holds the button.
     */
    private YoYo.YoYoString pulseAnimation;
    /**
     * Shared zero used as the first page index, the empty-list size check and the process exit
     * status.
     */
    public static final int defaultValue = 0;
    public MyViewPager mainPager;
    public TabLayout tabLayout;
    public MyViewPager adPager;
    public PageIndicatorView adIndicator;
    public ImageView settingButton;
    public ImageView moreAppButton;
    public TextView titleText;
    public MyCardViewEditor advertiseCard;
    public FrameLayout bannerAdLayout;
    public CatalogPagerAdapter2 pagerAdapter;
    public boolean isPaused = false;
    /**
     * Set by onUserEarnedReward and consumed by onRewardGranted, so a reward is applied at most
     * once for each earned callback.
     */
    public boolean rewardEarned = false;
    public int pendingPage = defaultValue;
    public final Handler handler = new Handler();
    /**
     * Reads the re-edit table for loadLastEditedDesign; set in onCreate and cleared in onDestroy.
     */
    public DesignDao cardDataLoader;
    public DatabaseUtils resolverHolder;
    public Toolbar toolbar;
    public TransitionDrawable toolbarBackground;
    public Gson gson;
    /**
     * 0 until the first carousel refresh has been posted from setupAdPager; once it is 1,
     * setupAdPager posts nothing more.
     */
    public int adScheduled = 0;
    public AppBarLayout appBarLayout;
    /**
     * Second-back flag: while true the next back press exits the process instead of showing the
     * rating dialog or the toast.
     */
    public boolean exitPrompted = false;
    public LinearLayout anchorLayout;
    public RelativeLayout buttonLayout;
    public String appName = "CardMaker";
    /**
     * Makes onResume start the billing client and the purchase query only on the first resume of
     * this activity instance.
     */
    public boolean billingInitialized = false;
    /**
     * Product IDs read from string resources in onCreate; an empty string matches no product until
     * then.
     */
    public String adFreePurchaseId = "";
    public String weeklyPurchaseId = "";
    public String monthlyPurchaseId = "";
    public String sixMonthPurchaseId = "";
    public String twelveMonthPurchaseId = "";
    /**
     * Retired subscription product IDs, one list per period, loaded from array resources in
     * onCreate and checked by the isInactive methods.
     */
    public final ArrayList<String> inactiveTwelveIds = new ArrayList<>();
    public final ArrayList<String> inactiveSixIds = new ArrayList<>();
    public final ArrayList<String> inactiveMonthlyIds = new ArrayList<>();
    public final ArrayList<String> inactiveWeeklyIds = new ArrayList<>();
    /**
     * Only stored here; the shown code does not read it.
     */
    public boolean setupDone = false;
    public AlertDialog alarmPermissionDialog;
    public ProgressDialog progressDialog;
    public boolean openedFromNotification = false;
    /**
     * Unfinished design found by loadLastEditedDesign, or null when none exists or the query
     * fails.
     */
    public FlyerTemplate lastEditedCard = null;
    /**
     * Makes loadLastEditedDesign run on the first onResume only, not on each return to the screen.
     */
    public boolean firstResume = true;
    /**
     * Carousel refresh task, created once in setupAdPager, removed in onPause and re-posted in
     * onResume.
     */
    public MainActivityRunnable adRefreshRunnable;

    public NEWBusinessCardMainActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Marks the user ad-free and stores the purchase as JSON so that onQueryPurchasesFailed can
     * later read back its products and purchase time. The Gson instance is shared through
     * ContextOperatorsKt and built lazily with special floating-point values allowed.
     */
    public static void savePurchase(Purchase purchase) {
        AppPrefs.getInstance().setPurchasedAdFree(true);
        AppPrefs appPrefs = AppPrefs.getInstance();
        if (ContextOperatorsKt.gson == null) {
            ContextOperatorsKt.gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }
        appPrefs.setPurchasedDetail(ContextOperatorsKt.gson.toJson(purchase, Purchase.class));
        AppPrefs.setPurchaseAdFreeGlobal(true);
    }

    /**
     * Reverses savePurchase: empties the stored purchase JSON and turns off both the per-instance
     * and the global ad-free flags.
     */
    public static void clearPurchase() {
        AppPrefs.getInstance().setPurchasedDetail("");
        AppPrefs.getInstance().setPurchasedAdFree(false);
        AppPrefs.setPurchaseAdFreeGlobal(false);
    }

    /**
     * Looks up the newest unfinished design and either offers to resume it or, when there is none,
     * arranges the daily reminder. Called once, from the first onResume.
     */
    public final void loadLastEditedDesign() {
        DesignDao designDao = cardDataLoader;
        if (designDao != null) {
            // The sort-order argument carries both the descending updated_time order and LIMIT 1,
            // so the provider returns at most the single newest row.
            Uri uri = BusinessCardContentProvider.CONTENT_URI_RE_EDIT;
            Cursor cursor = null;
            FlyerTemplate template = null;
            try {
                // Most recently updated unfinished design
                ContentResolver contentResolver = designDao.contentResolver;
                if (contentResolver != null && uri != null) {
                    cursor = contentResolver.query(uri, null, null, null, "updated_time DESC LIMIT 1");
                }
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // The stored json_data column is parsed into a template, and the row id
                        // becomes its re-edit id so the editor can update the same row. Any
                        // exception leaves template null, which clears lastEditedCard below.
                        template = designDao.gson.fromJson(cursor.getString(cursor.getColumnIndex("json_data")), FlyerTemplate.class);
                        template.setReEdit_Id(cursor.getInt(cursor.getColumnIndex("id")));
                    }
                    cursor.close();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Written only when the loader exists; when it is null the previous lastEditedCard is
            // checked again below.
            lastEditedCard = template;
        }
        FlyerTemplate card = lastEditedCard;
        // A resume prompt is offered only when the saved template asks for it; the YES and NOT NOW
        // choices are handled by the listener set on the dialog.
        if (card != null && card.getShowLastEditDialog()) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Confirm", "You haven't finished the last editing. Do you want to continue to edit?", "YES", "NOT NOW");
            confirmDialog.listener = new MultiTypeHolder(this, 27);
            if (AppUtils.isValidContext(this)) {
                Dialog reEditDialog = confirmDialog.createDialog(this);
                if (reEditDialog != null) {
                    reEditDialog.show();
                }
            }
        } else {
            // The "open_notification" preference defaults to true, so a fresh install schedules
            // the reminder and may ask for exact-alarm permission.
            if (((SharedPreferences) AppPrefs.getInstance().prefs).getBoolean("open_notification", true)) {
                new DailyReminderScheduler(this, 0).scheduleFromPreferences();
                showAlarmPermissionDialog();
            }
        }
    }

    /**
     * Reports an ad failure by showing the second argument as a toast; the error object only has
     * its string form built. Nothing is shown when that text is null or empty or the activity is
     * no longer valid.
     */
    @Override
    public final void onAdFailed(AdError adError, String adPlacement) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            adError.toString();
        }
        if (AppUtils.isValidContext(this) && adPlacement != null && adPlacement.length() > 0) {
            Toast.makeText(this, adPlacement, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a message anchored to the settings button; it does nothing before onCreate has bound
     * both views or when the message is null or empty.
     */
    public final void showBannerMessage(String bannerMessage) {
        if (settingButton != null && anchorLayout != null && AppUtils.isValidContext(this)
                && bannerMessage != null && !bannerMessage.isEmpty()) {
            AppUtils.showAnchoredMessage(this, settingButton, anchorLayout, bannerMessage);
        }
    }

    /**
     * Only sets the flag; the catalog update waits for onRewardGranted.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        rewardEarned = true;
    }

    @Override
    public final void onAdReady() {
    }

    /**
     * Safe to call before showProgressDialog has ever run, because a null dialog is skipped.
     */
    @Override
    public final void hideProgressDialog() {
        Dialog dialog = progressDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Asks the user to allow exact alarms, which the reminder scheduling relies on. It appears
     * only on Android 12 (API 31) and later, only when the system reports exact alarms are not yet
     * allowed, and only if the "is_alarm_permission_dialog_show" preference is still false.
     */
    public final void showAlarmPermissionDialog() {
        if (Build.VERSION.SDK_INT >= 31 && AppUtils.isValidContext(this)) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()
                    && !((SharedPreferences) AppPrefs.getInstance().prefs).getBoolean("is_alarm_permission_dialog_show", false)) {
                Dialog dialog = alarmPermissionDialog;
                // Keeps a second dialog from stacking on one that is already visible, and avoids
                // showing a window on a finishing activity.
                if ((dialog == null || !dialog.isShowing()) && AppUtils.isValidContext(this) && !isFinishing()) {
                    View dialogView = LayoutInflater.from(this)
                            .inflate(com.videoflyermaker.R.layout.dialog_alarm_permission, null);
                    TextView yesButton = (TextView) dialogView.findViewById(com.videoflyermaker.R.id.txtViewRE_Yes);
                    TextView noButton = (TextView) dialogView.findViewById(com.videoflyermaker.R.id.txtViewRE_No);
                    ImageView closeButton = (ImageView) dialogView.findViewById(com.videoflyermaker.R.id.imageViewRE_close);
                    CompoundButton checkBox = (AppCompatCheckBox) dialogView.findViewById(com.videoflyermaker.R.id.checkboxRE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                    builder.setView(dialogView);
                    alarmPermissionDialog = builder.create();
                    if (alarmPermissionDialog.getWindow() != null) {
                        // A transparent window background lets the rounded shape of the inflated
                        // layout show instead of the theme's default frame.
                        alarmPermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    if (alarmPermissionDialog != null) {
                        // Touches outside do not dismiss the dialog, so it closes only through one
                        // of its three buttons.
                        alarmPermissionDialog.setCanceledOnTouchOutside(false);
                    }
                    // The yes, no and close buttons share one listener class told apart by its
                    // mode argument, and the checkbox has its own listener.
                    checkBox.setOnCheckedChangeListener(new AlarmCheckBoxListener(0));
                    noButton.setOnClickListener(new AlarmDialogClickListener(this, 1));
                    closeButton.setOnClickListener(new AlarmDialogClickListener(this, 2));
                    yesButton.setOnClickListener(new AlarmDialogClickListener(this, 0));
                    if (alarmPermissionDialog != null) {
                        alarmPermissionDialog.show();
                    }
                }
            }
        }
    }

    @Override
    public final void onBannerAdFailed(LoadAdError loadAdError) {
        if (loadAdError != null && loadAdError.toString() != null && loadAdError.toString().length() > 0) {
            loadAdError.toString();
        }
    }

    /**
     * Applies an earned reward once the rewarded ad has closed. The flag is cleared first, so
     * repeated callbacks grant nothing more. The current page must be a CatalogHandler with a
     * selected card that has an id.
     */
    @Override
    public final void onRewardGranted() {
        if (rewardEarned) {
            rewardEarned = false;
            CatalogPagerAdapter2 catalogPagerAdapter = pagerAdapter;
            if (catalogPagerAdapter != null) {
                Fragment currentFragment = catalogPagerAdapter.currentFragment;
                if (currentFragment != null && (currentFragment instanceof CatalogHandler)) {
                    CatalogHandler retryState = (CatalogHandler) currentFragment;
                    if (retryState.collectionDao != null && retryState.databaseUtils != null && retryState.selectedCard != null && retryState.selectedCard.getCardId() != null) {
                        // The card is updated when its id already exists in the card table and
                        // inserted otherwise, so repeated rewards for the same card do not make
                        // duplicate rows.
                        if (retryState.databaseUtils.isRecordExist(BusinessCardContentProvider.CONTENT_URI_CARD, "id", (long) retryState.selectedCard.getCardId().intValue())) {
                            retryState.collectionDao.updateCard(retryState.selectedCard.getCardId());
                        } else {
                            retryState.collectionDao.addCard(retryState.selectedCard);
                        }
                        AppPrefs appPrefs = AppPrefs.getInstance();
                        // The reward time is written with commit, so it is on disk before the edit
                        // screen opens.
                        String rewardTime = AppUtils.getCurrentTime();
                        ((SharedPreferences.Editor) appPrefs.editor).putString("reward_time", rewardTime);
                        ((SharedPreferences.Editor) appPrefs.editor).commit();
                        // The fragment's list is rebuilt from the DAO and its adapter fully
                        // refreshed so that the new or updated card shows up.
                        retryState.cardList.clear();
                        retryState.cardList.addAll(retryState.collectionDao.getAllCards());
                        RecyclerView.Adapter recyclerView = retryState.cardAdapter;
                        if (recyclerView != null) {
                            recyclerView.notifyDataSetChanged();
                        }
                        retryState.gotoEditScreen();
                    }
                    // Runs whenever the current page is a CatalogHandler, even if no card was
                    // saved.
                    if (alarmPermissionDialog != null) {
                        if (alarmPermissionDialog.isShowing()) {
                            alarmPermissionDialog.dismiss();
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the promotional carousel from the AdLauncher list, or hides the whole card when that
     * list is empty. It is called from onCreate only for users who are not ad-free.
     */
    public final void setupAdPager() {
        // Copies the list, so the adapter's data does not change if AdLauncher's list changes
        // later.
        ArrayList adPagerDataList = new ArrayList<>(AdLauncher.getInstance().getAdvertiseList());
        if (adPagerDataList.size() > defaultValue) {
            AdPagerAdapter adPagerAdapter = new AdPagerAdapter(0, new ImageLoader(this), this, adPagerDataList);
            adPager.setAdapter(adPagerAdapter);
            adPager.getChildCount();
            try {
                if (!AppPrefs.getInstance().isPurchasedAdFree()) {
                    // The handler field is final and never null, so this test comes down to
                    // whether the refresh task exists yet; together with adScheduled it limits
                    // posting here to a single 5000 ms delay.
                    if (handler == null || adRefreshRunnable == null) {
                        adRefreshRunnable = new MainActivityRunnable(this, 0);
                        if (adScheduled == 0) {
                            handler.postDelayed(adRefreshRunnable, 5000);
                            adScheduled = 1;
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (adIndicator != null) {
                if (adPager != null) {
                    // The indicator is bound only after the adapter is set, so it sees the full
                    // page count.
                    adIndicator.setViewPager(adPager);
                    adIndicator.setAnimationType(AnimationType.SCALE);
                }
            }
        } else {
            if (advertiseCard != null) {
                advertiseCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called when no interstitial was loaded, so the card tap goes on without an ad.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        openCurrentPageItem();
    }

    /**
     * Lazily builds this activity's own Gson with special floating-point values allowed; it is
     * separate from the instance shared through ContextOperatorsKt.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }

    /**
     * Handles the result of the in-app update flow started in onCreate. When the user leaves the
     * update screen with result 0 (RESULT_CANCELED in the Android Activity API) and the manager's
     * update type is 1, the activity registered as the update listener is finished. Type 0 is only
     * logged, as a flexible update.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        InAppUpdateManager updateManager = InAppUpdateManager.getInstance();
        Log.e("ObInAppUpdateConfgMngr", "onActivityResult:requestCode " + requestCode);
        Log.e("ObInAppUpdateConfgMngr", "onActivityResult:resultCode " + resultCode);
        Log.e("ObInAppUpdateConfgMngr", "onActivityResult:appUpdateType " + updateManager.appUpdateType);
        if (requestCode == InAppUpdateManager.UPDATE_REQUEST_CODE && resultCode == 0) {
            if (updateManager.appUpdateType == 1) {
                Log.e("ObInAppUpdateConfgMngr", "onActivityResult: finish() ");
                InAppUpdateListener updateListener = updateManager.updateListener;
                if (updateListener != null) {
                    ((NEWBusinessCardMainActivity) updateListener).finish();
                }
            }
            if (updateManager.appUpdateType == 0) {
                Log.e("ObInAppUpdateConfgMngr", "onActivityResult: flexible_update ");
            }
        }
    }

    /**
     * After an interstitial closes, the tap that triggered it goes on to the selected item.
     */
    @Override
    public final void onAdClosed() {
        openCurrentPageItem();
    }

    /**
     * Back navigation in two steps. The first press shows the rating dialog when it can be shown;
     * otherwise it sets exitPrompted, shows a toast and posts a runnable 2000 ms later. A press
     * while exitPrompted is true calls the normal back handling and then System.exit(0), ending
     * the process.
     */
    @Override
    public final void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (exitPrompted) {
            super.onBackPressed();
            System.exit(defaultValue);
            if ((CategoryListFragment)
                    supportFragmentManager.findFragmentByTag(CategoryListFragment.class.getName()) != null) {
                exitPrompted = true;
            }
            return;
        }
        try {
            if (AppUtils.isValidContext(this)) {
                RatingDialogBuilder rateDialogConfig = new RatingDialogBuilder(this);
                rateDialogConfig.iconDrawable = ContextCompat.getDrawable(this, com.videoflyermaker.R.drawable.app_logo_notification);
                rateDialogConfig.appName = getString(com.karumi.dexter.R.string.app_name);
                rateDialogConfig.isCancelable = false;
                rateDialogConfig.isFullscreen = false;
                rateDialogConfig.playStoreUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
                rateDialogConfig.ratingCallback = new FontHolder(this, 27);
                RatingDialog rateDialog = new RatingDialog(rateDialogConfig.activity, rateDialogConfig);
                // When the rating dialog is shown, exitPrompted stays false, so the next press
                // goes through this method's first step again.
                if (rateDialog.canShow()) {
                    rateDialog.show(RatingAnimationType.LOTTIE);
                    return;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        exitPrompted = true;
        Toast.makeText(this, "press back again to exit app !", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new MainActivityRunnable(this, 1), 2000);
    }

    /**
     * Sends a billing retry failure to the error reporter under the HOME_SCREEN tag; an empty
     * message is dropped.
     */
    @Override
    public final void onBillingClientRetryFailed(String str, BillingQueryType orderType, PurchaseSource purchaseSource) {
        if (str != null && !str.isEmpty())
            AppUtils.reportError(this, "HOME_SCREEN",
                    str + "> onBillingClientRetryFailed() \n");
    }

    /**
     * The more-apps button opens the AdLauncher listing, and the settings button opens
     * BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set to 1; taps on any other view do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != com.videoflyermaker.R.id.btnMoreApp) {
            if (id == com.videoflyermaker.R.id.btnSetting) {
                Intent intent = new Intent(this, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
                startActivity(intent);
            }
        } else {
            AdLauncher.getInstance().openMoreApps(this);
        }
    }

    /**
     * Builds the screen in order: process hooks before super.onCreate, product IDs, ad consent,
     * the notification-launch flag, views and ads, the page adapter, the update check, and finally
     * a one-time notification permission request.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityProcessor.process(this);
        ActivityInitializer.initialize(this);
        super.onCreate(savedInstanceState);

        setContentView(com.videoflyermaker.R.layout.activity_main_new);

        // These IDs must be loaded before any billing callback, because isSubscriptionActive and
        // onQueryPurchasesFailed compare product IDs against them.
        adFreePurchaseId = getString(com.videoflyermaker.R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        weeklyPurchaseId = getString(com.videoflyermaker.R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        monthlyPurchaseId = getString(com.videoflyermaker.R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        sixMonthPurchaseId = getString(com.videoflyermaker.R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        twelveMonthPurchaseId = getString(com.videoflyermaker.R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);

        // Each retired-ID array is loaded in its own try block, so a missing or bad resource
        // leaves only that list empty and never stops the other lists or the rest of setup.
        try {
            inactiveTwelveIds.clear();
            inactiveTwelveIds.addAll(Arrays.asList(getResources().getStringArray(com.videoflyermaker.R.array.SUBS_INACTIVE_TWELVE_PURCHASE_IDS)));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            inactiveSixIds.clear();
            inactiveSixIds.addAll(Arrays.asList(getResources().getStringArray(com.videoflyermaker.R.array.SUBS_INACTIVE_SIX_PURCHASE_IDS)));
        } catch (Throwable th2) {
            th2.printStackTrace();
        }

        try {
            inactiveMonthlyIds.clear();
            inactiveMonthlyIds.addAll(Arrays.asList(getResources().getStringArray(com.videoflyermaker.R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
        } catch (Throwable th3) {
            th3.printStackTrace();
        }
        try {
            inactiveWeeklyIds.clear();
            inactiveWeeklyIds.addAll(Arrays.asList(getResources().getStringArray(com.videoflyermaker.R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
        } catch (Throwable th4) {
            th4.printStackTrace();
        }

        getString(com.videoflyermaker.R.string.err_no_unable_to_connect);
        appName = getString(com.karumi.dexter.R.string.app_name);

        AdManager adManager = AdManager.getInstance();
        adManager.getClass();
        Logger2.debug("nM", " launchUMPConsentForm : ");

        Logger2.info("nM", "Has purchased pro? " + AdManager.getInstance().hasPurchasedPro());
        // The consent request goes ahead only if both AdManager's context and this activity pass
        // ActivityChecker; each failure is only logged and skips the request.
        if (!ActivityChecker.isValid(adManager.context)) {
            Logger2.debug("nM", "launchUMPConsentForm: context getting null --> ");
        } else if (!ActivityChecker.isValid(this)) {
            Logger2.debug("nM", "launchUMPConsentForm: Activity getting null --> ");
        } else {
            Logger2.debug("nM", "launchUMPConsentForm: above 21 --> ");
            if (!ActivityChecker.isValid(adManager.context)) {
                Logger2.debug("nM", "showUMPConsentForm: context getting null --> ");
            } else if (!ActivityChecker.isValid(this)) {
                Logger2.debug("nM", "showUMPConsentForm: Activity getting null --> ");
            } else {
                ConsentManager consentManager = ConsentManager.getInstance(adManager.context);
                Context context = adManager.context;
                ListenerHolder consentLister = new ListenerHolder(adManager, 23);
                consentManager.getClass();
                Logger2.debug("GoogleMobileAdsConsentM", " ** showConsentForm:  --> ");
                if (!ActivityChecker.isValid(this)) {
                    Logger2.debug("GoogleMobileAdsConsentM", "showConsentForm: activity getting null --> ");
                } else if (!ActivityChecker.isValid(context)) {
                    Logger2.debug("GoogleMobileAdsConsentM", "showConsentForm: context getting null --> ");
                } else {
                    ConsentRequestParameters params = ConsentManager.createRequestParameters(context);
                    ConsentUpdateSuccessListener listener = new ConsentUpdateSuccessListener(consentManager, this, consentLister);
                    ConsentUpdateFailureListener onConsentInfoUpdateFailureListener = new ConsentUpdateFailureListener(consentLister);
                    // The consent update runs asynchronously, and its result goes to the success
                    // or failure listener, which both wrap the same ListenerHolder built on
                    // AdManager.
                    consentManager.consentInformation.requestConsentInfoUpdate(this, params, listener,
                            onConsentInfoUpdateFailureListener);
                }
            }
        }

        Intent intent = getIntent();
        if (intent != null) {
            // A reminder notification launches this screen with this extra set to true, which
            // makes setupViewPager open the MY DESIGN page.
            openedFromNotification = intent.getBooleanExtra("notification_id", false);
        }

        try {
            new ImageLoader(this);
            getContentResolver();
            Context context = this;
            cardDataLoader = new DesignDao(context);
            DatabaseUtils resolverHolder = new DatabaseUtils();
            resolverHolder.contentResolver = getContentResolver();
            this.resolverHolder = resolverHolder;

            getGson();

            CollapsingToolbarLayout collapsingToolbarLayout = findViewById(com.videoflyermaker.R.id.collapsingToolbarLayout);
            appBarLayout = findViewById(com.videoflyermaker.R.id.appBarLayout);
            mainPager = findViewById(com.videoflyermaker.R.id.viewpager);
            tabLayout = findViewById(com.videoflyermaker.R.id.tabs);
            tabLayout.setupWithViewPager(mainPager);
            adPager = findViewById(com.videoflyermaker.R.id.pagerAdvertise);
            adIndicator = findViewById(com.videoflyermaker.R.id.advertiseIndicator);
            moreAppButton = findViewById(com.videoflyermaker.R.id.btnMoreApp);
            anchorLayout = findViewById(com.videoflyermaker.R.id.anchorView);
            settingButton = findViewById(com.videoflyermaker.R.id.btnSetting);
            buttonLayout = findViewById(com.videoflyermaker.R.id.layBtns);
            advertiseCard = findViewById(com.videoflyermaker.R.id.layAdvertisePager);
            // The ad card is given the carousel image ratio of 1024 by 500, that is 1024 / 500 =
            // 2.048.
            advertiseCard.setAspectRatio(2.048f, 1024.0f, 500.0f);
            titleText = findViewById(com.videoflyermaker.R.id.txtAppTitle);
            bannerAdLayout = findViewById(com.videoflyermaker.R.id.bannerAdView);
            toolbar = findViewById(com.videoflyermaker.R.id.toolbar);
            // The toolbar background in the layout has to be a TransitionDrawable; any other
            // drawable makes this cast throw, and the outer catch then skips all setup below,
            // including the page adapter.
            toolbarBackground = (TransitionDrawable) toolbar.getBackground();
            // Lets the app bar scroll offset drive toolbar changes through AppBarOffsetListener.
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

            // Ad-free users get no banner and no preloaded interstitial; onCardClick then skips
            // the ad for them as well.
            if (!AppPrefs.getInstance().isPurchasedAdFree()) {
                if (AppUtils.isValidContext(this) && bannerAdLayout != null) {
                    AdManager.getInstance().loadBannerAd(bannerAdLayout, this, AdPosition.TOP);
                }
                if (AdManager.getInstance() != null) {
                    AdManager.getInstance().loadInterstitialAd(AdPlacement.CARD_CLICK);
                }
            }

            // The page adapter has to exist before the tab listener and before any card click,
            // because openCurrentPageItem reads its current fragment.
            setupViewPager(mainPager);

            tabLayout.addOnTabSelectedListener(new TabSelectedListener());
            adPager.setClipChildren(false);
            if (!AppPrefs.getInstance().isPurchasedAdFree()) {
                setupAdPager();
            }

            moreAppButton.setOnClickListener(this);
            settingButton.setOnClickListener(this);
            try {
                pulseAnimation = YoYo.with(Techniques.Pulse).duration(700).repeat(YoYo.INFINITE).playOn(moreAppButton);
            } catch (Throwable th5) {
                th5.printStackTrace();
            }

            RemoteConfig.getInstance().getClass();
            FirebaseRemoteConfig firebaseRemoteConfig = RemoteConfig.getInstance().firebaseRemoteConfig;
            int i = 0;
            int update_force_version_code = firebaseRemoteConfig != null ? (int) firebaseRemoteConfig.getDouble("update_force_version_code") : 0;
            FirebaseRemoteConfig firebaseRemoteConfig2 = RemoteConfig.getInstance().firebaseRemoteConfig;
            int update_recommended_version_code = firebaseRemoteConfig2 != null ? (int) firebaseRemoteConfig2.getDouble("update_recommended_version_code") : 0;
            FirebaseRemoteConfig firebaseRemoteConfig3 = RemoteConfig.getInstance().firebaseRemoteConfig;
            boolean equals = firebaseRemoteConfig3 != null ? firebaseRemoteConfig3.getString("is_in_app_update_enable").equals("1") : false;

            InAppUpdateManager updateManager2 = InAppUpdateManager.getInstance();
            RemoteConfig remoteLoader = RemoteConfig.getInstance();
            remoteLoader.getClass();
            int defaultVersionCode = 40;
            // The version code given to the update manager here is the fixed value 40. The forced
            // and recommended codes come from remote config and fall back to 0 when the config
            // object is null.
            updateManager2.currentVersionCode = defaultVersionCode;
            FirebaseRemoteConfig firebaseRemoteConfig4 = RemoteConfig.getInstance().firebaseRemoteConfig;
            updateManager2.forceUpdateVersionCode = firebaseRemoteConfig4 != null ? (int) firebaseRemoteConfig4.getDouble("update_force_version_code") : 0;
            FirebaseRemoteConfig firebaseRemoteConfig5 = RemoteConfig.getInstance().firebaseRemoteConfig;
            if (firebaseRemoteConfig5 != null) {
                i = (int) firebaseRemoteConfig5.getDouble("update_recommended_version_code");
            }
            updateManager2.recommendedUpdateVersionCode = i;
            updateManager2.downloadedMessage = "Update downloaded successfully.";
            // Registering this activity is what lets onActivityResult finish the screen through
            // the listener.
            updateManager2.updateListener = this;
            updateManager2.checkForAppUpdate(this, InAppUpdateManager.UPDATE_REQUEST_CODE);

            appName = getString(com.karumi.dexter.R.string.app_name);
            getString(com.videoflyermaker.R.string.err_no_unable_to_connect);
        } catch (Throwable th) {
            th.printStackTrace();
        }

        // Asks for POST_NOTIFICATIONS at most once, on Android 13 (API 33) and later. The asked
        // flag is committed before the request, so a dismissed or denied prompt is not shown again
        // on later launches.
        if (!((SharedPreferences) AppPrefs.getInstance().prefs).getBoolean("is_notification_permission_asked", false)
                && Build.VERSION.SDK_INT >= 33) {
            AppPrefs appPrefs = AppPrefs.getInstance();
            ((SharedPreferences.Editor) appPrefs.editor).putBoolean("is_notification_permission_asked", true);
            ((SharedPreferences.Editor) appPrefs.editor).commit();
            if (AppUtils.isValidContext(this)) {
                ArrayList permissionList = StringUtils.toArrayList("android.permission.POST_NOTIFICATIONS");
                Dexter.withContext(this)
                        .withPermissions(permissionList)
                        .withListener(new unnamed.NotificationPermissionListener(1, this, this))
                        .withErrorListener(new ObjectPool2(21))
                        .onSameThread()
                        .check();
            }
        }
    }

    /**
     * Releases everything onCreate and onResume set up: stops the pulse, unregisters the
     * install-state listener, cancels every notification this app has posted, destroys the ads,
     * dismisses the alarm dialog, resets the billing singleton and drops the database and template
     * references.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pulseAnimation != null) {
            pulseAnimation.stop();
            pulseAnimation = null;
        }
        InAppUpdateManager updateManager = InAppUpdateManager.getInstance();
        Log.e("ObInAppUpdateConfgMngr", "[onDestroy]");
        AppUpdateManager appUpdateManager = updateManager.appUpdateManager;
        if (appUpdateManager != null) {
            InstallStateListener installStateUpdatedListener = updateManager.installStateListener;
            if (installStateUpdatedListener != null) {
                appUpdateManager.unregisterListener(installStateUpdatedListener);
            }
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().destroyBannerAd();
            AdManager.getInstance().destroyInterstitialAd();
        }
        if (alarmPermissionDialog != null) {
            if (alarmPermissionDialog.isShowing()) {
                alarmPermissionDialog.dismiss();
            }
        }

        // BillingStateManager is a singleton that outlives this activity, so its listener,
        // connection and retry state are reset here, with the retry delay set back to 1000 ms,
        // before the connection is ended.
        BillingStateManager billingStateManager = BillingStateManager.getInstance();
        billingStateManager.removeCallbacks();
        billingStateManager.billingListener = null;
        billingStateManager.isConnected = false;
        billingStateManager.isRetrying = false;
        billingStateManager.retryDelayMillis = 1000L;
        BillingStateManager.getInstance().endConnection();
        if (cardDataLoader != null) {
            cardDataLoader = null;
        }
        if (resolverHolder != null) {
            resolverHolder = null;
        }
        if (lastEditedCard != null) {
            lastEditedCard = null;
        }
    }

    /**
     * Pauses the banner and removes the pending carousel refresh so nothing runs while the screen
     * is hidden. Ad-free users have all ad views set to GONE; others get an INVISIBLE more-apps
     * button, which keeps its layout space.
     */
    @Override
    public final void onPause() {
        super.onPause();
        try {
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().pauseBannerAd();
            }
            if (AppPrefs.getInstance().isPurchasedAdFree()) {
                FrameLayout frameLayout = bannerAdLayout;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                if (advertiseCard != null && moreAppButton != null) {
                    advertiseCard.setVisibility(View.GONE);
                    moreAppButton.setVisibility(View.GONE);
                }
            } else {
                moreAppButton.setVisibility(View.INVISIBLE);
            }
            if (handler != null) {
                if (adRefreshRunnable != null) {
                    handler.removeCallbacks(adRefreshRunnable);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onProductDetailsFailed(BillingResult billingError, String str, PurchaseSource a) {
        if (str != null && !str.isEmpty())
            AppUtils.reportError(this, "HOME_SCREEN",
                    str + "> onProductDetailsFailed() \n");
    }

    /**
     * Only forwards the product-details result to BillingStateManager with the query flag and the
     * source.
     */
    @Override
    public final void onProductDetailsResponse(List list, PurchaseSource purchaseSource, boolean isQueryProductDetailsResponse) {
        list.size();
        BillingStateManager.getInstance().onProductDetailsResult(isQueryProductDetailsResponse, purchaseSource);
    }

    @Override
    public final void onPurchaseFlowLaunchingFailed(String s, PurchaseSource a) {
    }

    /**
     * Logs a failed billing query to Crashlytics with parts chosen by errorFrom: 0 for connection
     * or purchase-flow errors, 1 for a purchase query, and empty parts for any other value.
     * Response code 3 makes the screen check a locally stored ad-free purchase for expiry, and
     * code 7 marks the user ad-free.
     */
    @Override
    public final void onQueryPurchasesFailed(int responseCode, String str2, int errorFrom, PurchaseSource source) {
        String str3;
        String str4;
        String str5;
        String str6;
        if (errorFrom == 0) {
            str3 = "establishConnection ";
            str4 = "onPurchasesUpdated()";
            str5 = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
            // This fourth part is empty in every branch, so orderId below starts as an empty
            // string.
            str6 = "";
        } else if (errorFrom != 1) {
            str3 = "";
            str6 = str3;
            str5 = str6;
            str4 = str5;
        } else {
            str3 = "queryPurchasesAsync ";
            str4 = "onQueryPurchasesResponse()";
            str5 = "Error occurred while QueryPurchase failed.";
            str6 = "";
        }
        String requiredMsg = AppUtils.buildErrorMessage("InAppBilling",
                str3, str4, str5,
                responseCode, appName, str2);
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        if (firebaseCrashlytics != null) {
            CrashReporter.logException(requiredMsg, firebaseCrashlytics);
        }

        if (responseCode == 3) {
            // Only a user who is already flagged ad-free is checked. With no stored purchase JSON
            // there is nothing left to check, so the flag is cleared.
            if (AppPrefs.getInstance().isPurchasedAdFree()) {
                if (AppPrefs.getInstance().getPurchasedDetail() == null || AppPrefs.getInstance().getPurchasedDetail().isEmpty()) {
                    clearPurchase();
                } else {
                    String orderId = str6;
                    long purchaseTime = 0;
                    Purchase purchaseResult = null;
                    List<String> productIdList;
                    try {
                        if (ContextOperatorsKt.gson == null) {
                            ContextOperatorsKt.gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
                        }
                        // Bad or unreadable JSON is caught and leaves purchaseResult null, which
                        // then clears the purchase below.
                        purchaseResult = ContextOperatorsKt.gson.fromJson(AppPrefs.getInstance().getPurchasedDetail(), Purchase.class);
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        jsonSyntaxException.printStackTrace();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    if (purchaseResult != null) {
                        productIdList = purchaseResult.getProducts();
                    } else {
                        productIdList = null;
                    }
                    // The first non-empty product ID becomes the key. For products ["",
                    // "weekly_id"] the empty entry is skipped and orderId becomes "weekly_id".
                    if (productIdList != null && productIdList.size() > 0) {
                        Iterator<String> it = productIdList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String productId = it.next();
                            if (productId != null && productId.length() > 0) {
                                orderId = productId;
                                break;
                            }
                        }
                    }
                    if (purchaseResult != null) {
                        if (purchaseResult.getPurchaseTime() != 0) {
                            purchaseTime = purchaseResult.getPurchaseTime();
                        }
                    }
                    // Without a product ID or a purchase time the period cannot be worked out, so
                    // the purchase is cleared.
                    if (orderId.isEmpty() || purchaseTime == 0) {
                        clearPurchase();
                    } else {
                        // Current IDs are checked first, then the retired lists; only an expired
                        // period clears the purchase. A product ID that matches none of these
                        // checks leaves the stored purchase and the ad-free flag unchanged.
                        if (monthlyPurchaseId.equals(orderId)) {
                            if (!isSubscriptionActive(monthlyPurchaseId, purchaseResult.getPurchaseTime())) {
                                clearPurchase();
                            }
                        } else if (sixMonthPurchaseId.equals(orderId)) {
                            if (!isSubscriptionActive(sixMonthPurchaseId, purchaseResult.getPurchaseTime())) {
                                clearPurchase();
                            }
                        } else if (twelveMonthPurchaseId.equals(orderId)) {
                            if (!isSubscriptionActive(twelveMonthPurchaseId, purchaseResult.getPurchaseTime())) {
                                clearPurchase();
                            }
                        } else if (weeklyPurchaseId.equals(orderId)) {
                            if (!isSubscriptionActive(weeklyPurchaseId,
                                    purchaseResult.getPurchaseTime())) {
                                clearPurchase();
                            }
                        } else if (isInactiveWeekly(orderId)) {
                            if (!isSubscriptionActive(orderId,
                                    purchaseResult.getPurchaseTime())) {
                                clearPurchase();
                            }
                        } else if (isInactiveMonthly(orderId)) {
                            if (!isSubscriptionActive(orderId,
                                    purchaseResult.getPurchaseTime())) {
                                clearPurchase();
                            }
                        } else if (isInactiveSix(orderId)) {
                            if (!isSubscriptionActive(orderId,
                                    purchaseResult.getPurchaseTime())) {
                                clearPurchase();
                            }
                        } else if (isInactiveTwelve(orderId)) {
                            if (!isSubscriptionActive(orderId,
                                    purchaseResult.getPurchaseTime())) {
                                clearPurchase();
                            }
                        }
                    }
                }
            }
        } else if (responseCode == 7) {
            AppPrefs.getInstance().setPurchasedAdFree(true);
            AppPrefs.setPurchaseAdFreeGlobal(true);
        }
    }

    /**
     * Passes the purchase list to UiRunnable on the main thread, because the billing callback may
     * arrive on another thread.
     */
    @Override
    public final void onQueryPurchasesResponse(List list, PurchaseSource purchaseSource) {
        if (AppUtils.isValidContext(this)) {
            runOnUiThread(new UiRunnable(this, list, purchaseSource, 2, false));
        }
    }

    /**
     * Runs the one-time work guarded by billingInitialized and firstResume, then the work needed
     * on every resume: resuming the update flow and banner, applying the ad-free visibility and
     * re-arming the carousel timer.
     */
    @Override
    public final void onResume() {
        super.onResume();

        try {
            if (!billingInitialized) {
                billingInitialized = true;
                // Purchases are queried right after the client is initialised, as an AUTO_SYNC
                // source, so the ad-free state is synced once for each activity instance.
                BillingStateManager.getInstance().initBillingClient(this, this);
                BillingStateManager.getInstance().queryPurchases(false, PurchaseSource.AUTO_SYNC);
            }

            if (firstResume) {
                firstResume = false;
                loadLastEditedDesign();
            }

            InAppUpdateManager.getInstance().resumeUpdate();
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().resumeBannerAd();
            }

            if (AppPrefs.getInstance().isPurchasedAdFree()) {
                FrameLayout frameLayout = bannerAdLayout;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                if (advertiseCard != null && moreAppButton != null) {
                    advertiseCard.setVisibility(View.GONE);
                    moreAppButton.setVisibility(View.GONE);
                }
            } else {
                moreAppButton.setVisibility(View.INVISIBLE);
            }
            // Removing the task before posting it keeps at most one refresh pending; the task
            // exists only once setupAdPager has created it.
            if (!isPaused) {
                if (handler != null
                        && adRefreshRunnable != null) {
                    handler.removeCallbacks(adRefreshRunnable);
                    handler.postDelayed(adRefreshRunnable, 5000);
                }
            }

            if (pagerAdapter != null) {
                Fragment currentFragment = pagerAdapter.currentFragment;
                // Only the Controller and SampleImageListFragment pages get an extra onResume
                // call.
                if (currentFragment != null && (currentFragment instanceof Controller)) {
                    currentFragment.onResume();
                }
                if (currentFragment != null && (currentFragment instanceof SampleImageListFragment)) {
                    currentFragment.onResume();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Continues a card tap on the current page once any interstitial has finished. The casts
     * depend on the page order set in setupViewPager: 0 is CatalogHandler, 1 is
     * HomeFeatureFragment and 2 is Controller; a different order would throw ClassCastException
     * here.
     */
    public final void openCurrentPageItem() {
        mainPager.getCurrentItem();
        int currentPage = mainPager.getCurrentItem();
        if (pagerAdapter == null || mainPager == null) {
            return;
        }
        if (currentPage == 0) {
            CatalogHandler retryState = (CatalogHandler) pagerAdapter.currentFragment;
            if (retryState != null) {
                retryState.gotoEditScreen();
            }
        } else {
            // Starts at 0 and serves two uses: the sample_free flag on page 1 and the orientation
            // flag in the page 2 preview.
            int isFree = 0;
            if (currentPage == 1) {
                HomeFeatureFragment featureFragment = (HomeFeatureFragment) pagerAdapter.currentFragment;
                if (featureFragment != null) {
                    JsonItem jsonItem = featureFragment.cacheItem;
                    if (jsonItem != null && jsonItem.getIsFree() != null) {
                        int jsonId = featureFragment.cacheItem.getJsonId();
                        boolean isSampleFree = false;
                        String[] strArr = featureFragment.sampleNames;
                        // sample_free is 1 only when the template's json id is listed in
                        // sampleNames as text. With sampleNames ["12","40"] and jsonId 40 it is 1;
                        // with jsonId 7 it is 0.
                        if (strArr != null && strArr.length > 0 && Arrays.asList(strArr).contains(String.valueOf(jsonId))) {
                            isSampleFree = true;
                        }
                        isFree = isSampleFree ? 1 : defaultValue;
                        int jsonId2 = featureFragment.cacheItem.getJsonId();
                        String sampleImage = featureFragment.cacheItem.getSampleImage();
                        float intValue = featureFragment.cacheItem.getWidth();
                        float intValue2 = featureFragment.cacheItem.getHeight();
                        int isFree2 = featureFragment.cacheItem.getIsFree();
                        try {
                            // The editor opens only while the fragment is attached, and it is
                            // given an empty json_obj and is_offline 0, so it loads the template
                            // by json_id.
                            if (AppUtils.isValidContext(featureFragment.activity) && featureFragment.isAdded()) {
                                Intent intent = new Intent(featureFragment.activity, EditActivity.class);
                                intent.putExtra("orientation", featureFragment.orientation);
                                intent.putExtra("json_obj", "");
                                intent.putExtra("is_offline", defaultValue);
                                intent.putExtra("json_id", jsonId2);
                                intent.putExtra("sample_img", sampleImage);
                                intent.putExtra("sample_width", intValue);
                                intent.putExtra("sample_height", intValue2);
                                intent.putExtra("is_free", isFree2);
                                intent.putExtra("sample_free", isFree);
                                featureFragment.startActivity(intent);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }
            } else if (currentPage == 2) {
                Controller myDesignFragment = (Controller) pagerAdapter.currentFragment;
                if (myDesignFragment != null) {
                    // In edit mode the template is opened one of three ways, checked in this
                    // order: an offline design with its full JSON and re-edit id, or -1 when it
                    // has none; a saved re-edit row with a re-edit id other than -1; or an online
                    // template by its json id with empty JSON. A template that matches none of
                    // these opens nothing.
                    if (myDesignFragment.selectedOption == myDesignFragment.optionEdit) {
                        FlyerTemplate flyerTemplate = myDesignFragment.selectedTemplate;
                        if (flyerTemplate != null) {
                            flyerTemplate.getTemplateType().getClass();
                            if (myDesignFragment.selectedTemplate.getIsOffline().intValue() == 1 && myDesignFragment.selectedTemplate.getIsFree() != null) {
                                String gson = myDesignFragment.getGson().toJson(myDesignFragment.selectedTemplate, FlyerTemplate.class);
                                int reEdit_Id = -1;
                                String sampleImage = myDesignFragment.selectedTemplate.getSampleImg();
                                float width = myDesignFragment.selectedTemplate.getWidth();
                                float height = myDesignFragment.selectedTemplate.getHeight();
                                if (myDesignFragment.selectedTemplate.getReEdit_Id() != null) {
                                    reEdit_Id = myDesignFragment.selectedTemplate.getReEdit_Id().intValue();
                                }
                                myDesignFragment.selectedTemplate.getTemplateType().getClass();
                                myDesignFragment.openEditScreen(1, 0, gson, sampleImage, width, height, reEdit_Id, myDesignFragment.selectedTemplate.getIsFree());
                            } else if (myDesignFragment.selectedTemplate.getReEdit_Id() != null && myDesignFragment.selectedTemplate.getReEdit_Id().intValue() != -1 && myDesignFragment.selectedTemplate.getIsFree() != null) {
                                String gson2 = myDesignFragment.getGson().toJson(myDesignFragment.selectedTemplate, FlyerTemplate.class);
                                String sampleImage2 = myDesignFragment.selectedTemplate.getSampleImg();
                                float width2 = myDesignFragment.selectedTemplate.getWidth();
                                float height2 = myDesignFragment.selectedTemplate.getHeight();
                                int reEdit_Id3 = myDesignFragment.selectedTemplate.getReEdit_Id();
                                myDesignFragment.selectedTemplate.getTemplateType().getClass();
                                myDesignFragment.openEditScreen(0, 0, gson2, sampleImage2, width2, height2, reEdit_Id3, myDesignFragment.selectedTemplate.getIsFree());
                            } else if (myDesignFragment.selectedTemplate.getJsonId() != null && myDesignFragment.selectedTemplate.getIsFree() != null) {
                                int jsonId3 = myDesignFragment.selectedTemplate.getJsonId();
                                String sampleImage3 = myDesignFragment.selectedTemplate.getSampleImg();
                                float width3 = myDesignFragment.selectedTemplate.getWidth();
                                float height3 = myDesignFragment.selectedTemplate.getHeight();
                                myDesignFragment.selectedTemplate.getTemplateType().getClass();
                                myDesignFragment.openEditScreen(0, jsonId3, "", sampleImage3, width3, height3, -1, myDesignFragment.selectedTemplate.getIsFree());
                            }
                        }
                    } else if (myDesignFragment.selectedOption == myDesignFragment.optionPreview) {
                        // Preview mode needs a non-empty sample image path; without one the user
                        // sees a message instead of the full-screen viewer.
                        String tempPreviewPath = "";
                        if (myDesignFragment.selectedTemplate != null && myDesignFragment.selectedTemplate.getSampleImg() != null && myDesignFragment.selectedTemplate.getSampleImg().length() > 0) {
                            tempPreviewPath = myDesignFragment.selectedTemplate.getSampleImg();
                        }
                        if (!tempPreviewPath.isEmpty()) {
                            // Orientation is 1 when width does not exceed height. 1080 by 1920
                            // gives 1080 - 1920 = -840, so 1; 1920 by 1080 gives +840, so 0; a
                            // square gives 0, so 1.
                            if (myDesignFragment.selectedTemplate != null && myDesignFragment.selectedTemplate.getWidth() - myDesignFragment.selectedTemplate.getHeight() <= 0.0f) {
                                isFree = 1;
                            }
                            Intent intent2 = new Intent(myDesignFragment.activity, FullScreenActivity.class);
                            intent2.putExtra("orientation", isFree);
                            intent2.putExtra("img_path", tempPreviewPath);
                            intent2.putExtra("image_ratio_width", myDesignFragment.selectedTemplate.getWidth());
                            intent2.putExtra("image_ratio_height", myDesignFragment.selectedTemplate.getHeight());
                            myDesignFragment.startActivity(intent2);
                        } else {
                            myDesignFragment.showMessageDialog("Preview unavailable!", "Video preview was not generated so you can't preview it.\nPlease save again to generate a new preview.");
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the editor on this screen's own context and marks the launch as coming from a
     * notification and from the my-design list. Orientation is 1 when width is at most height, as
     * in openCurrentPageItem; the other values are passed through unchanged.
     */
    public final void openEditorFromNotification(int isOffline, int jsonId, String jsonData, String sampleImgUrl, float sampleWidth, float sampleHeight, int reEditId, int isFree) {
        if (AppUtils.isValidContext(this)) {
            int isFree2 = sampleWidth - sampleHeight <= 0.0f ? 1 : 0;
            Intent intent = new Intent(this, EditActivity.class);
            intent.putExtra("notification_id", true);
            intent.putExtra("orientation", isFree2);
            intent.putExtra("json_obj", jsonData);
            intent.putExtra("is_offline", isOffline);
            intent.putExtra("json_id", jsonId);
            intent.putExtra("sample_img", sampleImgUrl);
            intent.putExtra("sample_width", sampleWidth);
            intent.putExtra("sample_height", sampleHeight);
            intent.putExtra("re_edit_id", reEditId);
            intent.putExtra("is_free", isFree);
            intent.putExtra("is_come_from_my_design", true);
            startActivity(intent);
        }
    }

    /**
     * Linear scan of the retired monthly IDs; an empty list, or a product ID that is not listed,
     * gives false.
     */
    public final boolean isInactiveMonthly(String sku) {
        ArrayList<String> arrayList = inactiveMonthlyIds;
        if (arrayList != null && arrayList.size() != 0) {
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                if (it.next().equals(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The dialog is built once and reused. Style 0 is the ProgressDialog spinner, and because it
     * cannot be cancelled it stays until hideProgressDialog dismisses it.
     */
    @Override
    public final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, com.videoflyermaker.R.style.RoundedProgressDialog);
            progressDialog.setMessage(getString(com.videoflyermaker.R.string.loading_ad));
            progressDialog.setProgressStyle(0);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Same scan as isInactiveMonthly, over the retired six-month IDs.
     */
    public final boolean isInactiveSix(String sku) {
        ArrayList<String> arrayList = inactiveSixIds;
        if (arrayList != null && arrayList.size() != 0) {
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                if (it.next().equals(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isInactiveMonthly, over the retired twelve-month IDs.
     */
    public final boolean isInactiveTwelve(String sku) {
        ArrayList<String> arrayList = inactiveTwelveIds;
        if (arrayList != null && arrayList.size() != 0) {
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                if (it.next().equals(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isInactiveMonthly, over the retired weekly IDs.
     */
    public final boolean isInactiveWeekly(String sku) {
        ArrayList<String> arrayList = inactiveWeeklyIds;
        if (arrayList != null && arrayList.size() != 0) {
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                if (it.next().equals(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    // True while the subscription period that started at the purchase time has not ended yet.
    public final Boolean isSubscriptionActive(String str, Long l) {
        // A zero purchase time or an empty product ID counts as inactive. Otherwise the product's
        // period is added to the purchase time, and the subscription is active while that end is
        // not before now, so an end equal to now still counts.
        if (l != 0 && str != null && !str.equals("")) {
            Date date9 = new Date(l);
            Date date10 = new Date();
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            Calendar gregorianCalendar = Calendar.getInstance();
            gregorianCalendar.setTime(date9);
            // Current IDs are matched before the retired lists, and the first match decides the
            // period. A product that matches none of them falls through to false.
            if (str.equals(weeklyPurchaseId)) {
                // Adding one WEEK_OF_MONTH moves the date forward seven days, so a purchase on the
                // 3rd ends on the 10th.
                gregorianCalendar.add(Calendar.WEEK_OF_MONTH, 1);
                Date time = gregorianCalendar.getTime();
                if (!time.before(date10)) {
                    return true;
                }
                return false;
            }
            if (str.equals(monthlyPurchaseId)) {
                // Calendar clamps the day to the length of the month: a purchase on 31 January
                // plus one month ends on the last day of February.
                gregorianCalendar.add(Calendar.MONTH, 1);
                Date time2 = gregorianCalendar.getTime();
                String str2 = simpleDateFormat.format(time2);
                if (!time2.before(date10)) {
                    return true;
                }
                return false;
            }
            if (str.equals(sixMonthPurchaseId)) {
                gregorianCalendar.add(Calendar.MONTH, 6);
                Date time3 = gregorianCalendar.getTime();
                String str3 = simpleDateFormat.format(time3);
                if (!time3.before(date10)) {
                    return true;
                }
                return false;
            }
            if (str.equals(twelveMonthPurchaseId)) {
                // One year is added, so a purchase on 29 February ends on 28 February of the next
                // year because Calendar clamps the day.
                gregorianCalendar.add(Calendar.YEAR, 1);
                Date time4 = gregorianCalendar.getTime();
                String str4 = simpleDateFormat.format(time4);
                if (!time4.before(date10)) {
                    return true;
                }
                return false;
            }
            // Retired weekly, monthly, six-month and twelve-month IDs use the same periods as the
            // current ones.
            if (isInactiveWeekly(str)) {
                gregorianCalendar.add(Calendar.WEEK_OF_MONTH, 1);
                Date time5 = gregorianCalendar.getTime();
                String str5 = simpleDateFormat.format(time5);
                if (!time5.before(date10)) {
                    return true;
                }
                return false;
            }
            if (isInactiveMonthly(str)) {
                gregorianCalendar.add(Calendar.MONTH, 1);
                Date time6 = gregorianCalendar.getTime();
                String str6 = simpleDateFormat.format(time6);
                if (!time6.before(date10)) {
                    return true;
                }
                return false;
            }
            if (isInactiveSix(str)) {
                gregorianCalendar.add(Calendar.MONTH, 6);
                Date time7 = gregorianCalendar.getTime();
                String str7 = simpleDateFormat.format(time7);
                if (!time7.before(date10)) {
                    return true;
                }
                return false;
            }
            if (isInactiveTwelve(str)) {
                gregorianCalendar.add(Calendar.YEAR, 1);
                Date time8 = gregorianCalendar.getTime();
                String str8 = simpleDateFormat.format(time8);
                if (!time8.before(date10)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Loads the next rewarded ad as soon as one closes, so a later request has one ready.
     */
    @Override
    public final void onRewardAdClosed() {
        if (AppUtils.isValidContext(this)) {
            AdManager.getInstance().loadRewardedAd(this, this);
        }
    }

    /**
     * Builds the three pages in a fixed order that openCurrentPageItem relies on: FEATURED at 0,
     * Create at 1 and MY DESIGN at 2. A launch from a notification starts on MY DESIGN.
     */
    public final void setupViewPager(MyViewPager mViewPager) {
        CatalogPagerAdapter2 catalogPagerAdapter = new CatalogPagerAdapter2(getSupportFragmentManager(), 0);
        pagerAdapter = catalogPagerAdapter;
        CatalogHandler retryFragment = new CatalogHandler();
        ((ArrayList) catalogPagerAdapter.fragments).add(retryFragment);
        ((ArrayList) catalogPagerAdapter.titles).add("FEATURED");
        HomeFeatureFragment homeFeatureFragment = new HomeFeatureFragment();
        ((ArrayList) pagerAdapter.fragments).add(homeFeatureFragment);
        ((ArrayList) pagerAdapter.titles).add(" Create ");
        Controller myDesignFragment = new Controller();
        ((ArrayList) pagerAdapter.fragments).add(myDesignFragment);
        ((ArrayList) pagerAdapter.titles).add("MY DESIGN");
        mViewPager.setAdapter(pagerAdapter);
        if (openedFromNotification) {
            mViewPager.setCurrentItem(2);
        }
    }

    /**
     * Toasts the message only when it is non-empty and the activity is still valid.
     */
    @Override
    public final void showMessage(String str) {
        if (AppUtils.isValidContext(this) && str != null && str.length() > 0) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Card taps enter here. Ad-free users go straight to the item, while others see the CARD_CLICK
     * interstitial, whose onAdClosed or notLoadedYetGoAhead callback finishes the tap. If the
     * activity is no longer valid, the tap does nothing.
     */
    public final void onCardClick() {
        if (AppPrefs.getInstance().isPurchasedAdFree()) {
            openCurrentPageItem();
        } else if (AppUtils.isValidContext(this)) {
            AdManager.getInstance().showInterstitialAd(this, this,
                    AdPlacement.CARD_CLICK, true);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
