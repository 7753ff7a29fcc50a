package unnamed;

/**
 * A query given as plain SQL, with its arguments (none by default) bound in order: a String,
 * number, byte[] or null each to its own index from 1.
 */
public final class StringQuery implements QueryListener {
    private final String sql;
    private final Object[] bindArgs;

    public StringQuery(String sql) {
        this(sql, null);
    }

    public StringQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(ResourceWrapper program) {
        if (bindArgs == null) {
            return;
        }
        for (int i = 0; i < bindArgs.length; i++) {
            Object arg = bindArgs[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull2(index);
            } else if (arg instanceof byte[]) {
                program.bindBlob2(index, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                program.bindDouble2(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong2(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                program.bindLong2(index, ((Boolean) arg) ? 1L : 0L);
            } else {
                program.bindString2(index, arg.toString());
            }
        }
    }
}
