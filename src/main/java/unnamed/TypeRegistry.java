/*
 * Holds one shared MapEntryDescriptor, built from STRING and MESSAGE field kinds and
 * MessageValue's default instance.
 */
package unnamed;

public abstract class TypeRegistry {
    public static final MapEntryDescriptor registry = new MapEntryDescriptor(WireFieldKind.STRING, WireFieldKind.MESSAGE, MessageValue.defaultInstance());

    public TypeRegistry() {
    }
}
