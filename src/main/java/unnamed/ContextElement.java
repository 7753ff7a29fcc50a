package unnamed;

/**
 * An element of a coroutine context, which is a context of itself alone.
 */
public interface ContextElement extends CoroutineContext {
    ContextKey getKey();
}
