/*
 * Orders nodes so each appears after the nodes it depends on, using a depth-first walk over an
 * adjacency map from node to dependency list, and rejects cycles.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraph {
    /**
     * Maps each node to an ArrayList of its dependencies; a node without an entry has none.
     */
    public final androidx.collection.SimpleArrayMap edges = new androidx.collection.SimpleArrayMap();
    public final ObjectPool pool = new ObjectPool(10);
    public final ArrayList sortedList = new ArrayList();
    public final HashSet tempMarks = new HashSet();

    // Depth-first visit that appends each node after its dependencies.
    public final void visit(Object uri, ArrayList arrayList, HashSet hashSet) {
        // The output list doubles as the done set, so a shared dependency is emitted once; e.g.
        // with a→[b, c] and b→[c], visiting a yields [c, b, a].
        if (arrayList.contains(uri)) {
            return;
        }
        // A node still in the in-progress set has been reached again down its own path, which
        // means a cycle.
        if (hashSet.contains(uri)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(uri);
        ArrayList arrayList2 = (ArrayList) edges.getOrDefault(uri, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        hashSet.remove(uri);
        arrayList.add(uri);
    }
}
