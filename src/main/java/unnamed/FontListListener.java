/*
 * Takes the server's font list reply for an ErrorHandlingFragment and gets each listed font into a
 * per-catalog cache folder. If the fragment is still attached and the reply holds at least one
 * font, the fragment's font list is replaced and its localFonts list and counters are reset. Each
 * font is then loaded from its catalog folder, moved in from the shared download folder, or queued
 * for download with a DownloadCallback bound to the fragment. A missing or empty list, or a
 * detached fragment, ends in showLoadError(true).
 */
package unnamed;

import com.android.volley.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class FontListListener implements Response.Listener {
    public final ErrorHandlingFragment fragment;


    public FontListListener(ErrorHandlingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both paths are made canonical so "..", "." and links are resolved before comparing. A
     * separator is added to the base so that /fonts/30/a.ttf does not count as inside /fonts/3.
     * Example: dir /fonts/3 with name a.ttf gives /fonts/3/a.ttf, which passes; name ../a.ttf
     * gives /fonts/a.ttf, which fails. A null or empty name, or any IOException, returns false.
     */
    private static boolean isInsideDir(String dir, String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        try {
            final String base = new File(dir).getCanonicalPath();
            final String target = new File(dir, name).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final void onResponse(final Object o) {
        final FontListResponse response = (FontListResponse) o;
        final ErrorHandlingFragment fragment = this.fragment;
        if (BitmapUtil.isContextValid(fragment.context) && fragment.isAdded()) {
            if (response.getData() != null
                && response.getData().getFontList() != null
                && response.getData().getFontList().size() > 0) {
                final ArrayList<FontItem2> fontList = response.getData().getFontList();
                // The fragment's list is cleared and refilled only when it already exists; a null
                // list stays null while the per-font work below still runs.
                final ArrayList list = fragment.fontList;
                if (list != null) {
                    list.clear();
                    fragment.fontList.addAll(fontList);
                }
                fragment.localFonts.clear();
                fragment.completedCount = 0;
                fragment.failedCount = 0;
                // totalCount is the size of the whole reply, so it also counts entries that the
                // loop skips later.
                fragment.totalCount = fontList.size();
                for (final FontItem2 fontItem2 : fontList) {
                    final int catalogId = fontItem2.getCatalogId();
                    final String fontUrl = fontItem2.getFontUrl();
                    final String fontFile = fontItem2.getFontFile();
                    // When the fragment has no storageHelper, every entry is skipped, and nothing
                    // is loaded or downloaded.
                    if (fragment.storageHelper != null) {
                        // Only spaces are percent-encoded: "My Font.ttf" in the URL becomes
                        // "My%20Font.ttf".
                        final String encodedUrl = fontUrl.replace(" ", "%20");
                        final String catalogDir = AppPaths.fontCacheDir + "/" + catalogId;
                        // A file name that would resolve outside the catalog folder skips the
                        // entry before any folder is created.
                        if (!isInsideDir(catalogDir, fontFile)) {
                            continue;
                        }
                        StorageHelper.createDirectory(catalogDir);
                        final boolean exists = StorageHelper.fileExists(catalogDir + "/" + fontFile);
                        Analytics.logEvent();
                        Analytics.logEvent();
                        Analytics.logEvent();
                        Analytics.logEvent();
                        if (!exists) {
                            // Reuse a font that was already downloaded elsewhere before downloading it again
                            if (StorageHelper.directoryExists(AppPaths.fontDownloadDir)) {
                                if (isInsideDir(AppPaths.fontDownloadDir, fontFile)
                                    && StorageHelper.fileExists(AppPaths.fontDownloadDir + "/" + fontFile)) {
                                    final String downloadedPath = AppPaths.fontDownloadDir + "/" + fontFile;
                                    // The downloaded copy is deleted only when the copy succeeds,
                                    // so a failed copy leaves the source in place.
                                    if (StorageHelper.copyFile(downloadedPath, catalogDir + "/" + fontFile)) {
                                        new File(downloadedPath).delete();
                                    }
                                    // The target is checked again instead of relying on the copy
                                    // result; if it is still absent, control falls through to the
                                    // network download below.
                                    if (StorageHelper.fileExists(catalogDir + "/" + fontFile)) {
                                        Analytics.logEvent();
                                        fragment.setProgress(100);
                                        fragment.setLoaded(true);
                                        fragment.localFonts.add(BitmapUtil.loadFontItem(catalogDir + "/" + fontFile));
                                        continue;
                                    }
                                    Analytics.logEvent();
                                }
                            }
                            final DownloadRequest request = Logger2.createRequest(encodedUrl, catalogDir, fontFile).build();
                            request.controller = new ResponseParser(1);
                            request.pausable = new DownloadStateListener(1, false);
                            request.compatCallback = new ResponseParser(0);
                            request.dataListener = new TaskDispatcher(fragment, 4);
                            request.enqueue(new DownloadCallback(fragment, catalogDir, fontFile, 23, false));
                            continue;
                        }
                        // A font already in the catalog folder is loaded directly and marked
                        // complete, with no network request.
                        fragment.localFonts.add(BitmapUtil.loadFontItem(catalogDir + "/" + fontFile));
                        Analytics.logEvent();
                        fragment.setProgress(100);
                        fragment.setLoaded(true);
                    }
                }
            }
            else {
                fragment.showLoadError(true);
            }
        }
        else {
            fragment.showLoadError(true);
        }
    }
}
