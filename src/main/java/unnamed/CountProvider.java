package unnamed;

/**
 * Gives a count, and the cache strategy to use for a kind of cache.
 */
public interface CountProvider {
    int getCount();

    CacheStrategy getStrategy(CacheType cacheType);
}
