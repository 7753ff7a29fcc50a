/*
 * Immutable pairing of two Class objects with a TypeFactory, exposed through public final fields.
 */
package unnamed;

public final class TypeBinding {
    public final Class firstType;
    public final TypeFactory factory;
    public final Class secondType;

    public TypeBinding(Class firstType, Class secondType, TypeFactory factory) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.factory = factory;
    }
}
