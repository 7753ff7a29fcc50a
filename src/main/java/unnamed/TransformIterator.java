package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a generated sequence: the first value comes from the supplier, each next one from the
 * function applied to the previous value; a null value ends the sequence.
 */
public final class TransformIterator implements Iterator {
    public final TransformingIterable sequence;
    // -2 not started, -1 no next value, 0 next value not computed, 1 next value ready.
    private int state = -2;
    private Object nextItem;

    public TransformIterator(TransformingIterable sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        nextItem = state == -2 ? ((ZeroArgSupplier) sequence.source).invoke() : sequence.function.invoke(nextItem);
        state = nextItem == null ? -1 : 1;
    }

    @Override
    public boolean hasNext() {
        if (state < 0 || state == 0) {
            if (state != -1) {
                calcNext();
            }
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        state = 0;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
