package unnamed;

/**
 * Hears a click on a suggested tag.
 */
public interface TagClickListener2 {
    void onSuggestionClick(String category);

    /** A tap on the tag at position of a tag list (TagHandler). */
    default void onTagItemClick(int position, String tag) {
    }
}
