package unnamed;

import android.graphics.Typeface;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered font families (lowercased family name to the paths of its variants) and the fonts
 * loaded so far, by path and charset.
 */
public final class FontCache {
    public final Map<String, ArrayList<String>> families = new HashMap<>();
    private final Map<String, FontSource> loaded = new HashMap<>();

    /** Adds a font file as a variant of its family. */
    public void register(String family, String path) {
        String key = family.toLowerCase();
        ArrayList<String> variants = families.get(key);
        if (variants == null) {
            variants = new ArrayList<>();
            families.put(key, variants);
        }
        variants.add(path);
    }

    /** The font at path; with useCache a font loaded before is reused. Null if there's none. */
    public synchronized FontSource fetch(String path, String charsetName, boolean useCache) throws IOException {
        String key = path + "\n" + charsetName;
        if (useCache && loaded.containsKey(key)) {
            return loaded.get(key);
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        if (!file.canRead()) {
            throw new IOException("Can't read font " + path);
        }
        FontSource source = new FontSource(path, charsetName, Typeface.createFromFile(file));
        if (useCache) {
            loaded.put(key, source);
        }
        return source;
    }
}
