package unnamed;

/**
 * The host app's hooks for the stock-video screens (AdsConfigHolder.adsCallbackListener): its "more
 * apps" page, the chosen file, and the screens' pause and resume.
 */
public interface InHouseAdsCallback {
    void openInHouseAdsLibraryCallback();

    void onFileSelected(String path);

    default void setImagePath(String path) {
    }

    default void onActivityPaused() {
    }

    default void onActivityResumed() {
    }

    default void pauseAds() {
    }

    default void resumeAds() {
    }
}
