package unnamed;

/**
 * Access of one kind to the tables of a DatabaseHolder's database.
 */
public final class DatabaseAccessor {
    public final DatabaseHolder database;
    public final int kind;

    public DatabaseAccessor(DatabaseHolder database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
