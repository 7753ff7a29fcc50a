package unnamed;

import com.android.billingclient.api.Purchase;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.List;

/**
 * Applies the store's purchases on the home screen's thread (kind 2): an active purchase of an
 * ad-free or subscription product makes the app ad-free and is saved; with none, a saved
 * purchase is cleared.
 */
public final class UiRunnable implements Runnable {
    public final NEWBusinessCardMainActivity activity;
    public final List purchases;
    public final PurchaseSource purchaseSource;
    public final int kind;
    public final boolean flag;

    public UiRunnable(NEWBusinessCardMainActivity activity, List purchases, PurchaseSource purchaseSource, int kind, boolean flag) {
        this.activity = activity;
        this.purchases = purchases;
        this.purchaseSource = purchaseSource;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (!AppUtils.isValidContext(activity)) {
            return;
        }
        Purchase active = null;
        if (purchases != null) {
            for (Object item : purchases) {
                if (item instanceof Purchase && ((Purchase) item).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    active = (Purchase) item;
                    break;
                }
            }
        }
        if (active != null) {
            NEWBusinessCardMainActivity.savePurchase(active);
        } else if (AppPrefs.getInstance().isPurchasedAdFree()) {
            NEWBusinessCardMainActivity.clearPurchase();
        }
    }
}
