package unnamed;

/**
 * Told when a font list's "load more" row is clicked, with the page to append.
 */
public interface ItemBinder {
    void onPageAppendClick(int page);
}
