/*
 * A map key made of a name and a type. Two keys are equal when their types are the same reference
 * and their names are equal, and the hash is the name's hash times 31 plus the type's hash.
 */
package unnamed;

public final class ResourceKey {
    public String name;
    public ResourceType type;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceKey)) {
            return false;
        }
        final ResourceKey other = (ResourceKey) o;
        return this.type == other.type && this.name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() * 31 + this.type.hashCode();
    }
}
