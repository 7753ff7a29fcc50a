package unnamed;

import android.content.Context;

/**
 * Loads the list of in-house ads of one app id.
 */
public final class AdListLoader {
    public final Context context;
    public int appId;

    public AdListLoader(Context context) {
        this.context = context;
    }

    public void load(int appId) {
        this.appId = appId;
        Logger2.debug("InHouseAds", "load: app_id " + appId);
    }
}
