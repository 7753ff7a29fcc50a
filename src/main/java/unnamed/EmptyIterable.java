/*
 * An Iterable whose every iterator call returns the shared ColorState.emptyIterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return ColorState.emptyIterator;
    }
}
