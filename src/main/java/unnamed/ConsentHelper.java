package unnamed;

/**
 * One consent-form request: the consent state it reads and the listener that gets the result.
 */
public final class ConsentHelper {
    public final ConsentManager consentState;
    public final ConsentFormListener callback;

    public ConsentHelper(ConsentManager consentState, ConsentFormListener callback) {
        this.consentState = consentState;
        this.callback = callback;
    }
}
