package unnamed;

/**
 * A reusable key made by a pooling dispatcher: when done with, it goes back to that pool (which
 * keeps at most 20).
 */
public final class PooledTask {

    public final TaskDispatcher pool;

    public PooledTask(TaskDispatcher pool) {
        this.pool = pool;
    }

    public void offer() {
        this.pool.recycle(this);
    }
}
