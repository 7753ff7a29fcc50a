/*
 * Pool key that identifies arrays by their size and class. run() returns the key to its owning
 * ProviderFactory through offer(), and equals/hashCode use only size and arrayClass, so any two
 * keys with equal fields are interchangeable.
 */
package unnamed;

public final class ArrayPoolKey implements Task2 {
    public final ProviderFactory pool;
    public int size;
    public Class arrayClass;

    public ArrayPoolKey(ProviderFactory pool) {
        this.pool = pool;
    }

    @Override
    public final void run() {
        pool.offer(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ArrayPoolKey) {
            ArrayPoolKey other = (ArrayPoolKey) o;
            // Classes are compared by reference, so a null arrayClass equals only another null.
            return size == other.size && arrayClass == other.arrayClass;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = size;
        // Example: size 4 with a null class gives 31 * 4 + 0 = 124.
        result = 31 * result + (arrayClass != null ? arrayClass.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Key{"
                + "size=" + size
                + "array=" + arrayClass
                + "}";
    }
}
