// Stand-in for Play Billing's com.android.billingclient.api.PurchasesResponseListener (billing is
// not served): only the member that the billing client's timeout path calls.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
