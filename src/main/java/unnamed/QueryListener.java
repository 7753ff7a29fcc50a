package unnamed;

/**
 * A query that the database wrapper runs: its SQL, and the binding of its arguments to the
 * compiled program (a ResourceWrapper around the SQLiteProgram).
 */
public interface QueryListener {
    String getSql();

    void bindTo(ResourceWrapper program);
}
