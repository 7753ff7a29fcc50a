package unnamed;

/**
 * How a cache of one kind keeps entries: whether it keeps them at all and for how long (ms; 0
 * without limit).
 */
public interface CacheStrategy {
    boolean isCacheable();

    long getMaxAgeMs();
}
