/*
 * Static helpers that Android screens call for small jobs: formatting colours, dates, aspect
 * ratios and file names taken from URLs, loading fonts, checking connectivity and installed
 * packages, opening links, composing support mails, sharing images, showing snackbars and sending
 * diagnostic text to crash reporting. Several UI helpers first pass their activity through
 * isContextAlive and return quietly instead of acting on a screen that is closing.
 * openUrlInCustomTab, shareImage and the showSnackbar family catch their own failures, so callers
 * get no exception back. The billing reports read shared state from BillingStateManager and
 * AppPrefs at the moment they are called.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.activity.BaseFragmentActivity;
import com.videoflyermaker.R;

import java.io.File;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Declared abstract, so it cannot be instantiated directly; every member shown is static.
 */
public abstract class AppUtils {
    /**
     * Shared formatter that writes a four-digit year, a two-digit month and a two-digit day, fixed
     * to the device's default locale when the class loads.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Writes the int as eight lowercase hex digits in ARGB order. A negative value prints as its
     * two's complement, so opaque red (-65536) becomes "#ffff0000", and small values are
     * zero-padded, so 255 becomes "#000000ff".
     */
    public static String toHexColor(int i) {
        return String.format("#%08x", Integer.valueOf(i));
    }

    /**
     * Today's date in the device's local time zone, formatted by the shared formatter.
     */
    public static String getCurrentDate() {
        return dateFormat.format(new Date());
    }

    /**
     * Returns the last path segment of a URL with no query or fragment. Returns "" when the input
     * is null, when java.net.URL cannot parse it, or when it ends right after its host.
     */
    public static String getFileNameFromUrl(String str) {
        if (str == null) {
            return "";
        }
        try {
            String host = new URL(str).getHost();
            // A string that ends with its host has no path, so there is no file name to return.
            if (host.length() > 0 && str.endsWith(host)) {
                return "";
            }
        } catch (MalformedURLException e) {
            return "";
        }
        // Character codes 47, 63 and 35 are '/', '?' and '#'. The name starts after the last '/'
        // before its end, and ends at whichever of '?' or '#' comes first, or at the end of the string.
        int length = str.length();
        int lastIndexOf2 = str.indexOf(63);
        if (lastIndexOf2 == -1) {
            lastIndexOf2 = length;
        }
        int lastIndexOf3 = str.lastIndexOf(35);
        if (lastIndexOf3 == -1) {
            lastIndexOf3 = length;
        }
        // For a URL whose path ends in a.png?v=2, both cut points fall at the '?'. The search for
        // '/' starts one character before that point, and the result is "a.png". With neither '?'
        // nor '#' present, both cut points equal the length, and the text after the last '/' is
        // returned.
        int lastIndexOf = str.lastIndexOf(47, Math.min(lastIndexOf2, lastIndexOf3) - 1) + 1;
        return str.substring(lastIndexOf, Math.min(lastIndexOf2, lastIndexOf3));
    }

    /**
     * Divides width and height by their greatest common divisor and returns them in the order
     * given, separated by " : ". Equal sizes short-circuit to "1:1" with no spaces. For 1920, 1080
     * the swap sets i3 to 1920, the gcd is 120, and the i3 != 0 branch flips the order back to
     * print "16 : 9". For 1080, 1920 there is no swap and the result is "9 : 16".
     */
    public static String getAspectRatio(int i, int i2) {
        int i3 = 0;
        if (i == i2) {
            return "1:1";
        }
        if (i > i2) {
            i3 = i;
            i = i2;
            i2 = i3;
        }
        int intValue = BigInteger.valueOf(i).gcd(BigInteger.valueOf(i2)).intValue();
        return i3 == 0 ? (i / intValue) + " : " + (i2 / intValue) : (i2 / intValue) + " : " + (i / intValue);
    }

    public static Typeface loadTypeface(Activity activity, String str) {
        Typeface typeface;
        if (str.startsWith("fonts/")) {
            try {
                typeface = Typeface.createFromAsset(AppPaths.getInstance().getAssetManager(activity), str);
            } catch (Throwable th) {
                th.printStackTrace();
                return Typeface.DEFAULT;
            }
        } else {
            typeface = Typeface.createFromFile(str.replace("file://", ""));
        }
        return typeface;
    }

    /**
     * Returns true only when the context is alive and the active network reports itself connected.
     * No active network, or any exception, including a missing connectivity service, gives false.
     */
    public static boolean isOnline(Context context) {
        boolean z = false;
        if (!isContextAlive(context)) {
            return false;
        }
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the enabled flag from the package's application info. A package that is not installed
     * gives false rather than an exception.
     */
    public static boolean isPackageEnabled(PackageManager packageManager, String str) {
        try {
            return packageManager.getApplicationInfo(str, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // The same check under the names its callers use.
    public static boolean isActivityValid(Context context) {
        return isContextAlive(context);
    }

    public static boolean isValidActivity(Context context) {
        return isContextAlive(context);
    }

    public static boolean isContextValid(Context context) {
        return isContextAlive(context);
    }

    /**
     * Shows a message in a snackbar of the layout, above the anchor view.
     */
    public static void showAnchoredMessage(android.app.Activity activity, android.view.View anchor,
                                           android.view.ViewGroup layout, String message) {
        if (!isValidContext(activity) || layout == null || message == null || message.isEmpty()) {
            return;
        }
        com.google.android.material.snackbar.Snackbar snackbar =
                com.google.android.material.snackbar.Snackbar.make(layout, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG);
        // The anchor is optional here; without it the snackbar shows at its default position.
        if (anchor != null) {
            snackbar.setAnchorView(anchor);
        }
        snackbar.show();
    }

    /**
     * Delegates to DatabaseUtils, so the format is whatever that method produces.
     */
    public static String getCurrentTime() {
        return DatabaseUtils.getCurrentTime();
    }

    /**
     * Sends a screen's error text to crash reporting.
     */
    public static void reportError(Context context, String screen, String message) {
        // Sends "screen : message" through CrashReporter, for example "Home : load failed".
        // Nothing is sent when getInstance returns null.
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        if (crashlytics != null) {
            CrashReporter.logException(screen + " : " + message, crashlytics);
        }
    }

    /**
     * The text of a library failure report: library, call, callback, description, response code,
     * app name and details, one per line.
     */
    public static String buildErrorMessage(String library, String call, String callback, String description,
                                           int responseCode, String appName, String details) {
        return "Library : " + library + "\nCall : " + call + "\nCallback : " + callback
                + "\nDescription : " + description + "\nResponse code : " + responseCode
                + "\nApp : " + appName + "\nDetails : " + details;
    }

    /**
     * Another alias of isContextAlive; showAnchoredMessage checks its activity through this name.
     */
    public static boolean isValidContext(Context context) {
        return isContextAlive(context);
    }

    /**
     * Same rule as isContextAlive, applied to an activity; null counts as not alive.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        return (activity.isDestroyed() || activity.isFinishing()) ? false : true;
    }

    /**
     * A non-activity context, such as the application context, counts as alive whenever it is
     * non-null. An activity counts as alive only while it is neither finishing nor destroyed.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        return !(context instanceof Activity) || (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing());
    }

    /**
     * Opens the URL in a custom tab that shows the page title and uses a toolbar colour from
     * R.color.colorStart. A store link goes to the store app's package when that package is
     * enabled. Any other link, or a store link when the store app is not enabled, goes to the
     * browser package if it is enabled, and otherwise to whichever handler the system picks.
     */
    public static void openUrlInCustomTab(Activity activity, String str) {
        TabIntentBuilder tabIntentBuilder;
        try {
            if (!isContextAlive(activity)) {
                return;
            }
            tabIntentBuilder = new TabIntentBuilder();
            tabIntentBuilder.setDefaults();
            tabIntentBuilder.setShowTitle();
            // OR-ing with 0xff000000 sets the alpha byte to full, so the toolbar colour is opaque
            // whatever alpha the resource holds.
            int intValue = ContextCompat.getColor(activity, R.color.colorStart) | 0xff000000;
            Bundle bundle = new Bundle();
            // Assigning this Bundle to the builder's extras field replaces whatever that field
            // held, so it has to happen before build() reads it.
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", intValue);
            tabIntentBuilder.extras = bundle;

            TabIntent build = tabIntentBuilder.build();
            Objects.toString(Uri.parse(str));
            // Play Store links open in the store app when it is enabled, other links prefer Chrome
            if (!str.startsWith("http://play.google.com/") && !str.startsWith("https://play.google.com/") || !isPackageEnabled(activity.getPackageManager(), "com.android.vending")) {
                if (isPackageEnabled(activity.getPackageManager(), "com.android.chrome")) {
                    build.intent.setPackage("com.android.chrome");
                }
                build.launchUrl(activity, Uri.parse(str));
                return;
            }
            build.intent.setPackage("com.android.vending");
            build.launchUrl(activity, Uri.parse(str));
        } catch (ActivityNotFoundException e) {
            // When no installed activity can handle the intent, the user sees a toast instead of a
            // crash; any other failure is only printed.
            Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Alias of sendSupportEmail.
     */
    public static void sendEmail(Activity activity, String subject, String message) {
        sendSupportEmail(activity, subject, message);
    }

    /**
     * Composes a mail to the fixed support address with the given subject, aimed at one mail app
     * package. The body is the caller's message followed by diagnostics: display name, package
     * name, version, a tag, device model and OS release. The tag reads "[ CC ][ X ]", where CC is
     * the upper-cased network country code (a space when there is no telephony service). X is P
     * when AppPrefs reports ready and F otherwise, for example "[ US ][ P ]".
     */
    public static void sendSupportEmail(Activity activity, String str, String str2) {
        String str3;
        if (isContextAlive(activity)) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("message/rfc822");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
            intent.putExtra("android.intent.extra.SUBJECT", str);
            intent.setPackage("com.google.android.gm");
            StringBuilder sb = new StringBuilder();
            sb.append(str2);
            sb.append("");
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("[ ");

            if (telephonyManager != null) {
                str3 = telephonyManager.getNetworkCountryIso().toUpperCase();
            } else str3 = " ";

            sb2.append(str3);
            sb2.append(" ][ ");

            if (AppPrefs.getInstance().isReady()) {
                sb2.append("P");
            } else {
                sb2.append("F");
            }
            sb2.append(" ]");
            String sb3 = sb2.toString();
            String string = activity.getString(R.string.display_name);
            String packageName = AppInfoHolder.getInstance().context.getApplicationContext().getPackageName();
            String versionName = AppInfoHolder.getInstance().getVersionName();

            AppInfoHolder.getInstance().getClass();
            String str4 = Build.MODEL;
            AppInfoHolder.getInstance().getClass();
            // The diagnostics start after a blank line, each on its own line, and the tag follows
            // the version after two spaces, as in "App Version: <version>  [ US ][ P ]".
            sb.append("\n\nApp Name: " + string + "\nApp Package Name: " + packageName + "\nApp Version: " + versionName + "  " + sb3 + "\nDevice Platform: Android(" + str4 + ")\nDevice OS: " + Build.VERSION.RELEASE);
            intent.putExtra("android.intent.extra.TEXT", sb.toString());
            // The activity is started only when something resolves the intent. Because the intent
            // is tied to one mail package, the call does nothing without error when that app is
            // missing or the activity is not alive.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }
    }


    /**
     * Sends the same mail as sendSupportEmail, but without the alive check on the activity. When
     * no app resolves the intent, it shows the err_no_app_found toast instead of doing nothing.
     */
    public static void sendSupportEmailWithToast(BaseFragmentActivity baseFragmentActivity, String str, String str2) {
        String str3;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
        intent.putExtra("android.intent.extra.SUBJECT", str);
        intent.setPackage("com.google.android.gm");
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append("");
        TelephonyManager telephonyManager = (TelephonyManager) baseFragmentActivity.getSystemService(Context.TELEPHONY_SERVICE);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("[ ");

        if (telephonyManager != null) {
            str3 = telephonyManager.getNetworkCountryIso().toUpperCase();
        } else str3 = " ";

        sb2.append(str3);
        sb2.append(" ][ ");

        if (AppPrefs.getInstance().isReady()) {
            sb2.append("P");
        } else {
            sb2.append("F");
        }
        sb2.append(" ]");
        String sb3 = sb2.toString();
        String string = baseFragmentActivity.getString(R.string.display_name);
        String packageName = AppInfoHolder.getInstance().context.getApplicationContext().getPackageName();
        String versionName = AppInfoHolder.getInstance().getVersionName();

        AppInfoHolder.getInstance().getClass();
        String str4 = Build.MODEL;
        AppInfoHolder.getInstance().getClass();
        sb.append("\n\nApp Name: " + string + "\nApp Package Name: " + packageName + "\nApp Version: " + versionName + "  " + sb3 + "\nDevice Platform: Android(" + str4 + ")\nDevice OS: " + Build.VERSION.RELEASE);
        intent.putExtra("android.intent.extra.TEXT", sb.toString());
        if (intent.resolveActivity(baseFragmentActivity.getPackageManager()) != null) {
            baseFragmentActivity.startActivity(intent);
            return;
        }
        Toast.makeText(baseFragmentActivity, R.string.err_no_app_found, Toast.LENGTH_SHORT).show();
    }


    public static void shareImage(Activity activity, String str, String str2) {
        if (str == null || !str.startsWith("content://")) {
            String fileUriString = MediaFileUtils.toFileUriString(str);
            if (fileUriString == null || !MediaFileUtils.fileExists(fileUriString)) {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
                return;
            }
            try {
                Uri d = FileProvider.getUriForFile(activity, "com.videoflyermaker.provider", new File(fileUriString.replace("file://", "").trim()));
                d.toString();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("android.intent.extra.STREAM", d);
                intent.setType("image/*");
                if (str2.length() > 0) {
                    intent.setPackage(str2);
                }
                intent.putExtra("android.intent.extra.TEXT", String.format(activity.getString(R.string.share_email_body), activity.getString(com.karumi.dexter.R.string.app_name)) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The handler is resolved with the intent's own flags. The chooser is opened only
                // when that activity is exported, since another app's activity can be started only
                // if it is exported.
                ActivityInfo resolveActivityInfo = intent.resolveActivityInfo(activity.getPackageManager(), intent.getFlags());

                if (resolveActivityInfo == null || !resolveActivityInfo.exported) {
                    Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                } else {
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Uri parse = Uri.parse(str);
            parse.toString();
            boolean z = false;
            // The existence check runs only with an activity and a non-empty URI string; otherwise
            // z stays false and the image counts as missing.
            if (!(activity == null || parse == null || parse.toString() == null || parse.toString().length() == 0)) {
                DataEventObject dataEventObject = new DataEventObject(1);
                dataEventObject.activity = activity;
                dataEventObject.uri = parse;
                z = dataEventObject.exists();
            }
            if (!z) {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
                return;
            }
            try {
                parse.toString();
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("android.intent.extra.STREAM", parse);
                intent2.setType("image/*");
                if (str2.length() > 0) {
                    intent2.setPackage(str2);
                }
                intent2.putExtra("android.intent.extra.TEXT", String.format(activity.getString(R.string.share_email_body), activity.getString(com.karumi.dexter.R.string.app_name)) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                ActivityInfo resolveActivityInfo2 = intent2.resolveActivityInfo(activity.getPackageManager(), intent2.getFlags());
                if (resolveActivityInfo2 == null || !resolveActivityInfo2.exported) {
                    Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                } else {
                    activity.startActivity(Intent.createChooser(intent2, "Share via"));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Shows a long snackbar with a string resource on the given view. A dead activity or a null
     * view makes the call do nothing, and any failure from the snackbar is printed, not thrown.
     */
    public static void showSnackbar(Activity activity, View view, int i) {
        try {
            if (!isContextAlive(activity) || view == null) {
                return;
            }
            Snackbar.make(view, i, Snackbar.LENGTH_LONG).show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Alias of showSnackbarText.
     */
    public static void showSnackbar(Activity activity, View view, String str) {
        showSnackbarText(activity, view, str);
    }

    /**
     * Text variant of the snackbar helper; it also does nothing for null or empty text.
     */
    public static void showSnackbarText(Activity activity, View view, String str) {
        try {
            if (!isContextAlive(activity) || view == null || str == null || str.isEmpty()) {
                return;
            }
            Snackbar.make(view, (CharSequence) str, Snackbar.LENGTH_LONG).show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Alias of showSnackbarWithAnchor.
     */
    public static void showSnackbar(Activity activity, View view, View anchor, String str) {
        showSnackbarWithAnchor(activity, view, anchor, str);
    }

    /**
     * Unlike showAnchoredMessage, this helper needs the anchor: a null anchor, null view, empty
     * text or dead activity skips the snackbar. setAnchorView places the snackbar above the anchor
     * view.
     */
    public static void showSnackbarWithAnchor(Activity activity, View view, View linearLayout, String str) {
        try {
            if (!isContextAlive(activity) || view == null || linearLayout == null || str == null || str.isEmpty()) {
                return;
            }
            Snackbar make = Snackbar.make(view, (CharSequence) str, Snackbar.LENGTH_LONG);
            make.setAnchorView(linearLayout);
            make.show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Resource variant of showSnackbarWithAnchor; it needs both views and a live activity.
     */
    public static void showSnackbarWithAnchorRes(Activity activity, View frameLayout, View linearLayout, int i) {
        try {
            if (!isContextAlive(activity) || frameLayout == null || linearLayout == null) {
                return;
            }
            Snackbar make = Snackbar.make(frameLayout, i, Snackbar.LENGTH_LONG);
            make.setAnchorView(linearLayout);
            make.show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Records a non-fatal exception in Crashlytics when an instance is available.
     */
    public static void logException(Throwable th) {
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        if (firebaseCrashlytics != null) {
            firebaseCrashlytics.recordException(th);
        }
    }

    /**
     * Builds four labelled lines. For example, title "Save", function "onSave", error "null" and
     * app "X" give "Title : Save\nFunction : onSave\nerror : null\nApp_name : X". The error label
     * is lower case here, unlike in buildCallbackErrorReport.
     */
    public static String buildErrorReport(String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder();
        sb.append("Title : ");
        sb.append(str);
        sb.append("\nFunction : ");
        sb.append(str2);
        sb.append("\nerror : ");
        sb.append(str3);
        sb.append("\nApp_name : ");
        sb.append(str4);
        return sb.toString();
    }

    /**
     * Builds seven "Label : value" lines in a fixed order: title, function, callback, error, error
     * code, app name and message.
     */
    public static String buildCallbackErrorReport(String str, String str2, String str3, String str4, int i, String str5, String str6) {
        StringBuilder sb = new StringBuilder();
        sb.append("Title : ");
        sb.append(str);
        sb.append("\nFunction : ");
        sb.append(str2);
        sb.append("\nCallback : ");
        sb.append(str3);
        sb.append("\nError : ");
        sb.append(str4);
        sb.append("\nError_code : ");
        sb.append(i);
        sb.append("\nApp_name : ");
        sb.append(str5);
        sb.append("\nMessage : ");
        sb.append(str6);
        return sb.toString();
    }

    /**
     * Builds a billing diagnostic: a version line, the screen name, the caller's detail text, the
     * connection flag, process status, connection state, price list, the AppPrefs ready flag
     * labelled as PRO, and the online state. It is recorded in Crashlytics as a non-fatal
     * Throwable whose message is that text. Nothing is sent for a dead activity or empty strings.
     */
    public static void reportBillingState(Activity activity, String str, String str2) {
        if (isActivityAlive(activity) && str2 != null && !str2.isEmpty() && !str.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("\nVersion: 4\nScreen_Name: ");
            sb.append(str);
            sb.append("\n");
            sb.append(str2);
            sb.append("\nis Billing Client Connected?: ");
            sb.append(BillingStateManager.getInstance().isConnected());
            sb.append("\nis Billing Client Process status: ");
            sb.append(BillingStateManager.getInstance().processStatus);
            sb.append("\nBillingClient Connection State: ");
            sb.append(BillingStateManager.getInstance().getConnectionState());
            sb.append("\nProduct Price List: ");
            sb.append(BillingStateManager.getInstance().getProductPriceList());
            sb.append("\nIs User PRO: ");
            sb.append(AppPrefs.getInstance().isReady());
            sb.append("\nIs User Online: ");
            sb.append(isOnline(activity));

            // Wrapping the text in a new Throwable makes it show up as a non-fatal report. Its
            // stack trace points to this method, not to the billing call that failed.
            FirebaseCrashlytics.getInstance().recordException(new Throwable(sb.toString()));
        }
    }

    /**
     * Sends the same report as reportBillingState, with a fixed purchase-screen name and utils
     * name in place of a caller-given screen.
     */
    public static void reportPurchaseScreen(Activity activity, String str) {
        if (isActivityAlive(activity) && str != null && !str.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\nUtils Name: BillingUtils\n");
            sb.append(str);
            sb.append("\nis Billing Client Connected?: ");
            sb.append(BillingStateManager.getInstance().isConnected());
            sb.append("\nis Billing Client Process status: ");
            sb.append(BillingStateManager.getInstance().processStatus);
            sb.append("\nBillingClient Connection State: ");
            sb.append(BillingStateManager.getInstance().getConnectionState());
            sb.append("\nProduct Price List: ");
            sb.append(BillingStateManager.getInstance().getProductPriceList());
            sb.append("\nIs User PRO: ");
            sb.append(AppPrefs.getInstance().isReady());
            sb.append("\nIs User Online: ");
            sb.append(isOnline(activity));

            FirebaseCrashlytics.getInstance().recordException(new Throwable(sb.toString()));
        }
    }

    /**
     * Sends the same report as reportPurchaseScreen, but only when billing looks unhealthy.
     */
    public static void reportPurchaseScreenIfNeeded(Activity activity, String str) {
        if (isActivityAlive(activity) && str != null && !str.isEmpty()) {
            // Nothing is reported when billing is connected, has prices and its process status is set
            if (BillingStateManager.getInstance().isConnected()) {
                BillingStateManager.getInstance().getProductPriceList();
                // For example, a connected client with two prices and a true status returns early.
                // A connected client with an empty price list, or a disconnected one, falls
                // through and sends the report.
                if (!BillingStateManager.getInstance().getProductPriceList().isEmpty() && BillingStateManager.getInstance().processStatus) {
                    return;
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\nUtils Name: BillingUtils\n");
            sb.append(str);
            sb.append("\nis Billing Client Connected?: ");
            sb.append(BillingStateManager.getInstance().isConnected());
            sb.append("\nis Billing Client Process status: ");
            sb.append(BillingStateManager.getInstance().processStatus);
            sb.append("\nBillingClient Connection State: ");
            sb.append(BillingStateManager.getInstance().getConnectionState());
            sb.append("\nProduct Price List: ");
            sb.append(BillingStateManager.getInstance().getProductPriceList());
            sb.append("\nIs User PRO: ");
            sb.append(AppPrefs.getInstance().isReady());
            sb.append("\nIs User Online: ");
            sb.append(isOnline(activity));

            FirebaseCrashlytics.getInstance().recordException(new Throwable(sb.toString()));
        }
    }

    /**
     * Sends a report identical to reportPurchaseScreen under another name.
     */
    public static void reportPurchaseIssue(Activity activity, String str) {
        if (isActivityAlive(activity) && str != null && !str.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\nUtils Name: BillingUtils\n");
            sb.append(str);
            sb.append("\nis Billing Client Connected?: ");
            sb.append(BillingStateManager.getInstance().isConnected());
            sb.append("\nis Billing Client Process status: ");
            sb.append(BillingStateManager.getInstance().processStatus);
            sb.append("\nBillingClient Connection State: ");
            sb.append(BillingStateManager.getInstance().getConnectionState());
            sb.append("\nProduct Price List: ");
            sb.append(BillingStateManager.getInstance().getProductPriceList());
            sb.append("\nIs User PRO: ");
            sb.append(AppPrefs.getInstance().isReady());
            sb.append("\nIs User Online: ");
            sb.append(isOnline(activity));

            FirebaseCrashlytics.getInstance().recordException(new Throwable(sb.toString()));
        }
    }

    /**
     * Adds a leading "#" unless one is there: "ff0000" becomes "#ff0000" and "#fff" stays as it
     * is. Null input throws a NullPointerException from startsWith.
     */
    public static String withHashPrefix(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        sb.append(str);
        return !str.startsWith("#") ? sb.toString() : str;
    }

    public static String withHttpPrefix(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://");
        sb.append(str);
        return (str.startsWith("https://") || str.startsWith("http://")) ? str : sb.toString();
    }
}
