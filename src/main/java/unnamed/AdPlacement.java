package unnamed;

/**
 * Where an interstitial is shown; each placement has its own loaded ad in InterstitialAdManager.
 */
public enum AdPlacement {
    INTERSTITIAL_4,
    INTERSTITIAL_5,
    INSIDE_EDITOR,
    SAVE,
    CARD_CLICK
}
