package unnamed;

/**
 * Marker of a listener of a background task; nothing is called through this type itself.
 */
public interface TaskListener {
}
