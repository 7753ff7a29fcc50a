package unnamed;

/**
 * The price of a one-time (lifetime) product as the store gives it: formatted, in micros and its
 * ISO currency code.
 */
public final class OneTimeOfferDetails {
    public String formattedPrice;
    public long priceAmountMicros;
    public String currencyCode;

    @Override
    public String toString() {
        return "OneTimeOfferDetails{formattedPrice='" + formattedPrice + "', priceAmountMicros=" + priceAmountMicros + ", currencyCode='" + currencyCode + "'}";
    }
}
