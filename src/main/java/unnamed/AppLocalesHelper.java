package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

/**
 * Helper class for interaction related to {@link LocaleManager} instances. This helper class
 * contains wrapper methods for {@link LocaleManager#getApplicationLocales()} and
 * {@link LocaleManager#getSystemLocales()} behind API Check.
 */
@RequiresApi(33)
public abstract class AppLocalesHelper {

    @DoNotInline
    public static LocaleList getSystemLocales2(Object localeManager) {
        // getSystemLocales was added in API 33
        return ((LocaleManager) localeManager).getSystemLocales();
    }

    @DoNotInline
    public static LocaleList getAppLocales(Object localeManager) {
        // getApplicationLocales was added in API 33
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

}
