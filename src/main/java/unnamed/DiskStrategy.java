package unnamed;

/**
 * The disk cache keeps entries for maxAgeMs (0: without limit); disabled turns it off.
 */
public final class DiskStrategy implements CacheStrategy {
    public final int maxAgeMs;
    public final boolean disabled;

    public DiskStrategy(int maxAgeMs, boolean disabled) {
        this.maxAgeMs = maxAgeMs;
        this.disabled = disabled;
    }

    @Override
    public boolean isCacheable() {
        return !disabled;
    }

    @Override
    public long getMaxAgeMs() {
        return maxAgeMs;
    }
}
