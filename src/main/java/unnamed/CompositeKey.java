/*
 * Value holder whose hashCode depends on only its tag, category and title. The item list and the
 * weight never change the hash, so keys that differ only in those give equal hashes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeKey {
    public final List items;
    public final char tag;
    public final double weight;
    public final String title;
    public final String category;


    public CompositeKey(ArrayList items, char tag, double weight, String title, String category) {


        this.items = items;
        this.tag = tag;
        this.weight = weight;
        this.title = title;
        this.category = category;
    }

    @Override
    public final int hashCode() {
        return CompositeKey.hash(tag, category, title);
    }

    /**
     * Result is key hash + 31 * (31 * tag + category hash), and it wraps silently on overflow. For
     * example, tag 'A' with category "a" and title "a" gives (65*31+97)*31+97 = 65569. A null
     * string throws NullPointerException.
     */
    public static int hash(char tag, String immutableData, String key) {
        int mixed = (tag * 31 + immutableData.hashCode()) * 31;
        return key.hashCode() + mixed;
    }
}
