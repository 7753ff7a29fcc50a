package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The keys of the items used last, newest last; loading them is a suspend call that answers at
 * once.
 */
public final class RecentItemsRepository {
    public static final LinkedHashSet recentKeys = new LinkedHashSet();

    public synchronized void add(Object key) {
        recentKeys.remove(key);
        recentKeys.add(key);
    }

    /** The recent keys, newest first. */
    public Object loadRecent(Continuation3 continuation) {
        ArrayList list;
        synchronized (this) {
            list = new ArrayList(recentKeys);
        }
        java.util.Collections.reverse(list);
        return list;
    }

    public static Object load(RecentItemsRepository repository, Object unused, Continuation3 continuation) {
        return repository.loadRecent(continuation);
    }
}
