package unnamed;

/**
 * How the rating flow asks for a rating; HOPE_RATING falls back to the app's own sheet when the
 * platform review does not show.
 */
public enum RatingType {
    HOPE_RATING
}
