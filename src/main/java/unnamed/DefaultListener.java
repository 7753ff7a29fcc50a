package unnamed;

/**
 * The listener of a confetti burst when the caller sets none.
 */
public final class DefaultListener implements Listener {
}
