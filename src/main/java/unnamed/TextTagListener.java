package unnamed;

/**
 * Told when the user picks a text tag, or clears the chosen one (ignored unless the implementer
 * takes it).
 */
public interface TextTagListener {
    void onTagSelected(String tag);

    default void onTagCleared() {
    }
}
