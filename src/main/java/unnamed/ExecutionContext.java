package unnamed;

/**
 * The context that a cancellation is dispatched in.
 */
public interface ExecutionContext {
}
