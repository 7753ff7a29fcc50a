package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ui.activity.EditActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Shared Gson and the font download of a template: loadFonts puts every font of the design in
 * the font folder (downloading the missing ones), then the editor screen goes on with its images;
 * a font that can't be had is handed to the screen to map or replace.
 */
public final class JsonFactory {
    private static final String TAG = "JsonFactory";
    private static JsonFactory instance;

    /** Folder of the downloaded fonts (the font picker's, AppPaths.fontCacheDir), one sub folder per font catalog. */
    public static String fontBasePath = "";

    /** The screen waiting for the fonts; cleared when it goes away. */
    public Object fontListener;
    /** URLs of the fonts being downloaded. */
    public ArrayList<String> isDownloadingFontList = new ArrayList<>();
    /** URLs of the fonts that could not be downloaded. */
    public ArrayList<String> isDownloadingFontList2 = new ArrayList<>();

    private Gson gson;
    private int pending;
    private ArrayList<FontItem2> fonts = new ArrayList<>();

    public static synchronized JsonFactory getInstance() {
        if (instance == null) {
            instance = new JsonFactory();
        }
        return instance;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Downloads the fonts that are not in the font folder yet. When all are there the activity's
     * downloadImages runs; when one failed, resolveFontUrl with its URL.
     */
    public void loadFonts(ArrayList<FontItem2> fonts, EditActivity activity) {
        fontListener = activity;
        this.fonts = fonts;
        isDownloadingFontList.clear();
        isDownloadingFontList2.clear();
        fontBasePath = AppPaths.fontCacheDir;
        ArrayList<FontItem2> missing = new ArrayList<>();
        for (FontItem2 font : fonts) {
            if (font == null || font.getFontFile() == null || font.getFontUrl() == null) {
                continue;
            }
            if (!FileManager.exists(fontDir(font) + File.separator + font.getFontFile())) {
                missing.add(font);
            }
        }
        pending = missing.size();
        if (pending == 0) {
            finish();
            return;
        }
        for (final FontItem2 font : missing) {
            final String url = toUrl(font.getFontUrl());
            isDownloadingFontList.add(url);
            FileManager.ensureDir(fontDir(font));
            DownloadRequest request = Logger2.createRequest(url.replace(" ", "%20"), fontDir(font), font.getFontFile()).build();
            request.enqueue(new ResultCallback() {
                @Override
                public void onCancel() {
                    onFontDone(url, true);
                }

                @Override
                public void onResult(SessionEvent sessionEvent) {
                    Log.e(TAG, "Font download failed: " + url + " " + sessionEvent);
                    onFontDone(url, false);
                }
            });
        }
    }

    private void onFontDone(String url, boolean success) {
        isDownloadingFontList.remove(url);
        if (!success) {
            isDownloadingFontList2.add(url);
        }
        pending--;
        if (pending <= 0) {
            finish();
        }
    }

    private void finish() {
        Object listener = fontListener;
        if (!(listener instanceof EditActivity) || !ActivityUtils.isContextAlive((Context) listener)) {
            return;
        }
        EditActivity activity = (EditActivity) listener;
        if (isDownloadingFontList2.isEmpty()) {
            // Each text of the design names its font's file in the font folder from now on.
            for (TextJson text : activity.designData.getTextJson()) {
                for (FontItem2 font : fonts) {
                    String name = text.getFontName();
                    if (name != null && font != null && font.getFontFile() != null && font.getFontFile().equalsIgnoreCase(name.substring(name.lastIndexOf("/") + 1))) {
                        text.setFontName(fontDir(font) + File.separator + font.getFontFile());
                    }
                }
            }
            activity.downloadImages();
        } else {
            activity.resolveFontUrl(isDownloadingFontList2.get(0));
        }
    }

    private static String fontDir(FontItem2 font) {
        return fontBasePath + File.separator + (font.getCatalogId() == null ? 0 : font.getCatalogId());
    }

    private static String toUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : Constants.FONT_BASE_URL + url;
    }
}
