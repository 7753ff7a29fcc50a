package unnamed;

import java.util.Map;

/**
 * The attributes of a structure element, a dictionary that can take over another's entries.
 */
public class PropertyMap extends PdfDictionary {
    /** Copies every entry of other into this map; keys already here are replaced. */
    public void merge(PropertyMap other) {
        if (other == null) {
            return;
        }
        for (Map.Entry<PdfName, PdfObject> e : other.entries.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }
}
