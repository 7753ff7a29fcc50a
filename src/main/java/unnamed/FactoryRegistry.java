package unnamed;

/**
 * Creates a PoolBase for a class, optionally tied to an owner.
 */
public interface FactoryRegistry {
    PoolBase createFor(Class clazz);

    PoolBase createWith(Class clazz, ViewModelOwner owner);
}
