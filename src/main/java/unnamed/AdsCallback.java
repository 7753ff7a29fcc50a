package unnamed;

/**
 * What the music picker asks back of the screen that opened it: the premium plans, or the
 * in-house ads page.
 */
public interface AdsCallback {
    void openPurchaseScreenCallback(String screen);

    void openInHouseAdsLibraryCallback();
}
