package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Hands the store's purchases to the premium screen on the main thread (kind 4): the screen shows
 * what the user owns.
 */
public final class DelegateRunnable implements Runnable {
    public final PremiumFragment fragment;
    public final List<Purchase> purchases;
    public final PurchaseSource purchaseSource;
    public final int kind;
    public final boolean fromResume;

    public DelegateRunnable(PremiumFragment fragment, List<Purchase> purchases, PurchaseSource purchaseSource, int kind, boolean fromResume) {
        this.fragment = fragment;
        this.purchases = purchases;
        this.purchaseSource = purchaseSource;
        this.kind = kind;
        this.fromResume = fromResume;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            PremiumFragment.updatePurchaseStatus(fragment, purchases, purchaseSource, " onQueryPurchasesResponse() \n");
        }
    }
}
