/*
 * Keeps the SQL and an array of arguments. bindTo replays the array onto the compiled program,
 * binding null slots with bindNull2 and the rest as strings.
 */
package unnamed;

/**
 * A query with argCount arguments, bound by index from 1 (bindNull, bindString) before it runs and
 * cleared by release() afterwards.
 */
public final class QueryStatement implements QueryListener {
    private final String sql;
    private final Object[] args;

    private QueryStatement(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static QueryStatement acquire(int argCount, String sql) {
        return new QueryStatement(argCount, sql);
    }

    public void bindNull(int index) {
        // The index is 1-based: index 0, or one above argCount, throws
        // ArrayIndexOutOfBoundsException.
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
        // After release every slot is null, so a later bindTo binds all arguments as null.
        java.util.Arrays.fill(args, null);
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(ResourceWrapper program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull2(i + 1);
            } else {
                program.bindString2(i + 1, (String) args[i]);
            }
        }
    }
}
