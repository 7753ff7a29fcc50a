/*
 * Holds seven values in final fields, which the constructor sets in argument order. Nothing checks
 * them, so any of them may be null.
 */
package unnamed;

/**
 * The seven parts of a builder, fixed once built.
 */
public final class PartsBundle {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public PartsBundle(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
