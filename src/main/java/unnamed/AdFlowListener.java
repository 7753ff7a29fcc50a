package unnamed;

/**
 * Callbacks of the ad and media-picking flow to the screen that hosts it: the flow's start and
 * end, a refreshed session token, the crop output path, and the in-house ads and sign-up screens.
 */
public interface AdFlowListener extends AdsCallbackListener {
    void onEmptyCallback(String value);

    void onVideoPathSelected(String sessionToken);

    void onAdFlowEnded();

    void onAdFlowStarted();

    void setCropPath(String path);

    void openSignupScreen();
}
