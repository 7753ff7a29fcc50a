package unnamed;

import java.util.Iterator;

/**
 * A sequence of values that is walked by a new iterator each time.
 */
public interface ObservableCollection {
    Iterator iterator();
}
