/*
 * Builds a settings screen in which every row and social icon sends its click to one switch in
 * onClick, which opens a browser tab, a share chooser, a rating dialog or a hosting activity
 * chosen by an integer extra. onCreateView finds the views and onViewCreated wires their
 * listeners. onResume runs each time the screen returns: it reads whether notifications are
 * enabled, saves that in preferences, reschedules the daily reminder, mirrors the result on a
 * switch, and labels the purchase row from a stored purchase JSON. Touching the switch opens the
 * system notification settings, and when it becomes checked on Android 12 or later a dialog may
 * ask for the exact-alarm permission.
 */
package unnamed;

import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.ui.activity.BaseFragmentActivity;
import com.ui.user_guide.UserGuideActivity;
import com.videoflyermaker.R;

import java.text.SimpleDateFormat;

/**
 * Implements View.OnClickListener so that the fragment itself is the single listener that
 * onViewCreated registers on all ten rows and five icons.
 */
public class SettingFragment extends BaseFragment2 implements View.OnClickListener {

    public static String TAG = SettingFragment.class.getSimpleName();
    /**
     * Holds the notification state last read in onResume, and that value decides the switch's
     * checked state.
     */
    private boolean isSwitchOpenNotification;
    private LinearLayout btnAboutUs;
    private LinearLayout btnShare;
    private LinearLayout btnRateUs;
    private LinearLayout btnFeedBack;
    private LinearLayout btnMoreApp;
    private LinearLayout btnPremium;
    private LinearLayout btnUserGuide;
    private LinearLayout btnHowToUSe;
    private LinearLayout btnPrivacyPolicy;
    private LinearLayout btnVideoTutorial;
    private ImageView btnYouTube;
    private ImageView btnLinkIn;
    private ImageView btnTwitter;
    private ImageView btnInstagram;
    private ImageView btnFacebook;
    private SwitchCompat switchNotification;

    private RatingDialog ratingDialog;
    private TextView txtGetPurchase,txtPurchaseTitle;
    private ImageView imgGetPurchase;
    /**
     * Package-private so the static helpers can store the exact-alarm dialog here. A new one is
     * only built when this is null or not showing, and onDestroyView dismisses it.
     */
    AlertDialog dialog;

    /**
     * Created in onCreate and used in onResume to turn the stored purchase JSON back into a
     * Purchase object.
     */
    private Gson gson;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, for example
     * after the process is restored.
     */
    public SettingFragment() {
        // Required empty public constructor
    }

    /**
     * Static and given the fragment explicitly. It does nothing unless the activity is alive and
     * the fragment is added, because Fragment.startActivity throws when the fragment is not
     * attached. The package name is put under both the older extra keys and the platform key, so
     * the settings screen finds it whichever key it reads.
     */
    public static void openNotificationSettings(SettingFragment fragment) {
        if (AppUtils.isContextAlive(fragment.baseActivity) && fragment.isAdded()) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", fragment.baseActivity.getPackageName());
            intent.putExtra("app_uid", fragment.baseActivity.getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.baseActivity.getPackageName());
            fragment.startActivity(intent);
        }
    }

    /**
     * Shows the exact-alarm explanation dialog only when all of these hold: API 31 or later, an
     * AlarmManager is available, exact alarms are not yet allowed, the "don't show again" flag is
     * unset, no dialog is already showing, and the fragment is still added.
     */
    public static void showAlarmPermissionDialog(final SettingFragment fragment) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (AppUtils.isContextAlive(fragment.baseActivity)) {
                AlarmManager alarmManager = (AlarmManager) fragment.baseActivity.getSystemService(Context.ALARM_SERVICE);
                // canScheduleExactAlarms only exists from API 31, which is why the version check
                // above guards it. The stored flag lets the user silence this prompt for good.
                if (alarmManager != null && !alarmManager.canScheduleExactAlarms()
                        && !AppPrefs.getInstance().prefs.getBoolean("is_alarm_permission_dialog_show", false)) {
                    // Stops repeated checked events from stacking several copies of the dialog.
                    if ((fragment.dialog == null || !fragment.dialog.isShowing())
                            && AppUtils.isContextAlive(fragment.baseActivity) && fragment.isAdded()) {
                        View dialogView = LayoutInflater.from(fragment.baseActivity).inflate(R.layout.dialog_alarm_permission, null);
                        TextView txtYes = (TextView) dialogView.findViewById(R.id.txtViewRE_Yes);
                        TextView txtNo = (TextView) dialogView.findViewById(R.id.txtViewRE_No);
                        ImageView imgClose = (ImageView) dialogView.findViewById(R.id.imageViewRE_close);
                        AppCompatCheckBox checkBox = (AppCompatCheckBox) dialogView.findViewById(R.id.checkboxRE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.baseActivity,
                                android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                        builder.setView(dialogView);
                        fragment.dialog = builder.create();
                        if (fragment.dialog.getWindow() != null) {
                            // A transparent window background lets the inflated layout draw its
                            // own shape instead of sitting on the theme's default frame.
                            fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        if (fragment.dialog != null) {
                            // Touching outside does not close the dialog, so the user has to pick
                            // Yes, No or the close icon.
                            fragment.dialog.setCanceledOnTouchOutside(false);
                        }
                        // "Don't show again" choice
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Each toggle is written at once with commit, and unchecking
                                // writes false again. The check at the top of this method reads
                                // this flag the next time it is called.
                                AppPrefs appPrefs = AppPrefs.getInstance();
                                appPrefs.editor.putBoolean("is_alarm_permission_dialog_show", isChecked);
                                appPrefs.editor.commit();
                            }
                        });
                        txtNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (fragment.dialog != null) {
                                    fragment.dialog.dismiss();
                                }
                            }
                        });
                        imgClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (fragment.dialog != null) {
                                    fragment.dialog.dismiss();
                                }
                            }
                        });
                        // Yes closes the dialog first and then opens the system permission page.
                        // No and the close icon only dismiss.
                        txtYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (fragment.dialog != null) {
                                    fragment.dialog.dismiss();
                                }
                                requestExactAlarmPermission(fragment);
                            }
                        });
                        if (fragment.dialog != null) {
                            fragment.dialog.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * The data URI "package:" plus this app's package name points the system page at this app. An
     * ActivityNotFoundException, or any other Throwable, is only logged, so the caller carries on.
     */
    public static void requestExactAlarmPermission(SettingFragment fragment) {
        if (AppUtils.isContextAlive(fragment.baseActivity) && Build.VERSION.SDK_INT >= 31) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                intent.setData(Uri.parse("package:" + fragment.baseActivity.getPackageName()));
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens BaseFragmentActivity and passes fragmentId as the EXTRA_FRAGMENT_SIGNUP extra. onClick
     * calls this with the constants it uses for each row.
     */
    public final void openFragmentActivity (final int fragmentId) {
        Intent intent = new Intent(baseActivity, BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragmentId);
        startActivity(intent);
    }

    /**
     * Compares the app_name resource with a fixed name. On a match the how-to row is shown and the
     * user-guide row is hidden. Otherwise only the user-guide row is made visible, and the how-to
     * row keeps whatever visibility the layout gives it. onResume calls this last, every time.
     */
    public void isShowFAQModule() {
        if (baseActivity.getString(com.karumi.dexter.R.string.app_name).equals("Video Flyer")) {
            btnHowToUSe.setVisibility(View.VISIBLE);
            btnUserGuide.setVisibility(View.GONE);
        } else  {
            btnUserGuide.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Dispatches on the clicked view's id. Each case starts exactly one destination, and unknown
     * ids fall through to the empty default.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAboutUs:
                openFragmentActivity(3);
                break;
            case R.id.btnFacebook:
                AppUtils.openUrlInCustomTab(baseActivity, "https://www.facebook.com/exampleapp/");
                break;
            case R.id.btnFeedBack:
                openFragmentActivity(2);
                break;
            case R.id.btnHowToUSe:
                openFragmentActivity(12);
                break;
            case R.id.btnInstagram:
                AppUtils.openUrlInCustomTab(baseActivity, "https://www.instagram.com/exampleapp/");
                break;
            case R.id.btnLinkIn:
                AppUtils.openUrlInCustomTab(baseActivity, "https://in.linkedin.com/showcase/exampleapp");
                break;
            case R.id.btnMoreApp:
                // If no activity can open the store page, the ActivityNotFoundException is caught
                // and becomes a long toast rather than a crash.
                try {
                    AppUtils.openUrlInCustomTab(baseActivity, getString(R.string.OB_LAB_PLAYSTORE_LINK));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(baseActivity,
                            R.string.err_no_app_found,
                            Toast.LENGTH_LONG
                    ).show();
                }
                break;
            case R.id.btnRateUs:
                showRationalDialog();
                break;
            case R.id.btnUserGuide:
                startActivity(new Intent(baseActivity, UserGuideActivity.class));
                break;
            // Builds a plain-text share: the formatted body with the app name filled in, followed
            // by a store listing address made from this app's package name. It is sent through a
            // chooser so the user picks the target app.
            case R.id.btnShare: {
                BaseFragmentActivity activity = baseActivity;
                SimpleDateFormat dateFormat = AppUtils.dateFormat;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Share Application");
                intent.putExtra(Intent.EXTRA_TEXT,
                        String.format(activity.getString(R.string.share_email_body),
                        activity.getString(com.karumi.dexter.R.string.app_name))
                        + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                try {
                    activity.startActivity(Intent.createChooser(intent, "Share with.."));
                } catch (ActivityNotFoundException anfe) {
                    // The toast is shown only while the activity is still alive, because a Toast
                    // needs a live context.
                    if (AppUtils.isContextAlive(activity)) {
                        Toast.makeText(activity,
                                R.string.err_no_app_found,
                                Toast.LENGTH_LONG
                        ).show();
                    }
                }
                break;
            }
            case R.id.btnTwitter:
                AppUtils.openUrlInCustomTab(baseActivity, "https://twitter.com/exampleapp");
                break;
            case R.id.btnYouTube:
                AppUtils.openUrlInCustomTab(baseActivity, "https://www.youtube.com/channel/exampleapp");
                break;
            case R.id.btnPrivacyPolicy:
                try {
                    AppUtils.openUrlInCustomTab(baseActivity, "https://exampleapp.example/privacy-policy/");
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(baseActivity,
                            R.string.err_no_app_found,
                            Toast.LENGTH_LONG
                    ).show();
                }
                break;
            // Both branches open the hosting activity with the same fragment id. The else branch
            // also attaches an empty Bundle under the "bundle" key.
            case R.id.btnPremium:
                if (AppPrefs.getInstance().isReady()) {
                    openFragmentActivity(4);
                } else {
                    Bundle bundle;
                    bundle = new Bundle();
                    Intent intent = new Intent(baseActivity, BaseFragmentActivity.class);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    startActivity(intent);
                }
                break;
            case R.id.btnVideoTutorial:
                try {
                    AppUtils.openUrlInCustomTab(baseActivity, ApiConstants.VIDEO_TUTORIAL_LINK);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(baseActivity,
                            R.string.err_no_app_found,
                            Toast.LENGTH_LONG
                    ).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gson is built once per fragment instance, before onResume first needs it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gson = new Gson();
    }

    /**
     * Only inflates the layout and looks up views. Listeners are attached in onViewCreated, which
     * runs after this returns the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_setting, container, false);
        btnYouTube = (ImageView) view.findViewById(R.id.btnYouTube);
        btnLinkIn = (ImageView) view.findViewById(R.id.btnLinkIn);
        btnTwitter = (ImageView) view.findViewById(R.id.btnTwitter);
        btnInstagram = (ImageView) view.findViewById(R.id.btnInstagram);
        btnFacebook = (ImageView) view.findViewById(R.id.btnFacebook);
        btnMoreApp = (LinearLayout) view.findViewById(R.id.btnMoreApp);
        btnFeedBack = (LinearLayout) view.findViewById(R.id.btnFeedBack);
        btnRateUs = (LinearLayout) view.findViewById(R.id.btnRateUs);
        btnShare = (LinearLayout) view.findViewById(R.id.btnShare);
        btnAboutUs = (LinearLayout) view.findViewById(R.id.btnAboutUs);
        btnPremium = (LinearLayout) view.findViewById(R.id.btnPremium);
        btnUserGuide = (LinearLayout) view.findViewById(R.id.btnUserGuide);
        btnHowToUSe = (LinearLayout) view.findViewById(R.id.btnHowToUSe);
        btnVideoTutorial = (LinearLayout) view.findViewById(R.id.btnVideoTutorial);
        btnPrivacyPolicy = (LinearLayout) view.findViewById(R.id.btnPrivacyPolicy);
        switchNotification=(SwitchCompat)view.findViewById(R.id.switchNotification);
        txtGetPurchase =(TextView)view.findViewById(R.id.txtGetPurchase);
        txtPurchaseTitle =(TextView)view.findViewById(R.id.txtPurchaseTitle);
        imgGetPurchase =(ImageView) view.findViewById(R.id.imgGetPurchase);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TAG != null) {
            TAG = null;
        }
    }

    /**
     * Dismissing the dialog here keeps its window from outliving the view. Clearing the row
     * listeners and fields releases the destroyed view hierarchy while the fragment instance
     * itself may still be kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (btnAboutUs != null) {
            btnAboutUs.setOnClickListener(null);
            btnAboutUs = null;
        }
        if (btnShare != null) {
            btnShare.setOnClickListener(null);
            btnShare = null;
        }
        if (btnRateUs != null) {
            btnRateUs.setOnClickListener(null);
            btnRateUs = null;
        }
        if (btnFeedBack != null) {
            btnFeedBack.setOnClickListener(null);
            btnFeedBack = null;
        }
        if (btnMoreApp != null) {
            btnMoreApp.setOnClickListener(null);
            btnMoreApp = null;
        }
        if (btnPremium != null) {
            btnPremium.setOnClickListener(null);
            btnPremium = null;
        }
        if (btnUserGuide != null) {
            btnUserGuide.setOnClickListener(null);
            btnUserGuide = null;
        }
        if (btnHowToUSe != null) {
            btnHowToUSe.setOnClickListener(null);
            btnHowToUSe = null;
        }
        if (btnVideoTutorial != null) {
            btnVideoTutorial.setOnClickListener(null);
            btnVideoTutorial = null;
        }
        if (btnPrivacyPolicy != null) {
            btnPrivacyPolicy.setOnClickListener(null);
            btnPrivacyPolicy = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (TAG != null) {
            TAG = null;
        }
    }



    /**
     * Because this runs each time the screen comes back, a change the user made in the system
     * notification settings shows up on the switch right after they return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            NotificationUtility notificationUtility;
            notificationUtility = new NotificationUtility(baseActivity);
            // The enabled state is saved under "open_notification" with a synchronous commit
            // before the reminder scheduler runs.
            isSwitchOpenNotification = new NotificationUtility(baseActivity).isNotificationEnabled();
            AppPrefs appPrefs = AppPrefs.getInstance();
            appPrefs.editor.putBoolean("open_notification", isSwitchOpenNotification);
            appPrefs.editor.commit();
            // The daily reminder follows the setting: set while it is on, cancelled while it is off.
            new DailyReminderScheduler(baseActivity, 0).scheduleFromPreferences();
            // setChecked fires the checked listener only when the state actually changes. Going
            // from off to on here is what can bring up the exact-alarm dialog.
            if (isSwitchOpenNotification) {
                switchNotification.setChecked(true);
            } else {
                switchNotification.setChecked(false);
            }

        }

        // For a ready (PRO) user the purchase row label comes from the stored purchase JSON. If
        // the JSON is missing or empty, or parsing throws (the error is caught and only logged, so
        // the record stays null), the button label is left unchanged.
        if (AppPrefs.getInstance().isReady()) {
            if (txtPurchaseTitle != null) {
                txtPurchaseTitle.setText("You are PRO user");
            }
            if (AppPrefs.getInstance().getPurchasedDetail() != null && !AppPrefs.getInstance().getPurchasedDetail().isEmpty()) {
                if (gson != null) {
                    Purchase purchaseHistoryRecord = null;
                    try {
                        purchaseHistoryRecord = gson.fromJson(AppPrefs.getInstance().getPurchasedDetail(), Purchase.class);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (purchaseHistoryRecord != null && purchaseHistoryRecord.getProducts().size() > 0) {
                        // first non-empty product id of the purchase
                        String purchaseType = "";
                        // For example, the products ["", "x"] skip the empty first entry and give
                        // "x". A list with only null or empty ids leaves purchaseType empty.
                        for (String productID : purchaseHistoryRecord.getProducts()) {
                            if (productID != null && productID.length() > 0) {
                                purchaseType = productID;
                                break;
                            }
                        }

                        if (!purchaseType.isEmpty()) {

                            // An auto-renewing purchase gets the manage-subscriptions label. One
                            // that is not renewing gets the resubscribe label. In both cases the
                            // icon is shown.
                            if (purchaseHistoryRecord.isAutoRenewing()) {
                                if (txtGetPurchase != null && imgGetPurchase != null) {
                                    txtGetPurchase.setText(getString(R.string.btnManageSubscriptions));
                                    imgGetPurchase.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (txtGetPurchase != null && imgGetPurchase != null) {
                                    txtGetPurchase.setText(getString(R.string.btnResubscribe));
                                    imgGetPurchase.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // With no usable product id, the row falls back to the purchase label
                            // and the icon is hidden.
                            if (txtGetPurchase != null && imgGetPurchase != null) {
                                txtGetPurchase.setText(getString(R.string.btnPurchase));
                                imgGetPurchase.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
        else
        {
            // For users who are not ready (PRO), the title and button are reset only when all
            // three views exist.
            if (txtGetPurchase!=null) {
                if (txtPurchaseTitle!=null && imgGetPurchase!=null) {
                    txtPurchaseTitle.setText("Unlock all Features");
                    txtGetPurchase.setText("Get Pro");
                    imgGetPurchase.setVisibility(View.GONE);
                }
            }
        }
        isShowFAQModule();
    }

    /**
     * Wires every row and icon to onClick. setClickable(false) together with the touch listener
     * below means a touch never toggles the switch, so its state only changes through setChecked
     * in onResume.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle("Settings");

        btnPrivacyPolicy.setOnClickListener(this);
        btnMoreApp.setOnClickListener(this);
        btnFeedBack.setOnClickListener(this);
        btnRateUs.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnAboutUs.setOnClickListener(this);
        btnPremium.setOnClickListener(this);
        btnUserGuide.setOnClickListener(this);
        btnHowToUSe.setOnClickListener(this);
        btnVideoTutorial.setOnClickListener(this);
        switchNotification.setClickable(false);
        btnFacebook.setOnClickListener(this);
        btnInstagram.setOnClickListener(this);
        btnLinkIn.setOnClickListener(this);
        btnTwitter.setOnClickListener(this);
        btnYouTube.setOnClickListener(this);

        // The switch only mirrors the system setting; touching it opens the notification settings
        switchNotification.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch event, and the settings screen opens only on
                // ACTION_UP, so it opens once per tap.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    openNotificationSettings(SettingFragment.this);
                }
                return true;
            }
        });


        // Because touches are consumed, this listener is reached only by setChecked calls in
        // onResume, and it acts only on the change to checked.
        switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showAlarmPermissionDialog(SettingFragment.this);
                }
            }
        });
    }

    /**
     * Fills an AppRatingDialogBuilder with the notification logo, the app name as title, no cancel
     * by back or outside touch, a close button, the store address for this package, and a
     * listener. It then shows the dialog with the Lottie animation. Any Throwable raised while
     * building or showing it is caught and logged, so tapping Rate Us never crashes the screen.
     */
    private void showRationalDialog() {
        if (AppUtils.isContextAlive(baseActivity)) {
            try {
                if (AppUtils.isContextAlive(baseActivity)) {
                    AppRatingDialogBuilder builder = new AppRatingDialogBuilder(baseActivity);
                    builder.icon = ContextCompat.getDrawable(baseActivity, R.drawable.app_logo_notification);
                    builder.title = getString(com.karumi.dexter.R.string.app_name);
                    builder.cancelable = false;
                    builder.showCloseButton = true;
                    builder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + baseActivity.getPackageName();
                    builder.listener = new MultiPurposeHolder(this, 1);
                    AppRatingDialog diaLog = new AppRatingDialog(builder.context, builder);
                    diaLog.show(RatingAnimationType.LOTTIE);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
