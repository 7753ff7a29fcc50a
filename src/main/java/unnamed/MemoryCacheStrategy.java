package unnamed;

/**
 * The memory cache keeps every entry for as long as the process lives.
 */
public final class MemoryCacheStrategy implements CacheStrategy {
    public static final MemoryCacheStrategy instance = new MemoryCacheStrategy();

    private MemoryCacheStrategy() {
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public long getMaxAgeMs() {
        return 0L;
    }
}
