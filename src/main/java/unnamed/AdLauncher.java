package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

/**
 * The app's own ("in-house") advertising: the list of the maker's other apps that the home pager,
 * share screen and tool screens show, and the "more apps" page. The list starts empty and is
 * filled by whoever receives it from the catalog server (setAdvertiseList).
 */
public final class AdLauncher {
    private static final String TAG = "AdLauncher";
    /** Store page that lists the maker's apps. */
    private static final String MORE_APPS_URL = "https://play.google.com/store/search?q=pub:exampleapp&c=apps";

    private static AdLauncher instance;

    private final ArrayList advertiseList = new ArrayList();

    private AdLauncher() {
    }

    public static synchronized AdLauncher getInstance() {
        if (instance == null) {
            instance = new AdLauncher();
        }
        return instance;
    }

    /** Replaces the advertised apps. */
    public void setAdvertiseList(ArrayList list) {
        advertiseList.clear();
        if (list != null) {
            advertiseList.addAll(list);
        }
    }

    /** The advertised apps, as the element type each caller reads them as. */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> getAdvertiseList() {
        return (ArrayList<T>) advertiseList;
    }

    public <T> ArrayList<T> getAds() {
        return getAdvertiseList();
    }

    public <T> ArrayList<T> getAdItems() {
        return getAdvertiseList();
    }

    public <T> ArrayList<T> getInHouseAds() {
        return getAdvertiseList();
    }

    /** Opens the "more apps" page; nothing happens without a live activity or a browser. */
    public void openMoreApps(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_APPS_URL)));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No app can open " + MORE_APPS_URL);
        }
    }

    public void launchAd(Activity activity) {
        openMoreApps(activity);
    }

    public void openInHouseAdsLibrary(Activity activity) {
        openMoreApps(activity);
    }

    public void showMoreApps(Activity activity) {
        openMoreApps(activity);
    }

    public void showInHouseAds(Activity activity) {
        openMoreApps(activity);
    }

    public void show(Activity activity) {
        openMoreApps(activity);
    }

    public void open(Activity activity) {
        openMoreApps(activity);
    }

    public void showAd(Activity activity) {
        openMoreApps(activity);
    }

    /** Notes an event (e.g. 7, a click) on the advertised app with the given id. */
    public void logAdEvent(Object adsId, int event, boolean isClick) {
        Log.i(TAG, "ad " + adsId + " event " + event + (isClick ? " (click)" : ""));
    }

    public void recordEvent(Object adsId, int event, boolean isClick) {
        logAdEvent(adsId, event, isClick);
    }

    public void logEvent(Object adsId, int event, boolean isClick) {
        logAdEvent(adsId, event, isClick);
    }
}
