package unnamed;

/**
 * The host app's hooks for the stock-video screens: its "more apps" page, the chosen file, and
 * the screens' pause and resume.
 */
public interface InHouseAdsCallback {
    void openInHouseAdsLibraryCallback();

    void onFileSelected(String path);

    void setImagePath(String path);

    void onActivityPaused();

    void onActivityResumed();

    void pauseAds();

    void resumeAds();
}
