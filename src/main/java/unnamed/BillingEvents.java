package unnamed;

import com.android.billingclient.api.BillingResult;

/**
 * Builds the entries of the billing client's event log (BillingClientState.logEvent).
 */
public final class BillingEvents {
    private BillingEvents() {
    }

    /**
     * An event of the given reason (24 is a timed-out call) for the given operation code, with the
     * result that was reported for it.
     */
    public static String create(int reason, int operation, BillingResult result) {
        return "reason=" + reason + " operation=" + operation
                + " responseCode=" + result.getResponseCode()
                + " debugMessage=" + result.getDebugMessage();
    }
}
