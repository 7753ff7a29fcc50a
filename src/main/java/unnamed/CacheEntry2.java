package unnamed;

/**
 * An entry of a priority-ordered list: its value and the metadata that orders it (lower priority
 * values come first).
 */
public class CacheEntry2 {
    public static final class Metadata {
        public final int priority;

        public Metadata(int priority) {
            this.priority = priority;
        }
    }

    public final Object value;
    public final Metadata metadata;

    public CacheEntry2(Object value, Metadata metadata) {
        this.value = value;
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        return value + " (priority " + metadata.priority + ")";
    }
}
