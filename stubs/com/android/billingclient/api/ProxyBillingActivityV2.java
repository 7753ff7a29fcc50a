// Stand-in for com.android.billingclient.api.ProxyBillingActivityV2 (Play Billing 5+, not served
// here): the billing library's activity that shows the alternative-billing-only dialog and the
// external offer dialog and hands their result to a receiver. With the unpaid billing stand-in
// nothing starts it; the receivers stay null.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receives the result of the alternative-billing-only dialog. */
    public ResultReceiver c;
    /** Receives the result of the external offer dialog. */
    public ResultReceiver d;
}
