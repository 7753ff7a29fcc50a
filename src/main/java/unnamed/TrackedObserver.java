package unnamed;

/**
 * An observer of the database registered with the invalidation tracker, with the ids and names
 * of the tables it watches.
 */
public final class TrackedObserver {
    public final Object observer;
    public final int[] tableIds;
    public final String[] tableNames;

    public TrackedObserver(Object observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }
}
