package unnamed;

/**
 * Settings that a screen hands to the stock video and background pickers before opening them: the
 * catalog session token, orientation, category, media and selection type, whether the user has
 * premium, the search tag to open with, and who hears of the picker's ads.
 */
public final class AdsConfigHolder {
    public static AdsConfigHolder instance;

    /** Request code under which the stock video list returns its pick. */
    public final int stockRequestCode = 1901;
    public String sessionToken = "";
    public int orientation = 1;
    public int categoryId;
    public int subCategoryId;
    /** True for a premium user: no ads, nothing locked. */
    public boolean ready;
    public boolean adFreeEnabled;
    public int mediaType;
    public int selectType;
    public String searchTag = "";
    public AdsCallbackListener adsCallbackListener;

    public static AdsConfigHolder getInstance() {
        if (instance == null) {
            instance = new AdsConfigHolder();
        }
        return instance;
    }

    public void setSearchTag(String tag) {
        this.searchTag = tag;
    }
}
