package unnamed;

/**
 * Which billing query or purchase step failed, so that its retry (ClickDispatcher4 kind 19, by
 * ordinal) runs the same step again: the purchases query (subscriptions first), the in-app
 * purchases query, the product details (inventory) query, the in-app purchase and the
 * subscription purchase.
 */
public enum BillingQueryType {
    QUERY_PURCHASE,
    QUERY_IN_APP_PURCHASE,
    QUERY_INVENTORY,
    LAUNCH_IN_APP_PURCHASE,
    LAUNCH_SUBS_PURCHASE
}
