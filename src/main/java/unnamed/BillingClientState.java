package unnamed;

import com.android.billingclient.api.BillingResult;
import android.util.Log;

import java.util.List;

/**
 * State of the billing client that its timeout tasks (TaskRunnable kinds 18 to 21) report to: the
 * log of billing events, and the receiver of purchase updates with its listener.
 */
public final class BillingClientState {
    public final BroadcastManager broadcastManager = new BroadcastManager();

    public void logEvent(Object event) {
        Log.d("BillingClient", "Billing event: " + event);
    }

    /**
     * Hands purchase updates to the app's listener.
     */
    public static final class BroadcastManager {
        public PurchasesListener listener;
    }

    public interface PurchasesListener {
        void onPurchasesUpdated(BillingResult result, List purchases);
    }
}
