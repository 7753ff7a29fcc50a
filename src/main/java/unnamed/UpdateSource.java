package unnamed;

/**
 * Something whose changes an update handler follows (kind 2 of EditorActionHandler keeps it, with
 * its throttled refresh).
 */
public interface UpdateSource {
}
