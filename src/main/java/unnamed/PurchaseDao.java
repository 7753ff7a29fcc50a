package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Catalogs the user has bought. The ids are kept in the app preferences as a comma-separated list
 * under "purchased_catalog_ids"; a purchase (billing) adds to it, so with no purchase the list is
 * empty and locked catalogs stay locked.
 */
public class PurchaseDao {
    public static final String KEY_PURCHASED_CATALOG_IDS = "purchased_catalog_ids";

    public final Context context;

    public PurchaseDao(Context context) {
        this.context = context;
    }

    /** Ids of the purchased catalogs, in the order they were bought. */
    public static ArrayList<Integer> getPurchasedCatalogIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        AppPrefs appPrefs = AppPrefs.getInstance();
        SharedPreferences prefs = appPrefs != null ? appPrefs.prefs : null;
        String stored = prefs != null ? prefs.getString(KEY_PURCHASED_CATALOG_IDS, "") : "";
        if (stored != null && stored.length() > 0) {
            for (String id : stored.split(",")) {
                try {
                    ids.add(Integer.valueOf(id.trim()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return ids;
    }

    /** The purchased catalogs' ids: the samples (templates) of these catalogs are free. */
    public ArrayList<Integer> getFreeSampleList() {
        return getPurchasedCatalogIds();
    }
}
