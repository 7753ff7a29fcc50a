package unnamed;

import java.util.Locale;

/**
 * File sizes as text for the user.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    /** 512 gives "512 B", 2048 gives "2.0 KB", 5242880 gives "5.0 MB". */
    public static String readableSizeUnit(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ENGLISH, "%.1f %s", value, units[unit]);
    }
}
