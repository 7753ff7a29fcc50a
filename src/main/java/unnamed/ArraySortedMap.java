/*
 * Maps Comparable keys by keeping up to maxArraySize of the smallest ones sorted in a list, found
 * by binary search, and the rest in a TreeMap created on first overflow. putEntry and
 * removeArrayEntryAt keep every list key below every overflow key. A full list pushes its last
 * entry into the overflow map, and a removal pulls the smallest overflow entry back. Once
 * immutable is set, each mutator throws UnsupportedOperationException. entrySet returns one
 * ArraySortedMapEntrySet view, made on first use.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

// Map keeping up to maxArraySize entries in a sorted array list; the rest go to a tree map.
public final class ArraySortedMap extends AbstractMap {
    public static final int ZERO;
    public boolean immutable;
    /**
     * View created on the first entrySet call and reused afterwards.
     */
    public volatile ArraySortedMapEntrySet entrySetView;
    public final int maxArraySize;
    /**
     * Starts as an immutable empty list and is replaced by an ArrayList with capacity maxArraySize
     * on the first insert.
     */
    public List entries;
    /**
     * Starts as an immutable empty map. getOverflowMap replaces it with a TreeMap, whose ascending
     * order lets removeArrayEntryAt take the smallest key first.
     */
    public Map overflowMap;
    /**
     * Descending view of the TreeMap, set together with it.
     */
    public Map descendingOverflowMap;

    static {
        ZERO = 0;
    }

    public ArraySortedMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
        entries = Collections.emptyList();
        overflowMap = Collections.emptyMap();
        descendingOverflowMap = Collections.emptyMap();
    }

    // Returns the index of the key, or -(insertion point + 1) when it is absent.
    public final int binarySearch(Comparable key) {
        // Checking the last entry first lets a key larger than all present keys return the end
        // position without a search. For example, with keys 1, 3 and 5, key 4 ends with low at 2
        // and returns -3, which putEntry turns back into insertion point 2.
        int size = entries.size();
        int high = size - 1;
        if (high >= 0) {
            int compare = key.compareTo(((ArraySortedMapEntry) entries.get(high)).key);
            if (compare > 0) {
                return -(size + 1);
            }
            if (compare == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            int compare = key.compareTo(((ArraySortedMapEntry) entries.get(mid)).key);
            if (compare < 0) {
                high = mid - 1;
                continue;
            }
            // Reached only when compare is 0, so mid holds the key.
            if (compare <= 0) {
                return mid;
            }
            low = mid + 1;
        }
        return -(low + 1);
    }

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final Map.Entry getArrayEntryAt(int index) {
        return (Map.Entry) entries.get(index);
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!entries.isEmpty()) {
            entries.clear();
        }
        if (!overflowMap.isEmpty()) {
            overflowMap.clear();
        }
    }

    @Override
    public final boolean containsKey(Object o) {
        // A key that is not Comparable fails with ClassCastException at this cast.
        Comparable key = (Comparable) o;
        return binarySearch(key) >= 0 || overflowMap.containsKey(key);
    }

    public final Iterable getOverflowEntries() {
        return overflowMap.isEmpty() ? EmptyEntries.iterable : overflowMap.entrySet();
    }

    /**
     * Requires a mutable map even for reading, because it may create the TreeMap.
     */
    public final SortedMap getOverflowMap() {
        checkMutable();
        // The instanceof test keeps an existing, emptied TreeMap instead of replacing it.
        if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
            TreeMap map = new TreeMap<>();
            overflowMap = map;
            descendingOverflowMap = map.descendingMap();
        }
        return (SortedMap) overflowMap;
    }

    @Override
    public final Set entrySet() {
        if (entrySetView == null) {
            entrySetView = new ArraySortedMapEntrySet(this);
        }
        return entrySetView;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Maps of other types fall back to the entry-by-entry comparison of AbstractMap.
        if (!(o instanceof ArraySortedMap)) {
            return super.equals(o);
        }
        ArraySortedMap other = (ArraySortedMap) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        // With equal list sizes the lists are compared position by position and then the overflow
        // maps; differing list sizes fall back to comparing entry sets.
        int arraySize = entries.size();
        if (arraySize != other.entries.size()) {
            return entrySet().equals(other.entrySet());
        }
        for (int i = 0; i < arraySize; i++) {
            if (!getArrayEntryAt(i).equals(other.getArrayEntryAt(i))) {
                return false;
            }
        }
        if (arraySize != size) {
            return overflowMap.equals(other.overflowMap);
        }
        return true;
    }

    /**
     * An existing key has its value replaced through the entry's setValue. For example, with
     * maxArraySize 2 holding keys 1 and 3, putting 2 moves 3 into the overflow map and inserts 2
     * at index 1. Putting 5 then gets insertion point 2 and goes straight to overflow.
     */
    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int index = binarySearch(key);
        if (index >= 0) {
            return ((ArraySortedMapEntry) entries.get(index)).setValue(value);
        }
        checkMutable();
        boolean empty = entries.isEmpty();
        int max = maxArraySize;
        if (empty && !(entries instanceof ArrayList)) {
            entries = new ArrayList<>(max);
        }
        int insertionPoint = -(index + 1);
        // An insertion point at or past the cap can only mean a full list and a key larger than
        // every list key, so the key belongs in overflow.
        if (insertionPoint >= max) {
            return getOverflowMap().put(key, value);
        }
        // Evicting the largest list entry first makes room while keeping list keys below overflow
        // keys.
        if (entries.size() == max) {
            ArraySortedMapEntry last = (ArraySortedMapEntry) entries.remove(max - 1);
            getOverflowMap().put(last.key, last.value);
        }
        entries.add(insertionPoint, new ArraySortedMapEntry(this, key, value));
        return null;
    }

    /**
     * Refilling from overflow keeps the list full whenever overflow entries exist.
     */
    public final Object removeArrayEntryAt(int index) {
        checkMutable();
        Object removed = ((ArraySortedMapEntry) entries.remove(index)).value;
        if (!overflowMap.isEmpty()) {
            // Move the smallest overflow entry into the array.
            Iterator iterator = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            // Appending at the end keeps the list sorted, because the smallest overflow key
            // exceeds every list key.
            entries.add(new ArraySortedMapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return removed;
    }

    @Override
    public final Object get(Object o) {
        Comparable key = (Comparable) o;
        int index = binarySearch(key);
        if (index >= 0) {
            return ((ArraySortedMapEntry) entries.get(index)).value;
        }
        return overflowMap.get(key);
    }

    @Override
    public final int hashCode() {
        int size = entries.size();
        int hash = 0;
        for (int i = 0; i < size; i++) {
            hash += ((ArraySortedMapEntry) entries.get(i)).hashCode();
        }
        return overflowMap.size() > 0 ? hash + overflowMap.hashCode() : hash;
    }

    @Override
    public final Object put(Object o, Object o1) {
        ArgChecks.check(o);
        return putEntry((Comparable) o, o1);
    }

    @Override
    public final Object remove(Object o) {
        checkMutable();
        Comparable key = (Comparable) o;
        int index = binarySearch(key);
        // A key found in the list is removed with an overflow refill; otherwise the overflow map
        // is tried.
        if (index >= 0) {
            return removeArrayEntryAt(index);
        }
        if (overflowMap.isEmpty()) {
            return null;
        }
        return overflowMap.remove(key);
    }

    @Override
    public final int size() {
        int size = entries.size();
        return overflowMap.size() + size;
    }
}
