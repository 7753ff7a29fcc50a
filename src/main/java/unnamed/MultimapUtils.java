/*
 * Static wrappers that forward straight to Guava SetMultimap: entries and get return the
 * multimap's views, removeAll returns the removed values, and replaceValues returns the values it
 * replaced.
 */
package unnamed;

import com.google.common.collect.SetMultimap;

import java.util.Collection;

public abstract class MultimapUtils {

    public static Collection entries(SetMultimap multimap) {
        return multimap.entries();
    }

    public static Collection getValues(SetMultimap multimap, Object key) {
        return multimap.get(key);
    }

    public static Collection removeValues(SetMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }

    public static Collection replaceValues(SetMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }

}
