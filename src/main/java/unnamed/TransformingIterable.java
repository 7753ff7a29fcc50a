/*
 * An iterable whose constructor decides how values are produced: the supplier constructor sets
 * mode 0 and the collection constructor sets mode 1. Both store the source and the function,
 * checking the function under a label first. On every call, iterator builds a new
 * TransformIterator or TreeNodeIterator over this object.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterable implements ObservableCollection {
    public final Object source;
    public final ThrowableCallback function;
    // 0: values come from a supplier, 1: values of a source collection are transformed
    public final int mode;

    public TransformingIterable(final ZeroArgSupplier source, final ThrowableCallback function) {
        this.mode = 0;
        Preconditions2.checkNotNull(function, "getNextValue");
        this.source = source;
        this.function = function;
    }

    public TransformingIterable(final ObservableCollection source, final ThrowableCallback function) {
        this.mode = 1;
        Preconditions2.checkNotNull(function, "transformer");
        this.source = source;
        this.function = function;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0: {
                return new TransformIterator(this);
            }
            default: {
                return new TreeNodeIterator(this);
            }
        }
    }
}
