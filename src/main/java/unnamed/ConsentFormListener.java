package unnamed;

import com.google.android.ump.FormError;

/**
 * Told when the consent form was dismissed, with its error or null.
 */
public interface ConsentFormListener {
    void onConsentFormResult(FormError formError);
}
