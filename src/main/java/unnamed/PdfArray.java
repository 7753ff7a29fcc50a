/*
 * Keeps PDF objects in the order they were added and writes them as text between brackets,
 * separated by single spaces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A PDF array: [a b c].
 */
public class PdfArray extends PdfObject {
    public final List<PdfObject> items = new ArrayList<>();

    public PdfArray() {
        super(ARRAY);
    }

    public boolean add(PdfObject object) {
        return items.add(object);
    }

    public int size() {
        return items.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.size(); i++) {
            // No space goes before the first item, so two items give [1 2], and an empty array
            // gives [].
            sb.append(i == 0 ? "" : " ").append(items.get(i));
        }
        return sb.append("]").toString();
    }
}
