// Stand-in for Play Billing's com.android.billingclient.api.ProductDetailsResponseListener (billing
// is not served): only the member that the billing client's timeout path calls.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
