/*
 * Volley response handler for a paged catalog sync that shares its state with a
 * CatalogSyncManager. Each page's CardObj results are appended to the manager's results list. When
 * the response reports no next page, the collected cards are stamped with the catalog id, upserted
 * under BusinessCardContentProvider.d, and their sample images are queued. The catalog's last sync
 * time is then recorded under BusinessCardContentProvider.f, page is reset to 1, itemIndex is
 * advanced and loadCatalogPage is called again. While more pages remain, it only increments page
 * and requests again, so both paging and the move to the next catalog run through this listener.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Priority;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.Iterator;
import java.util.Objects;

public final class CatalogSyncListener implements Response.Listener {
    public final CatalogSyncManager catalog;
    /**
     * Catalog id written into every collected card, and used as the key of the sync-table row.
     */
    public final int syncId;

    public CatalogSyncListener(CatalogSyncManager catalogSyncManager, int i) {
        this.catalog = catalogSyncManager;
        this.syncId = i;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        CatalogSyncManager catalogSyncManager = this.catalog;
        // Returns without requesting anything when the manager has no context or the response
        // lacks data or a result list, so the sync chain stops here.
        if (catalogSyncManager.appContext == null || apiResponse == null || apiResponse.getData() == null || apiResponse.getData().getResult() == null) {
            return;
        }
        if (apiResponse.getData().getResult().size() > 0) {
            apiResponse.getData().getResult().size();
            // When results is null, this page's cards are dropped but paging still continues
            // below.
            if (catalogSyncManager.results != null) {
                catalogSyncManager.results.addAll(apiResponse.getData().getResult());
            }
        }
        // A null isNextPage counts as the last page, so a missing flag ends this catalog instead
        // of paging again.
        if (apiResponse.getData().getIsNextPage() == null || !apiResponse.getData().getIsNextPage().booleanValue()) {
            int i = this.syncId;
            if (catalogSyncManager.results != null) {
                Iterator it = catalogSyncManager.results.iterator();
                while (it.hasNext()) {
                    CardObj cardObj = (CardObj) it.next();
                    cardObj.setCatalogId(i);
                    // A card is neither stored nor has its image loaded unless both localStore and
                    // catalogStore are set. It is still stamped with the catalog id.
                    if (catalogSyncManager.localStore != null && catalogSyncManager.catalogStore != null) {
                        DatabaseUtils dataBaseUtils = catalogSyncManager.localStore;
                        MultiCallback multiCallback = catalogSyncManager.catalogStore;
                        // Upsert keyed on json_id: an existing row is updated in place, and
                        // otherwise a new row is inserted. A null json id makes intValue throw.
                        if (dataBaseUtils.exists(BusinessCardContentProvider.d, "json_id", (long) cardObj.getJsonId().intValue())) {
                            Uri uri = BusinessCardContentProvider.d;
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("catalog_id", cardObj.getCatalogId());
                            contentValues.put("catalog_name", cardObj.getCardName());
                            contentValues.put("sample_image", cardObj.getSampleImage());
                            contentValues.put("is_cache", cardObj.getIsCache());
                            contentValues.put("is_featured", cardObj.getIsFeatured());
                            contentValues.put("is_free", cardObj.getIsFree());
                            contentValues.put("json_id", cardObj.getJsonId());
                            // A null card payload is stored as an empty string.
                            contentValues.put("json_data", cardObj.getCardData() == null ? "" : cardObj.getCardData().toString());
                            contentValues.put("updated_time", cardObj.getUpdatedAt());
                            // created_time is set to the current time even on update, so after an
                            // update it holds the latest sync time, not the time of first insert.
                            contentValues.put("created_time", DatabaseUtils.getCurrentTime());
                            // The target field of catalogStore holds the ContentResolver used by
                            // both the update and insert branches.
                            ContentResolver contentResolver = (ContentResolver) multiCallback.target;
                            contentResolver.update(uri, contentValues, "json_id =?", new String[]{String.valueOf(cardObj.getJsonId())});
                            contentResolver.notifyChange(BusinessCardContentProvider.d, null);
                        } else {
                            ContentResolver contentResolver2 = (ContentResolver) multiCallback.target;
                            // Insert failures are only printed, so one bad card stops neither the
                            // loop nor the sync.
                            try {
                                Uri insert = contentResolver2.insert(BusinessCardContentProvider.d, MultiCallback.toCatalogValues(cardObj));
                                contentResolver2.notifyChange(insert, null);
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                        String sampleImage = cardObj.getSampleImage();
                        int jsonId = cardObj.getJsonId().intValue();
                        try {
                            // The image loader is created on first use and kept on the manager for
                            // later cards and catalogs.
                            if (catalogSyncManager.paginator == null) {
                                catalogSyncManager.paginator = new ImageLoader(catalogSyncManager.appContext);
                            }
                            // Each image is requested at low priority with a corner radius of 18.
                            // The url and jsonId are handed to SampleImageLoadListener together
                            // with the manager.
                            catalogSyncManager.paginator.loadImage(sampleImage, new RoundedCorners(18), new SampleImageLoadListener(catalogSyncManager, sampleImage, jsonId), Priority.LOW);
                        } catch (Throwable th2) {
                            th2.printStackTrace();
                        }
                    }
                }
            }
            // Page is reset before loadCatalogPage so the next catalog starts from its first page.
            catalogSyncManager.page = 1;
            Integer num = Integer.valueOf(i);
            CatalogRepository catalogRepository = catalogSyncManager.syncTracker;
            // An existing row for this catalog means it was synced before
            Cursor cursor = catalogRepository.contentResolver.query(BusinessCardContentProvider.f, new String[]{"sync_catalog_id"}, "sync_catalog_id = ?", new String[]{String.valueOf(num)}, null);
            boolean isSynced;
            // Any matching row counts as already synced, and the cursor is closed on both paths.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                isSynced = true;
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                isSynced = false;
            }
            // A missing or empty lastSyncTime is stored as "0".
            String lastSyncTime = (apiResponse.getData().getLastSyncTime() == null || apiResponse.getData().getLastSyncTime().length() == 0) ? "0" : apiResponse.getData().getLastSyncTime();
            if (isSynced) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("last_sync_time", lastSyncTime);
                catalogRepository.contentResolver.update(BusinessCardContentProvider.f, contentValues, "sync_catalog_id =?", new String[]{String.valueOf(num)});
            } else {
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("last_sync_time", lastSyncTime);
                contentValues2.put("sync_catalog_id", num);
                // The name comes from items at itemIndex; if itemIndex is past the end of items,
                // an empty name is stored.
                contentValues2.put("sync_catalog_name", catalogSyncManager.items.size() > catalogSyncManager.itemIndex ? catalogSyncManager.items.get(catalogSyncManager.itemIndex).getName() : "");
                contentValues2.put("created_at", DatabaseUtils.getCurrentTime());
                Objects.toString(catalogRepository.contentResolver.insert(BusinessCardContentProvider.f, contentValues2));
            }
            // Advancing itemIndex moves the chain on to the next catalog before the next request.
            catalogSyncManager.itemIndex++;
            CatalogSyncManager.loadCatalogPage(catalogSyncManager);
            return;
        }
        // More pages remain, so the next page of the same catalog is requested while results keeps
        // growing. For example, pages 1 and 2 only append, and page 3 arriving with isNextPage
        // false triggers the store step.
        catalogSyncManager.page++;
        CatalogSyncManager.loadCatalogPage(catalogSyncManager);
    }
}
