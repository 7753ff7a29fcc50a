package unnamed;

import java.util.ArrayList;

/**
 * Entry of the grouped LRU list (MultiTypeHolder2 type 19): a key, the values stored under it,
 * and its neighbours in a circular list; a new entry points at itself both ways.
 */
public final class LruNode {
    public final Object key;
    public ArrayList values;
    public LruNode next;
    public LruNode prev;

    public LruNode(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
