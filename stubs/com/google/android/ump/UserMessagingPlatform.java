// Stand-in for com.google.android.ump.UserMessagingPlatform (user-messaging-platform, not served
// here): hands out the one consent state of the app, for which consent is never required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation() {
                private int status = CONSENT_STATUS_UNKNOWN;

                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                        OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                    status = CONSENT_STATUS_NOT_REQUIRED;
                    if (onSuccess != null) {
                        onSuccess.onConsentInfoUpdateSuccess();
                    }
                }

                @Override
                public boolean canRequestAds() {
                    return status == CONSENT_STATUS_NOT_REQUIRED || status == CONSENT_STATUS_OBTAINED;
                }

                @Override
                public int getConsentStatus() {
                    return status;
                }

                @Override
                public boolean isConsentFormAvailable() {
                    return false;
                }
            };
        }
        return consentInformation;
    }

    /**
     * No consent form is ever required here: the listener hears at once that the form, had there
     * been one, was dismissed without error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }
}
