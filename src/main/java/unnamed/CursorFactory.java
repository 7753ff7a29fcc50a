package unnamed;

/**
 * Makes the queries of one kind over a DatabaseHolder's tables (MultiTypeHolder2 type 11 keeps
 * one beside its database).
 */
public final class CursorFactory {
    public final DatabaseHolder database;
    public final int kind;

    public CursorFactory(DatabaseHolder database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
