package unnamed;

/**
 * A deferred task that the holder runs when asked, for example recording an undo step of the
 * card after an edit. Holders that have no such task ignore the call.
 */
public interface RefreshCallback {
    default void onRunTask() {
    }
}
