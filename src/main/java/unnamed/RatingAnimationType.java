package unnamed;

/**
 * How the rating dialog comes on screen.
 */
public enum RatingAnimationType {
    LOTTIE
}
