/*
 * A LinkedMap that also indexes each CacheEntry by key in a HashMap, so get answers from the index
 * without walking the inherited head-to-tail chain. putIfAbsent both appends to that chain and
 * indexes the entry, and remove clears both.
 */
package unnamed;

import java.util.HashMap;

public final class LinkedMapCache extends LinkedMap {
    public final HashMap entries;

    public LinkedMapCache() {
        this.entries = new HashMap<>();
    }

    @Override
    public final CacheEntry get(final Object key) {
        return (CacheEntry) this.entries.get(key);
    }

    @Override
    public final Object remove(final Object key) {
        final Object removed = super.remove(key);
        this.entries.remove(key);
        return removed;
    }

    /**
     * Returns the existing value for a known key; otherwise appends a new tail entry, bumps size
     * and returns null.
     */
    public final Object putIfAbsent(final Object key, final Object value) {
        final CacheEntry existing = this.get(key);
        if (existing != null) {
            return existing.value;
        }
        final HashMap entries = this.entries;
        final CacheEntry entry = new CacheEntry(key, value);
        ++this.size;
        final CacheEntry tail = this.tail;
        if (tail == null) {
            this.head = entry;
            this.tail = entry;
        } else {
            tail.next = entry;
            entry.previous = tail;
            this.tail = entry;
        }
        entries.put(key, entry);
        return null;
    }
}
