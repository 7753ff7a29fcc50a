package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Hands the error of a failed consent-information update to the consent form listener.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentFormListener listener;

    public ConsentUpdateFailureListener(ConsentFormListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Logger2.debug("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateFailure:  --> ");
        listener.onConsentFormResult(error);
    }
}
