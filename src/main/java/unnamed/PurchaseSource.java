package unnamed;

/**
 * What started a billing query or purchase; handed back with each billing result so the
 * receiver can tell a restore from a sync or a new purchase.
 */
public enum PurchaseSource {
    INITIAL_SYNC,
    AUTO_SYNC,
    RESTORE,
    PURCHASE_IN_APP,
    PURCHASE_SUBS
}
