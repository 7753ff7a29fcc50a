/*
 * Keeps entries in a LinkedHashMap, so toString writes keys in the order they were first added.
 * PdfName compares by name, so two equal keys made separately find the same entry.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A PDF dictionary: names mapped to objects; putting null removes the key.
 */
public class PdfDictionary extends PdfObject {
    public final LinkedHashMap<PdfName, PdfObject> entries = new LinkedHashMap<>();

    public PdfDictionary() {
        super(DICTIONARY);
    }

    public void put(PdfName key, PdfObject value) {
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
    }

    public PdfObject get(PdfName key) {
        return entries.get(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("<<");
        for (java.util.Map.Entry<PdfName, PdfObject> e : entries.entrySet()) {
            // Each key is followed by a space and its value, with nothing between pairs: /A to 1
            // and /B to 2 give <</A 1/B 2>>.
            sb.append(e.getKey()).append(' ').append(e.getValue());
        }
        return sb.append(">>").toString();
    }
}
