package unnamed;

/**
 * A picker screen that offers the in-house ads library (more apps) from the stock video screens.
 */
public interface AdsCallbackListener {
    void openInHouseAdsLibraryCallback();
}
