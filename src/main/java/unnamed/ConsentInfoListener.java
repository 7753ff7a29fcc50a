package unnamed;

import com.google.android.ump.ConsentInformation;

/**
 * Hands a successful consent-information update to the waiting consent listener, with no error.
 */
public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentListener listener;

    public ConsentInfoListener(ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Logger2.debug("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateSuccess:  --> ");
        listener.onConsentComplete(null);
    }
}
