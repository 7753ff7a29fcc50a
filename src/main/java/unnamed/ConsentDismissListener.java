/*
 * When the consent form closes, logs the dismissal and whether the consent information now allows
 * requesting ads, then passes the FormError, which the consent library leaves null when no error
 * occurred, to the helper's callback.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentHelper helper;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Logger2.debug("GoogleMobileAdsConsentM", " ** onConsentFormDismissed:  --> ");
        ConsentHelper consentHelper = this.helper;
        Logger2.debug("GoogleMobileAdsConsentM", "onConsentFormDismissed:  --> " + consentHelper.consentState.consentInformation.canRequestAds());
        consentHelper.callback.onConsentFormResult(formError);
    }

    public ConsentDismissListener(ConsentHelper consentHelper) {
        this.helper = consentHelper;
    }
}
