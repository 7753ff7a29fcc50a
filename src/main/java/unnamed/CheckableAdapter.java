package unnamed;

/**
 * A list whose rows report a click as a check of their position (ClickDispatcher2 action 12).
 */
public final class CheckableAdapter {
    public ItemClickListener checkListener;
}
