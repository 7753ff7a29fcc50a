package unnamed;

/**
 * How many interstitial placements the application sets up.
 */
public enum InterstitialLevel {
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE
}
