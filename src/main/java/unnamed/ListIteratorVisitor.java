package unnamed;

import java.util.ListIterator;

/**
 * This is a single-method callback that receives a ListIterator over some list.
 */
public interface ListIteratorVisitor {
    /**
     * Visits the list iterator.
     */
    public void visit(ListIterator itr);
}
