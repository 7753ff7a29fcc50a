/*
 * Recycles LockEntry objects: obtain takes a pooled entry or makes a new one, and recycle returns
 * one to the queue; both lock the queue so threads can share one pool.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps up to ten released lock entries for reuse.
 */
public final class LockPool {
    private static final int MAX_POOL_SIZE = 10;
    public final int kind;
    private final Queue<LockEntry> pool = new ArrayDeque<>();

    public LockPool(int kind) {
        this.kind = kind;
    }

    public LockEntry obtain() {
        LockEntry entry;
        synchronized (pool) {
            entry = pool.poll();
        }
        return entry != null ? entry : new LockEntry();
    }

    public void recycle(LockEntry entry) {
        synchronized (pool) {
            // Once ten entries are kept, further recycled entries are not stored.
            if (pool.size() < MAX_POOL_SIZE) {
                pool.offer(entry);
            }
        }
    }
}
