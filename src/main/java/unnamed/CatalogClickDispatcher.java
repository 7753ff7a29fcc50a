package unnamed;

/**
 * Owner of a catalog list whose taps (ClickDispatcher4 kind 9) go to its listener.
 */
public class CatalogClickDispatcher {
    public CatalogClickListener listener;
}
