package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Facts about the app and the device that feedback mails, crash notes, catalog requests and the
 * splash screen show: the app's version and the user's country. The application sets
 * {@link #context} at start.
 */
public final class AppInfoHolder {
    public static AppInfoHolder instance;

    public Context context;

    public static AppInfoHolder getInstance() {
        if (instance == null) {
            instance = new AppInfoHolder();
        }
        return instance;
    }

    /** The installed version name, or "" when it cannot be read. */
    public String getVersionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Upper-case country code of the SIM or network, else of the device locale. */
    public String getCountryCode() {
        String country = null;
        try {
            TelephonyManager telephony = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                country = telephony.getSimCountryIso();
                if (country == null || country.isEmpty()) {
                    country = telephony.getNetworkCountryIso();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.US);
    }

    /** The app facts that the font library is configured with. */
    public AppInfoHolder getConfig() {
        return this;
    }
}
