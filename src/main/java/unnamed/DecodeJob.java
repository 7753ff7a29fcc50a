package unnamed;

/**
 * One image decode job, made for a pool: it keeps the disk cache provider it writes through and
 * the pool it returns to. Stands for glide's DecodeJob, which is not public.
 */
public final class DecodeJob {
    public final DiskCacheProvider diskCacheProvider;
    public final androidx.core.util.Pools.Pool pool;

    public DecodeJob(DiskCacheProvider diskCacheProvider, androidx.core.util.Pools.Pool pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
