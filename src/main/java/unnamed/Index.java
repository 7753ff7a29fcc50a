package unnamed;

import java.util.List;

/**
 * An index of a table as the schema check sees it: its name, its columns in order and whether it
 * is unique. Names made by Room ("index_" prefix) match any name with that prefix.
 */
public final class Index {
    public static final String DEFAULT_PREFIX = "index_";

    public final String name;
    public final List<String> columns;
    public final boolean unique;

    public Index(String name, List<String> columns, boolean unique) {
        this.name = name;
        this.columns = columns;
        this.unique = unique;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Index)) {
            return false;
        }
        Index other = (Index) o;
        if (unique != other.unique || !columns.equals(other.columns)) {
            return false;
        }
        if (name.startsWith(DEFAULT_PREFIX)) {
            return other.name.startsWith(DEFAULT_PREFIX);
        }
        return name.equals(other.name);
    }

    @Override
    public int hashCode() {
        int result = name.startsWith(DEFAULT_PREFIX) ? DEFAULT_PREFIX.hashCode() : name.hashCode();
        result = 31 * result + (unique ? 1 : 0);
        return 31 * result + columns.hashCode();
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + '}';
    }
}
