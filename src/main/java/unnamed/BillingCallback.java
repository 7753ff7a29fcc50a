package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The premium screen's side of the store connection (BillingStateManager): product details,
 * purchases and the failures of each step.
 */
public interface BillingCallback {
    void onBillingClientRetryFailed(String trace, BillingQueryType queryType, PurchaseSource purchaseSource);

    void onProductDetailsFailed(BillingResult billingResult, String trace, PurchaseSource purchaseSource);

    void onProductDetailsResponse(List<ProductDetailsWrapper> productDetailsList, PurchaseSource purchaseSource, boolean isCalledFromResume);

    void onPurchaseFlowLaunchingFailed(String message, PurchaseSource purchaseSource);

    void onQueryPurchasesFailed(int responseCode, String errorMessage, int from, PurchaseSource purchaseSource);

    void onQueryPurchasesResponse(List<Purchase> purchases, PurchaseSource purchaseSource);
}
