/*
 * Process-wide singleton whose static initializer attaches a new InstanceStore before publishing
 * the instance. The store field itself stays reassignable.
 */
package unnamed;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder instance;
    public InstanceStore store;

    static {
        SharedInstanceHolder sharedInstanceHolder = new SharedInstanceHolder();
        sharedInstanceHolder.store = new InstanceStore();
        instance = sharedInstanceHolder;
    }
}
