package unnamed;

/**
 * A doubly linked list of CacheEntry nodes in insertion order (head to tail), looked up by key by
 * walking it.
 */
public class LinkedMap {
    public CacheEntry head;
    public CacheEntry tail;
    public int size;

    public CacheEntry get(Object key) {
        CacheEntry entry = head;
        while (entry != null && !Intrinsics.f(entry.key, key)) {
            entry = entry.next;
        }
        return entry;
    }

    public Object remove(Object key) {
        CacheEntry entry = get(key);
        if (entry == null) {
            return null;
        }
        size--;
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            head = entry.next;
        }
        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            tail = entry.previous;
        }
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }
}
