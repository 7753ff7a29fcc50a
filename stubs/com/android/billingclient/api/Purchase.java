// Stand-in for com.android.billingclient.api.Purchase (Play Billing, not served here): the
// record of one purchase as the app reads it back (it stores purchases as JSON). Billing answers
// unpaid here, so the store never hands one out.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private String orderId;
    private String packageName;
    private List<String> products = new ArrayList<>();
    private long purchaseTime;
    private int purchaseState;
    private String purchaseToken;
    private boolean autoRenewing;
    private boolean acknowledged;

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return products;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
