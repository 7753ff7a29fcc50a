package unnamed;

/**
 * Makes decode jobs for an image loader's pool: the disk cache provider ({@link #c}) and the pool
 * ({@link #d}) that every new job gets. Stands for glide's Engine.DecodeJobFactory, which is not
 * public; a kind 9 MultiCallbackAdapter creates the jobs.
 */
public final class DecodeJobFactory {
    public final Object c;
    public final Object d;

    public DecodeJobFactory(Object diskCacheProvider, Object pool) {
        this.c = diskCacheProvider;
        this.d = pool;
    }
}
