/*
 * Pairs a Glide cache-directory getter with a fixed size limit of 262144000, which is 250 × 1024 ×
 * 1024.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public final class DiskCacheConfig {
    public final DiskLruCacheFactory.CacheDirectoryGetter factory;
    public final long maxSize = 262144000L;

    public DiskCacheConfig(DiskLruCacheFactory.CacheDirectoryGetter cacheFactory) {
        this.factory = cacheFactory;
    }
}
