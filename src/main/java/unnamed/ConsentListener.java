package unnamed;

import com.google.android.ump.FormError;

/**
 * Told when the consent form flow is complete, with its error or null.
 */
public interface ConsentListener {
    void onConsentComplete(FormError error);
}
