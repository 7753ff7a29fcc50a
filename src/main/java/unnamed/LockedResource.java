package unnamed;

/**
 * Delegates getResourceClass(), get() and getSize() to b. After recycle releases b, b is null,
 * so these must not be called until it is set again.
 */
public final class LockedResource implements com.bumptech.glide.load.engine.Resource, com.bumptech.glide.util.pool.FactoryPools.Poolable {
    public static final androidx.core.util.Pools.Pool f = com.bumptech.glide.util.pool.FactoryPools.threadSafe(20, LockedResource::new);
    public com.bumptech.glide.load.engine.Resource b;
    public boolean c;
    public boolean d;
    public final com.bumptech.glide.util.pool.StateVerifier a = com.bumptech.glide.util.pool.StateVerifier.newInstance();

    @Override
    public final Class getResourceClass() {
        return b.getResourceClass();
    }

    /**
     * Unlocks, and throws if not locked. A recycle requested while locked runs now.
     */
    public final synchronized void b() {
        a.throwIfRecycled();
        if (!c) {
            throw new IllegalStateException("Already unlocked");
        }
        c = false;
        if (d) {
            recycle();
        }
    }

    @Override
    public final com.bumptech.glide.util.pool.StateVerifier getVerifier() {
        return a;
    }

    @Override
    public final Object get() {
        return b.get();
    }

    @Override
    public final int getSize() {
        return b.getSize();
    }

    @Override
    public final synchronized void recycle() {
        this.a.throwIfRecycled();
        d = true;
        // While locked, the wrapped value is released later on unlock
        if (!c) {
            b.recycle();
            b = null;
            f.release(this);
        }
    }
}
