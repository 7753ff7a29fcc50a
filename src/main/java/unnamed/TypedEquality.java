/*
 * Equal only to another TypedEquality that EqualityBase also deems equal. hashCode stays the
 * superclass's, which keeps the two consistent.
 */
package unnamed;

public final class TypedEquality extends EqualityBase {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypedEquality) || !super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
