package unnamed;

/**
 * The price of a subscription plan (its first pricing phase): formatted, in micros and its ISO
 * currency code.
 */
public final class PriceInfo {
    public String formattedPrice;
    public long priceAmountMicros;
    public String currencyCode;

    @Override
    public String toString() {
        return "PriceInfo{formattedPrice='" + formattedPrice + "', priceAmountMicros=" + priceAmountMicros + ", currencyCode='" + currencyCode + "'}";
    }
}
