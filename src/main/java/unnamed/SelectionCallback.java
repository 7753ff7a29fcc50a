package unnamed;

/**
 * Asked to clear the current font selection when the chosen font is no longer in the list.
 */
public interface SelectionCallback {
    void clearSelectedFont();
}
