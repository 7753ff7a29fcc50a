package unnamed;

/**
 * Creates ViewModel instances for a class, optionally through a store owner.
 */
public interface FactoryRegistry {
    androidx.lifecycle.ViewModel createFor(Class clazz);

    androidx.lifecycle.ViewModel createWith(Class clazz, androidx.lifecycle.ViewModelStoreOwner owner);
}
