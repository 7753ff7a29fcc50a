package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date format of the rate-us session times.
 */
public final class DateFormatHolder {
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private DateFormatHolder() {
    }
}
