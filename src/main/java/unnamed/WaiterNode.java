/*
 * Linked wait-list node. The no-argument constructor records the calling thread, while SENTINEL's
 * thread stays null.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);

    public WaiterNode(int unused) {
    }

    public WaiterNode() {
        Thread currentThread = Thread.currentThread();
        this.thread = currentThread;
    }

    public volatile Thread thread;
    public volatile WaiterNode next;
}
