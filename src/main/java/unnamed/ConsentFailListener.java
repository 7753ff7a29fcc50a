package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Hands the error of a failed consent-information update to the waiting consent listener.
 */
public final class ConsentFailListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentListener listener;

    public ConsentFailListener(ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Logger2.debug("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateFailure:  --> ");
        listener.onConsentComplete(error);
    }
}
