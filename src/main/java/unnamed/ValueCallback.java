package unnamed;

/**
 * Marker of the holders that hand a value back to a screen; nothing is called through this
 * type itself.
 */
public interface ValueCallback {
}
