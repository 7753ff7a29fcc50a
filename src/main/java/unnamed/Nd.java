/*
 * Serializable holder of a Kg array. Through readResolve, Java serialization swaps it for the
 * single value built by chaining plus over the array, starting from ho.INSTANCE.
 */
package unnamed;

import java.io.Serializable;

public final class Nd implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final Md Companion = new Md();
    private final Kg[] elements;

    // Folds the stored elements back into a single context on deserialization
    private final Object readResolve() {
        Kg[] contexts = this.elements;
        Kg result = ho.INSTANCE;

        // Elements are combined in array order, and an empty array returns ho.INSTANCE itself.
        for (int index = 0; index < contexts.length; ++index) {
            Kg element = contexts[index];
            result = result.plus(element);
        }

        return result;
    }

    public final Kg[] getElements() {
        return this.elements;
    }

    public Nd(Kg[] elements) {
        Intrinsics.l(elements, "elements");
        this.elements = elements;
    }
}
