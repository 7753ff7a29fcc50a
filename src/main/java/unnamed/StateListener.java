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

    /** A trim into path has started (the trim screens show their progress dialog). */
    default void onTrimStarted(String path) {
        remove(path);
    }

    /** A trim has ended; path is the result, trimmed tells whether it was cut at all. */
    default void onTrimFinished(String path, boolean trimmed) {
        setBoolean(path, trimmed);
    }
}
