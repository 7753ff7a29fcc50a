package unnamed;

import androidx.core.util.Pools;

/**
 * A pool of reusable objects holding at most maxPoolSize of them (20 by default). get() takes a
 * pooled one or makes a new one with createDelegate(); offer() gives one back.
 */
public class ObjectPool extends Pools.SimplePool {

    public ObjectPool() {
        this(20);
    }

    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    /** Makes a new item when the pool is empty; pools that make items override it. */
    public Object createDelegate() {
        return null;
    }

    public Object get() {
        Object item = acquire();
        return item != null ? item : createDelegate();
    }

    public void offer(Object item) {
        release(item);
    }
}
