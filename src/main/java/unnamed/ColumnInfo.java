package unnamed;

import java.util.Locale;

/**
 * One column of a table as the schema check sees it: its place in the primary key (0 when not in
 * it), name, declared type, default value, NOT NULL, and whether it was read from the database (2)
 * or declared in code (1). Two columns are equal when they would store the same data: the type is
 * compared by its SQLite affinity.
 */
public final class ColumnInfo {
    public static final int CREATED_FROM_UNKNOWN = 0;
    public static final int CREATED_FROM_ENTITY = 1;
    public static final int CREATED_FROM_DATABASE = 2;

    public final int primaryKeyPosition;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    public final int createdFrom;
    // One of the affinities below, found from the type as SQLite does (section 3.1 of its type docs).
    public final int affinity;

    public static final int AFFINITY_UNDEFINED = 1;
    public static final int AFFINITY_TEXT = 2;
    public static final int AFFINITY_INTEGER = 3;
    public static final int AFFINITY_REAL = 4;
    public static final int AFFINITY_BLOB = 5;

    public ColumnInfo(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.createdFrom = createdFrom;
        this.affinity = findAffinity(type);
    }

    private static int findAffinity(String type) {
        if (type == null) {
            return AFFINITY_BLOB;
        }
        String upper = type.toUpperCase(Locale.US);
        if (upper.contains("INT")) {
            return AFFINITY_INTEGER;
        }
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return AFFINITY_TEXT;
        }
        if (upper.contains("BLOB")) {
            return AFFINITY_BLOB;
        }
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return AFFINITY_REAL;
        }
        return AFFINITY_UNDEFINED;
    }

    public boolean isPrimaryKey() {
        return primaryKeyPosition > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColumnInfo)) {
            return false;
        }
        ColumnInfo other = (ColumnInfo) o;
        if (isPrimaryKey() != other.isPrimaryKey()) {
            return false;
        }
        if (!name.equals(other.name) || notNull != other.notNull) {
            return false;
        }
        // A default value is only compared when both sides know it: a column declared in code
        // with none matches any default found in the database, and the other way round.
        if (createdFrom == CREATED_FROM_ENTITY && other.createdFrom == CREATED_FROM_DATABASE
                && defaultValue != null && !defaultValue.equals(other.defaultValue)) {
            return false;
        }
        if (createdFrom == CREATED_FROM_DATABASE && other.createdFrom == CREATED_FROM_ENTITY
                && other.defaultValue != null && !other.defaultValue.equals(defaultValue)) {
            return false;
        }
        if (createdFrom != CREATED_FROM_UNKNOWN && createdFrom == other.createdFrom
                && (defaultValue != null ? !defaultValue.equals(other.defaultValue) : other.defaultValue != null)) {
            return false;
        }
        return affinity == other.affinity;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + affinity;
        result = 31 * result + (notNull ? 1231 : 1237);
        result = 31 * result + (isPrimaryKey() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
