package unnamed;

/**
 * Delegates getResourceClass(), get() and getSize() to b. After recycle releases b, b is null,
 * so these must not be called until it is set again.
 */
public final class LF implements com.bumptech.glide.load.engine.Resource, cq {
    public static final androidx.core.util.Pools.Pool f = lj0.D(20, new Jn(17));
    public com.bumptech.glide.load.engine.Resource b;
    public boolean c;
    public boolean d;
    public final ld0 a = new ld0();

    @Override
    public final Class getResourceClass() {
        return b.getResourceClass();
    }

    /**
     * Unlocks, and throws if not locked. A recycle requested while locked runs now.
     */
    public final synchronized void b() {
        a.a();
        if (!c) {
            throw new IllegalStateException("Already unlocked");
        }
        c = false;
        if (d) {
            recycle();
        }
    }

    @Override
    public final ld0 c() {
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
        this.a.a();
        d = true;
        // While locked, the wrapped value is released later on unlock
        if (!c) {
            b.recycle();
            b = null;
            f.release(this);
        }
    }
}
