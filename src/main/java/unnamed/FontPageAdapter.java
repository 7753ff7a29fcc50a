package unnamed;

/**
 * Paging state of a font list: its "load more" row asks the listener for the next page
 * (ClickDispatcher type 6).
 */
public final class FontPageAdapter {
    public ItemBinder pageAppendListener;
    public int pageIndex;
}
