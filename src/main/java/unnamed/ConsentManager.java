package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the app's ad consent state (Google's user messaging platform) and builds the requests
 * that update it.
 */
public final class ConsentManager {
    private static ConsentManager instance;

    public final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Parameters of a consent update; users are not tagged as under the age of consent. */
    public static ConsentRequestParameters createRequestParameters(Context context) {
        return new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
    }

    public static ConsentRequestParameters buildRequestParameters(Context context) {
        return createRequestParameters(context);
    }
}
