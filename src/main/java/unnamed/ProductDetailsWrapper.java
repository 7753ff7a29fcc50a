package unnamed;

/**
 * What the store says about one product: its id and type ("inapp" or "subs"), and its price —
 * the one-time offer of a lifetime product or the price of a subscription plan.
 */
public final class ProductDetailsWrapper {
    public String productId;
    public String productType;
    public String title;
    public OneTimeOfferDetails oneTimeOfferDetails;
    public PriceInfo subscriptionPrice;

    public OneTimeOfferDetails getOneTimeOfferDetails() {
        return oneTimeOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetailsWrapper{productId='" + productId + "', productType='" + productType + "', title='" + title
                + "', oneTimeOfferDetails=" + oneTimeOfferDetails + ", subscriptionPrice=" + subscriptionPrice + '}';
    }
}
