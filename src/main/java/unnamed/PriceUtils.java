package unnamed;

import android.app.Activity;
import android.util.Log;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Price arithmetic of the premium screen: a plan's price from the store's product details,
 * discounts and savings between plans, and the price put into a label.
 */
public final class PriceUtils {
    private PriceUtils() {
    }

    /** The plan's price, or null while the store has not described the product. */
    public static PriceInfo getPriceInfo(Activity activity, String productId, String trace) {
        if (productId == null || BillingStateManager.getInstance().productDetailsMap == null) {
            return null;
        }
        Object details = BillingStateManager.getInstance().productDetailsMap.get(productId);
        if (!(details instanceof ProductDetailsWrapper)) {
            Log.i("PriceUtils", "getPriceInfo: no details for " + productId + " " + trace);
            return null;
        }
        return ((ProductDetailsWrapper) details).subscriptionPrice;
    }

    /** Percent that offerMicros is below originalMicros (0 when it isn't). */
    public static int calculateDiscount(long originalMicros, long offerMicros) {
        if (originalMicros <= 0 || offerMicros >= originalMicros) {
            return 0;
        }
        return (int) Math.round((originalMicros - offerMicros) * 100.0 / originalMicros);
    }

    /** A price rounded up to the next multiple of 10 less 1: 42 gives 49, 50 gives 49. */
    public static long roundPrice(int price) {
        if (price <= 0) {
            return 0;
        }
        return ((price + 9) / 10) * 10L - 1;
    }

    /**
     * The store's price in place of the default one: the label with the price in it when the label
     * has "%s", else the price itself; the default label when the store gave no price.
     */
    public static String formatPrice(String label, String price) {
        if (price == null || price.isEmpty()) {
            return label;
        }
        if (label != null && label.contains("%s")) {
            return String.format(Locale.getDefault(), label, price);
        }
        return price;
    }

    /** The currency sign of the formatted price ("$" of "$4.99"), else its code, else fallback. */
    public static String getCurrencySign(PriceInfo priceInfo, String fallback) {
        if (priceInfo == null) {
            return fallback;
        }
        if (priceInfo.formattedPrice != null) {
            Matcher matcher = Pattern.compile("[^\\d._,\\s]+").matcher(priceInfo.formattedPrice);
            if (matcher.find()) {
                return matcher.group();
            }
        }
        return priceInfo.currencyCode != null && !priceInfo.currencyCode.isEmpty() ? priceInfo.currencyCode : fallback;
    }

    /**
     * Percent saved by buying the longer plan (price longerMicros) instead of the shorter one
     * (price shorterMicros per period) for as long: weekly to six months is 26.0715 weeks.
     */
    public static int calculateSavingPercent(int shorterType, int longerType, double shorterMicros, double longerMicros) {
        double periods = weeks(longerType) / weeks(shorterType);
        double full = shorterMicros * periods;
        if (full <= 0 || longerMicros >= full) {
            return 0;
        }
        return (int) Math.round((full - longerMicros) * 100.0 / full);
    }

    /** Length of a plan type in weeks (5 weekly, 1 monthly, 2 six months, 3 twelve months). */
    private static double weeks(int type) {
        switch (type) {
            case 1:
                return 4.34525;
            case 2:
                return 26.0715;
            case 3:
                return 52.143;
            default:
                return 1.0;
        }
    }
}
