package unnamed;

/**
 * A growable list of objects kept as an array and a count; ClearableBuffer empties it.
 */
public final class ObjectBuffer {
    public Object[] items = new Object[10];
    public int size;
}
