package unnamed;

/**
 * An indexed set of context elements (a job, a dispatcher...), each under its key.
 */
public interface CoroutineContext {
    Object fold(Object accumulator, ContextOperation operation);

    ContextElement get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
