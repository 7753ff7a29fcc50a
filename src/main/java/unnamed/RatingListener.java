package unnamed;

/**
 * Told by the rating flow when the platform review did not show and the app's own rating
 * dialog is shown in its place.
 */
public interface RatingListener {
    void onFallbackShown();
}
