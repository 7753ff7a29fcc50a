/*
 * Value wrapper around a HashSet whose equals and hashCode delegate to the set, so two TagSets
 * with the same elements are equal. Adding to or removing from tags changes the hash code.
 */
package unnamed;

import java.util.HashSet;

public final class TagSet {
    public final HashSet tags = new HashSet();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact TagSet class, which rules out subclasses as well as null.
        if (obj == null || TagSet.class != obj.getClass()) {
            return false;
        }
        return this.tags.equals(((TagSet) obj).tags);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.tags.hashCode();
    }
}
