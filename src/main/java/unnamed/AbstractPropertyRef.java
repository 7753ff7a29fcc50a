/*
 * Abstract property reference that resolves to itself as its reflected element and casts that
 * element to GC to answer the delegate and getter queries. Invoking it with a receiver calls the
 * subclass's get.
 */
package unnamed;

public abstract class AbstractPropertyRef extends PropertyRefBase implements GC {
    public AbstractPropertyRef() {
    }

    public AbstractPropertyRef(Object object) {
        super(object);
    }

    public AbstractPropertyRef(Object object, Class clazz, String name, String signature, int flags) {
        super(object, clazz, name, signature, flags);
    }

    @Override
    public ReflectedElement computeReflected() {
        // Reading the static field loads ReflectionRegistry, and calling getClass on it throws
        // NullPointerException if the factory is null.
        ReflectionRegistry.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate(Object object) {
        return ((GC)this.getReflected()).getDelegate(object);
    }

    @Override
    public PropertyGetterRef getGetter() {
        return ((GC)this.getReflected()).getGetter();
    }

    @Override
    public GetterRef getGetterBase() {
        return this.getGetter();
    }

    @Override
    public Object invoke(Object object) {
        return this.get(object);
    }

    public abstract Object get(Object receiver);
}
