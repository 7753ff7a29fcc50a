package unnamed;

/**
 * Which offer of a product a purchase is for: the one-time offer of a lifetime product or the
 * base plan of a subscription.
 */
public enum PurchaseOfferType {
    ONE_TIME,
    BASE_PLAN
}
