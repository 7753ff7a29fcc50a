package unnamed;

/**
 * Common marker of the listener and function types; it declares no members.
 */
public interface BaseListener {
}
