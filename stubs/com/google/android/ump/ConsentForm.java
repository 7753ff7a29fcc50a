// Stand-in for com.google.android.ump.ConsentForm (user-messaging-platform, not served here):
// only the dismiss listener that the app implements. No consent form is ever shown here.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
