package unnamed;

import android.graphics.Bitmap;

/**
 * Key of a pooled bitmap: its size in bytes and its config. Run hands it back to its pool.
 */
public final class PoolKey implements Task2 {
    public final ProviderFactory pool;
    public int size;
    public Bitmap.Config config;

    public PoolKey(ProviderFactory pool) {
        this.pool = pool;
    }

    @Override
    public final void run() {
        pool.offer(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PoolKey) {
            PoolKey other = (PoolKey) o;
            return size == other.size && Intrinsics.f(config, other.config);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 31 * size + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "[" + size + "](" + config + ")";
    }
}
