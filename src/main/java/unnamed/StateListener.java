package unnamed;

/**
 * Keyed edits of long and boolean values, plus remove, clear and apply.
 */
public interface StateListener {
    void setLong(String key, long value);

    void clear();

    void setBoolean(String key, boolean value);

    void apply();

    void remove(String key);
}
