package unnamed;

/**
 * The key that a context element is stored and looked up under.
 */
public interface ContextKey {
}
