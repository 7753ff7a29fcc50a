/*
 * Receives the billing manager's results for the home screen: product details, purchase queries,
 * purchase flow launches, and retries that ran out, each tagged with its PurchaseSource.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Told the results of the billing manager's connections, queries and purchase flows.
 */
public interface BillingListener {
    void onBillingClientRetryFailed(String message, BillingQueryType queryType, PurchaseSource purchaseSource);

    void onProductDetailsFailed(BillingResult billingResult, String message, PurchaseSource purchaseSource);

    void onProductDetailsResponse(List list, PurchaseSource purchaseSource, boolean isQueryProductDetailsResponse);

    void onPurchaseFlowLaunchingFailed(String message, PurchaseSource purchaseSource);

    /**
     * BillingStateManager passes 1 as errorFrom for a failed purchases query.
     */
    void onQueryPurchasesFailed(int responseCode, String debugMessage, int errorFrom, PurchaseSource purchaseSource);

    void onQueryPurchasesResponse(List list, PurchaseSource purchaseSource);
}
