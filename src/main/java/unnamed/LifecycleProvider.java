package unnamed;

/**
 * Implemented by objects that expose a ComponentLifecycle through getLifecycle.
 */
public interface LifecycleProvider {
    ComponentLifecycle getLifecycle();
}
