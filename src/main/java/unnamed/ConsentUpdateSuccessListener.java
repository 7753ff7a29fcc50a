package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * After the consent information is updated, shows the consent form when one is required; the
 * listener hears the form's result.
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager consentManager;
    public final Activity activity;
    public final ConsentFormListener listener;

    public ConsentUpdateSuccessListener(ConsentManager consentManager, Activity activity, ConsentFormListener listener) {
        this.consentManager = consentManager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Logger2.debug("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateSuccess:  --> ");
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                new ConsentDismissListener(new ConsentHelper(consentManager, listener)));
    }
}
