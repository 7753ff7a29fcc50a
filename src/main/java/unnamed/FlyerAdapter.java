package unnamed;

/**
 * A list of flyer templates: a click on a row hands its template to the listener
 * (ClickDispatcher4 type 2).
 */
public final class FlyerAdapter {
    public ItemClickListener listener;
}
