package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The templates and stickers that the user has unlocked with rewarded videos (stored in AppPrefs
 * as free ids).
 */
public final class BackgroundCatalogHelper {
    public final Context context;

    public BackgroundCatalogHelper(Context context) {
        this.context = context;
    }

    public ArrayList<String> getItems() {
        String[] ids = AppPrefs.getInstance().getStickerFreeIds();
        ArrayList<String> items = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) {
                if (id != null && !id.isEmpty()) {
                    items.add(id);
                }
            }
        }
        return items;
    }
}
