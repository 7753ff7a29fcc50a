package unnamed;

/**
 * A node of a linked map (key, value, and its neighbours in insertion order); as a registry entry
 * it also names the data class it reads and the resource class it gives.
 */
public class CacheEntry {
    public final Object key;
    public Object value;
    public CacheEntry next;
    public CacheEntry previous;
    public Class dataClass;
    public Class resourceClass;

    public CacheEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
