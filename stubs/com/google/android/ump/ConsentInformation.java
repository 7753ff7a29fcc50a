// Stand-in for com.google.android.ump.ConsentInformation (user-messaging-platform, not served
// here). There is no consent service: an update always succeeds with consent not required, so
// the app goes on to ask for ads, which the ads stand-in never fills.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    int CONSENT_STATUS_UNKNOWN = 0;
    int CONSENT_STATUS_NOT_REQUIRED = 1;
    int CONSENT_STATUS_REQUIRED = 2;
    int CONSENT_STATUS_OBTAINED = 3;

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    int getConsentStatus();

    boolean isConsentFormAvailable();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
