package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A weak reference to a resource in use, kept under its key by a Pool. When the resource is
 * collected the reference arrives on the pool's queue, and the pool drops its entry
 * (DispatchRunnable kind 3 drains the queue on a background thread).
 */
public class ReferenceNode extends WeakReference<Object> {
    public final Object key;

    public ReferenceNode(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }

    public static class Pool {
        public final Object referenceQueue = new ReferenceQueue<Object>();
        public final Map<Object, ReferenceNode> active = new HashMap<>();

        /**
         * Drops the entry of a collected resource, unless the key was reused meanwhile.
         */
        public synchronized void handleReference(ReferenceNode node) {
            if (this.active.get(node.key) == node) {
                this.active.remove(node.key);
            }
        }
    }
}
