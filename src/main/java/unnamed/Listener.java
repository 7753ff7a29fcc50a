package unnamed;

/**
 * Listener of a confetti burst, kept in the burst's ConfigState; nothing calls it back yet.
 */
public interface Listener {
}
