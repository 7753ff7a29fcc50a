package unnamed;

/**
 * The fresh, empty state object that a listener holder of an unlisted kind keeps as its target.
 */
public final class ListenerState {
}
