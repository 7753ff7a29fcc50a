/*
 * Handles a server response that lists deleted fonts: it records the response's sync time in
 * preferences, deletes the local files of matching fonts from the cached font list, strips those
 * entries from the cached list and saves the list back as JSON. A deleted font is matched by font
 * id inside a cached family with the same catalog id, or, when no cached family has that catalog
 * id, by file name inside the cached family whose catalog id is 17122018. AppPaths supplies the
 * context, the Gson instance and a storage helper that is created here on first need. Only fonts
 * whose files were found are recorded for removal from the cache.
 */
package unnamed;

import android.content.SharedPreferences;

import com.android.volley.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FontSyncListener implements Response.Listener {
    public final AppPaths paths;

    @Override
    public void onResponse(Object response) {
        DeletedFontResponse deletedResponse = (DeletedFontResponse) response;
        AppPaths appPaths = this.paths;
        // Nothing happens, not even saving the sync time, unless the context is valid and the
        // response carries a non-empty sync time.
        if (BitmapUtil.isContextValid(appPaths.context) && deletedResponse != null && deletedResponse.getData() != null && deletedResponse.getData().getSyncTime() != null && !deletedResponse.getData().getSyncTime().isEmpty()) {
            // The sync time is committed before the family check below, so it is stored even when
            // the response lists no families; commit() writes synchronously.
            MultiTypeHolder2 preferences = MultiTypeHolder2.getDefault();
            String syncTime = deletedResponse.getData().getSyncTime();
            Analytics.logDebug();
            ((SharedPreferences.Editor) preferences.extra).putString("ob_deleted_font_sync_time", syncTime);
            ((SharedPreferences.Editor) preferences.extra).commit();
            if (deletedResponse.getData() == null || deletedResponse.getData().getFamilies() == null || deletedResponse.getData().getFamilies().size() <= 0)
                return;
            ArrayList deletedFamilies = deletedResponse.getData().getFamilies();
            Analytics.logDebug();
            ArrayList deletedFonts = new ArrayList();
            // The cached list is parsed from the stored font list JSON; if it parses to null or
            // has no families, the final else branch only logs.
            FontResponse2 cachedResponse = appPaths.getGson().fromJson(MultiTypeHolder2.getDefault().getFontListJson(), FontResponse2.class);
            if (appPaths.storageHelper == null) {
                appPaths.storageHelper = new StorageHelper(appPaths.context);
            }
            // The matching passes run only when the response has families and the cache holds at
            // least one family as counted by RequestQueueHelper.familyCount.
            if (deletedFamilies != null && deletedFamilies.size() > 0 && cachedResponse != null && cachedResponse.getData() != null && cachedResponse.getData().getFontFamily() != null && RequestQueueHelper.familyCount(cachedResponse) > 0) {
                deletedFamilies.size();
                Analytics.logDebug();
                for (int i = 0; i < deletedFamilies.size(); i++) {
                    // customIndex is reset for each deleted family; the scan of cached families
                    // below never stops early, so it ends at the last cached index whose catalog
                    // id is 17122018, or stays -1 if there is none.
                    int customIndex = -1;
                    int catalogId = ((FontCategory) deletedFamilies.get(i)).getCatalogId();
                    // A deleted family with no font list is skipped entirely.
                    if (((FontCategory) deletedFamilies.get(i)).getFontList() == null || ((FontCategory) deletedFamilies.get(i)).getFontList().size() <= 0) {
                        Analytics.logDebug();
                    } else {
                        boolean catalogFound = false;
                        for (int j = 0; j < RequestQueueHelper.familyCount(cachedResponse); j++) {
                            int catalogId2 = ((FontCategory) RequestQueueHelper.familyAt(cachedResponse, j)).getCatalogId();
                            // catalog whose fonts are matched by file name when the catalog itself is not found
                            if (catalogId2 == 17122018) {
                                customIndex = j;
                            }
                            if (catalogId == catalogId2) {
                                for (int k = 0; k < ((FontCategory) deletedFamilies.get(i)).getFontList().size(); k++) {
                                    if (((FontCategory) deletedFamilies.get(i)).getFontList().get(k) != null && ((FontCategory) deletedFamilies.get(i)).getFontList().get(k).getFontId() != null) {
                                        int fontId = ((FontCategory) deletedFamilies.get(i)).getFontList().get(k).getFontId();
                                        int m = 0;
                                        while (true) {
                                            if (m >= ((FontCategory) RequestQueueHelper.familyAt(cachedResponse, j)).getFontList().size()) {
                                                break;
                                            }
                                            // Cached fonts lacking an id or a non-empty URL are
                                            // passed over, since only a URL gives a file to
                                            // delete.
                                            if (((FontCategory) RequestQueueHelper.familyAt(cachedResponse, j)).getFontList().get(m) != null && ((FontCategory) RequestQueueHelper.familyAt(cachedResponse, j)).getFontList().get(m).getFontId() != null && ((FontCategory) RequestQueueHelper.familyAt(cachedResponse, j)).getFontList().get(m).getFontUrl() != null && !((FontCategory) RequestQueueHelper.familyAt(cachedResponse, j)).getFontList().get(m).getFontUrl().isEmpty()) {
                                                int fontId2 = ((FontCategory) RequestQueueHelper.familyAt(cachedResponse, j)).getFontList().get(m).getFontId();
                                                String fontUrl = ((FontCategory) RequestQueueHelper.familyAt(cachedResponse, j)).getFontList().get(m).getFontUrl();
                                                if (fontId == fontId2) {
                                                    Analytics.logDebug();
                                                    if (appPaths.storageHelper != null && StorageHelper.fileExists(fontUrl.replace("file://", ""))) {
                                                        new File(fontUrl.replace("file://", "")).delete();
                                                        Analytics.logDebug();
                                                        deletedFonts.add(((FontCategory) deletedFamilies.get(i)).getFontList().get(k));
                                                        break;
                                                    }
                                                    Analytics.logDebug();
                                                    break;
                                                }
                                            } else {
                                                Analytics.logDebug();
                                            }
                                            m++;
                                        }
                                    } else {
                                        Analytics.logDebug();
                                    }
                                }
                                // Every cached family with this catalog id is processed, and
                                // finding any one of them rules out the file-name fallback.
                                catalogFound = true;
                            }
                        }
                        // Fallback by file name: each deleted font with an id is compared by
                        // getFontFile() against the fonts of the 17122018 family; with no such
                        // family (customIndex -1) nothing is deleted. A null file name never
                        // matches, because equals(null) is false.
                        if (!catalogFound) {
                            Analytics.logDebug();
                            Analytics.logDebug();
                            for (int k = 0; k < ((FontCategory) deletedFamilies.get(i)).getFontList().size(); k++) {
                                if (((FontCategory) deletedFamilies.get(i)).getFontList().get(k) != null && ((FontCategory) deletedFamilies.get(i)).getFontList().get(k).getFontId() != null) {
                                    String fontFile = ((FontCategory) deletedFamilies.get(i)).getFontList().get(k).getFontFile();
                                    if (customIndex != -1) {
                                        int m = 0;
                                        while (true) {
                                            if (m >= ((FontCategory) RequestQueueHelper.familyAt(cachedResponse, customIndex)).getFontList().size()) {
                                                break;
                                            }
                                            if (((FontCategory) RequestQueueHelper.familyAt(cachedResponse, customIndex)).getFontList().get(m) != null && ((FontCategory) RequestQueueHelper.familyAt(cachedResponse, customIndex)).getFontList().get(m).getFontFile() != null && !((FontCategory) RequestQueueHelper.familyAt(cachedResponse, customIndex)).getFontList().get(m).getFontFile().isEmpty() && ((FontCategory) RequestQueueHelper.familyAt(cachedResponse, customIndex)).getFontList().get(m).getFontUrl() != null && !((FontCategory) RequestQueueHelper.familyAt(cachedResponse, customIndex)).getFontList().get(m).getFontUrl().isEmpty()) {
                                                String fontFile2 = ((FontCategory) RequestQueueHelper.familyAt(cachedResponse, customIndex)).getFontList().get(m).getFontFile();
                                                String fontUrl2 = ((FontCategory) RequestQueueHelper.familyAt(cachedResponse, customIndex)).getFontList().get(m).getFontUrl();
                                                if (fontFile2.equals(fontFile)) {
                                                    Analytics.logDebug();
                                                    if (appPaths.storageHelper != null && StorageHelper.fileExists(fontUrl2.replace("file://", ""))) {
                                                        new File(fontUrl2.replace("file://", "")).delete();
                                                        Analytics.logDebug();
                                                        deletedFonts.add(((FontCategory) deletedFamilies.get(i)).getFontList().get(k));
                                                        break;
                                                    }
                                                    Analytics.logDebug();
                                                    break;
                                                }
                                            } else {
                                                Analytics.logDebug();
                                            }
                                            m++;
                                        }
                                    } else {
                                        Analytics.logDebug();
                                    }
                                } else {
                                    Analytics.logDebug();
                                }
                            }
                        }
                    }
                }
                // Cache cleanup runs only when at least one file was deleted, so fonts whose files
                // were absent stay in the cached list.
                if (deletedFonts.size() > 0) {
                    Iterator it = deletedFonts.iterator();
                    while (it.hasNext()) {
                        FontItem2 deletedItem = (FontItem2) it.next();
                        if (deletedItem != null) {
                            // Each recorded font is looked up in every cached family: an entry is
                            // removed when both font ids are non-null and equal, or else when both
                            // file names are non-null and equal. Removal goes through the
                            // iterators so the lists can shrink while being walked, and each
                            // affected family is marked as a corrupted catalog.
                            Iterator<FontCategory> familyIterator = cachedResponse.getData().getFontFamily().iterator();
                            while (familyIterator.hasNext()) {
                                FontCategory family = familyIterator.next();
                                Iterator<FontItem2> itemIterator = family.getFontList().iterator();
                                while (itemIterator.hasNext()) {
                                    FontItem2 item = itemIterator.next();
                                    if (item == null || item.getFontId() == null || deletedItem.getFontId() == null || !deletedItem.getFontId().equals(item.getFontId())) {
                                        if (item != null && item.getFontFile() != null && deletedItem.getFontFile() != null) {
                                            if (deletedItem.getFontFile().equals(item.getFontFile())) {
                                                deletedItem.toString();
                                                Analytics.logDebug();
                                                itemIterator.remove();
                                                family.setCorruptedCatalog(Boolean.TRUE);
                                            }
                                        }
                                    } else {
                                        deletedItem.toString();
                                        Analytics.logDebug();
                                        itemIterator.remove();
                                        family.setCorruptedCatalog(Boolean.TRUE);
                                    }
                                }
                                // A family left with no fonts is removed from the cached list as
                                // well.
                                if (family.getFontList().size() == 0) {
                                    family.toString();
                                    Analytics.logDebug();
                                    familyIterator.remove();
                                }
                            }
                        }
                    }
                    // The trimmed list replaces the stored font list JSON.
                    MultiTypeHolder2.getDefault().saveFontListJson(appPaths.getGson().toJson(cachedResponse));
                }
            } else {
                Analytics.logDebug();
            }
        }
    }

    public FontSyncListener(AppPaths appPaths) {
        this.paths = appPaths;
    }
}
