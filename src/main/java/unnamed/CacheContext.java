package unnamed;

/**
 * An action bound to the context it runs in: a popup's click action, or the provider of a
 * network cache folder, whose context (an android Context) gives the app's cache directory.
 */
public abstract class CacheContext {
    public Object context;

    /** Runs the action. */
    public abstract void perform();
}
