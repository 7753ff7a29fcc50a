package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ui.BusinessCardApplication;

import java.util.ArrayList;

/**
 * The catalogs that ship with the app (assets "catalog_list.json": template catalogs, with their
 * offline templates; "category_list.json": home categories) and the sync state of each catalog
 * (table sync_catalog of the app's content provider).
 */
public final class CatalogRepository {
    public static final String CATALOG_ASSET = "catalog_list.json";
    public static final String CATEGORY_ASSET = "category_list.json";

    public Context context;
    public ContentResolver contentResolver;

    /** With the application's context; a caller sets contentResolver itself. */
    public CatalogRepository() {
        this.context = BusinessCardApplication.appContext;
    }

    public CatalogRepository(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    /** Every bundled catalog, in file order. */
    public ArrayList<CatalogItem2> getAllCatalogs() {
        ArrayList<CatalogItem2> list = null;
        if (context != null) {
            list = new Gson().fromJson(BitmapUtil.readAsset(context, CATALOG_ASSET),
                    new TypeToken<ArrayList<CatalogItem2>>() {
                    }.getType());
        }
        return list != null ? list : new ArrayList<>();
    }

    public ArrayList<CatalogItem2> getCatalogs() {
        return getAllCatalogs();
    }

    public ArrayList<CatalogItem2> getCatalogItems() {
        return getAllCatalogs();
    }

    /** The bundled home categories, in file order. */
    public ArrayList<SearchItem> getCategories() {
        ArrayList<SearchItem> list = null;
        if (context != null) {
            list = new Gson().fromJson(BitmapUtil.readAsset(context, CATEGORY_ASSET),
                    new TypeToken<ArrayList<SearchItem>>() {
                    }.getType());
        }
        return list != null ? list : new ArrayList<>();
    }

    /** Ids of the catalogs synced before. */
    public ArrayList<Integer> getCatalogIdList() {
        ArrayList<Integer> ids = new ArrayList<>();
        Cursor cursor = contentResolver.query(BusinessCardContentProvider.SYNC_CATALOG_URI,
                new String[]{"sync_catalog_id"}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            cursor.close();
        }
        return ids;
    }

    /** Last sync time of a catalog; "0" when it was never synced. */
    public String getLastSyncTime(int catalogId) {
        String lastSyncTime = "0";
        Cursor cursor = contentResolver.query(BusinessCardContentProvider.SYNC_CATALOG_URI,
                new String[]{"last_sync_time"}, "sync_catalog_id = ?", new String[]{String.valueOf(catalogId)}, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                lastSyncTime = cursor.getString(0);
            }
            cursor.close();
        }
        return lastSyncTime;
    }
}
