package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * Hands a decode job the disk cache to read and write, made on first use.
 */
public interface DiskCacheProvider {
    DiskCache getDiskCache();
}
