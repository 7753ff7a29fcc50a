package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The job of a coroutine context, which can be cancelled with a cause.
 */
public interface CancellableJob extends ContextElement {
    void cancel(CancellationException cause);
}
