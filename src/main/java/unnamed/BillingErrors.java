package unnamed;

import com.android.billingclient.api.BillingResult;

/**
 * Billing results that the billing client's own tasks report without asking the store.
 */
public final class BillingErrors {
    /** The store did not answer in time (BillingResponseCode.SERVICE_TIMEOUT, -3). */
    public static final BillingResult TIMEOUT = BillingResult.newBuilder()
            .setResponseCode(-3)
            .setDebugMessage("Timeout communicating with service.")
            .build();

    private BillingErrors() {
    }
}
