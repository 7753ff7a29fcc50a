package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The layout of one table: its columns by name, its foreign keys and its indices. The schema
 * check builds the expected layout in code and compares it with read(), which asks SQLite
 * (PRAGMA table_info, foreign_key_list, index_list, index_xinfo) for the table as it is.
 * Indices are only compared when both sides know them.
 */
public final class TableInfo {
    public final String name;
    public final Map<String, ColumnInfo> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, ColumnInfo> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        // The collections are wrapped read-only; a null indices set is kept as null so that equals
        // skips the index check.
        this.columns = Collections.unmodifiableMap(columns);
        this.foreignKeys = Collections.unmodifiableSet(foreignKeys);
        this.indices = indices == null ? null : Collections.unmodifiableSet(indices);
    }

    public static TableInfo read(ResourceWrapper database, String tableName) {
        return new TableInfo(tableName, readColumns(database, tableName), readForeignKeys(database, tableName),
                readIndices(database, tableName));
    }

    private static Map<String, ColumnInfo> readColumns(ResourceWrapper database, String tableName) {
        Cursor cursor = database.rawQueryString("PRAGMA table_info(`" + tableName + "`)");
        Map<String, ColumnInfo> columns = new HashMap<>();
        try {
            // A cursor without columns leaves the map empty instead of failing on the column
            // lookups.
            if (cursor.getColumnCount() > 0) {
                int nameIndex = cursor.getColumnIndex("name");
                int typeIndex = cursor.getColumnIndex("type");
                int notNullIndex = cursor.getColumnIndex("notnull");
                int pkIndex = cursor.getColumnIndex("pk");
                int defaultValueIndex = cursor.getColumnIndex("dflt_value");
                while (cursor.moveToNext()) {
                    String columnName = cursor.getString(nameIndex);
                    // Keyed by column name, so row order does not matter when two layouts are
                    // compared; any non-zero notnull value becomes true.
                    columns.put(columnName, new ColumnInfo(cursor.getInt(pkIndex), columnName, cursor.getString(typeIndex),
                            cursor.getString(defaultValueIndex), cursor.getInt(notNullIndex) != 0,
                            ColumnInfo.CREATED_FROM_DATABASE));
                }
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static Set<ForeignKey> readForeignKeys(ResourceWrapper database, String tableName) {
        Set<ForeignKey> foreignKeys = new HashSet<>();
        // foreign_key_list gives one row per column of each key, so a key on two columns spans two
        // rows.
        Cursor cursor = database.rawQueryString("PRAGMA foreign_key_list(`" + tableName + "`)");
        try {
            int idIndex = cursor.getColumnIndex("id");
            int seqIndex = cursor.getColumnIndex("seq");
            int tableIndex = cursor.getColumnIndex("table");
            int onDeleteIndex = cursor.getColumnIndex("on_delete");
            int onUpdateIndex = cursor.getColumnIndex("on_update");
            int fromIndex = cursor.getColumnIndex("from");
            int toIndex = cursor.getColumnIndex("to");
            // Rows of one key share an id; seq gives the order of its columns.
            Map<Integer, TreeMap<Integer, String[]>> columnsById = new TreeMap<>();
            Map<Integer, String[]> keyById = new HashMap<>();
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                TreeMap<Integer, String[]> keyColumns = columnsById.get(id);
                // The first row of an id supplies the referenced table and the on-delete and
                // on-update actions; later rows of that id only add column pairs.
                if (keyColumns == null) {
                    keyColumns = new TreeMap<>();
                    columnsById.put(id, keyColumns);
                    keyById.put(id, new String[]{cursor.getString(tableIndex), cursor.getString(onDeleteIndex),
                            cursor.getString(onUpdateIndex)});
                }
                // Example: rows (id 0, seq 1, b to y) and then (id 0, seq 0, a to x) end up as one
                // key with from [a, b] and to [x, y], because the TreeMap sorts by seq.
                keyColumns.put(cursor.getInt(seqIndex), new String[]{cursor.getString(fromIndex), cursor.getString(toIndex)});
            }
            for (Map.Entry<Integer, TreeMap<Integer, String[]>> entry : columnsById.entrySet()) {
                List<String> fromColumns = new ArrayList<>();
                List<String> toColumns = new ArrayList<>();
                for (String[] pair : entry.getValue().values()) {
                    fromColumns.add(pair[0]);
                    toColumns.add(pair[1]);
                }
                String[] key = keyById.get(entry.getKey());
                // The keys go into a set, so two identical keys count once.
                foreignKeys.add(new ForeignKey(key[0], key[1], key[2], fromColumns, toColumns));
            }
        } finally {
            cursor.close();
        }
        return foreignKeys;
    }

    /** Returns null when an index cannot be read, so that the indices are not compared. */
    private static Set<Index> readIndices(ResourceWrapper database, String tableName) {
        // index_list gives one row per index of the table, with how it was made and whether it is
        // unique.
        Cursor cursor = database.rawQueryString("PRAGMA index_list(`" + tableName + "`)");
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int originIndex = cursor.getColumnIndex("origin");
            int uniqueIndex = cursor.getColumnIndex("unique");
            // Without these result columns the indices are unknown rather than empty, so null is
            // returned.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                return null;
            }
            Set<Index> indices = new HashSet<>();
            while (cursor.moveToNext()) {
                // Only indices made by CREATE INDEX ("c"); those of PRIMARY KEY and UNIQUE are left out.
                if (!"c".equals(cursor.getString(originIndex))) {
                    continue;
                }
                // The unique column is 1 for a unique index; any other value reads as not unique.
                Index index = readIndex(database, cursor.getString(nameIndex), cursor.getInt(uniqueIndex) == 1);
                if (index == null) {
                    // One unreadable index makes the whole set null, so a partial set is never
                    // compared.
                    return null;
                }
                indices.add(index);
            }
            return indices;
        } finally {
            cursor.close();
        }
    }

    private static Index readIndex(ResourceWrapper database, String indexName, boolean unique) {
        // index_xinfo lists each entry of the index with its position, column id and column name.
        Cursor cursor = database.rawQueryString("PRAGMA index_xinfo(`" + indexName + "`)");
        try {
            int seqnoIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1) {
                return null;
            }
            // Sorted by seqno so the column list follows the index's key order: seqno 0 "a", seqno
            // 1 "b" and a row-id entry give [a, b].
            TreeMap<Integer, String> columnsBySeqno = new TreeMap<>();
            while (cursor.moveToNext()) {
                // A cid below 0 is the row id, not a column of the table.
                if (cursor.getInt(cidIndex) < 0) {
                    continue;
                }
                columnsBySeqno.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
            }
            return new Index(indexName, new ArrayList<>(columnsBySeqno.values()), unique);
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        if (name != null ? !name.equals(other.name) : other.name != null) {
            return false;
        }
        if (columns != null ? !columns.equals(other.columns) : other.columns != null) {
            return false;
        }
        if (foreignKeys != null ? !foreignKeys.equals(other.foreignKeys) : other.foreignKeys != null) {
            return false;
        }
        // If either side is unknown the indices are not compared, so a read whose indices are null
        // matches any expected indices.
        if (indices == null || other.indices == null) {
            return true;
        }
        return indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        // indices are left out of the hash because equals can ignore them, so two tables that
        // equals finds equal still share a hash code.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (columns != null ? columns.hashCode() : 0);
        result = 31 * result + (foreignKeys != null ? foreignKeys.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all four parts, including the indices that equals may skip.
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices="
                + indices + '}';
    }
}
