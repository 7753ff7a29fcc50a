package unnamed;

import java.io.Closeable;

/**
 * Runs the blocks of coroutines on some threads; one that owns its threads can be closed.
 */
public abstract class CloseableDispatcher implements Closeable {
    public abstract void dispatch(CoroutineContext context, Runnable block);

    @Override
    public abstract void close();
}
