package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date format of the day the app was used.
 */
public final class DateFormats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private DateFormats() {
    }

    /** A stored use date ("yyyy-MM-dd") as it is, or today's date when it can't be read. */
    public static String normalizeDate(String date) {
        try {
            return dateFormat.format(dateFormat.parse(date));
        } catch (java.text.ParseException | RuntimeException e) {
            return dateFormat.format(new java.util.Date());
        }
    }

    /** A date with a reminder time, "yyyy-MM-dd h:mm a" (e.g. "2024-05-01 9:30 PM"). */
    public static java.util.Date parseDateTime(String dateTime) throws java.text.ParseException {
        return new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.getDefault()).parse(dateTime);
    }

    /** Whole days from the day the app was last used (preference app_use_date) to today. */
    public static long daysElapsed() {
        String stored = AppPrefs.getInstance().prefs.getString("app_use_date", "");
        try {
            java.util.Date used = dateFormat.parse(stored);
            java.util.Date today = dateFormat.parse(dateFormat.format(new java.util.Date()));
            return java.util.concurrent.TimeUnit.MILLISECONDS.toDays(today.getTime() - used.getTime());
        } catch (java.text.ParseException | RuntimeException e) {
            return 0;
        }
    }
}
