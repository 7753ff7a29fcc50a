package unnamed;

/**
 * A deferred task that the holder runs when asked, for example recording an undo step of the
 * card after an edit. Holders that have no such task ignore the call.
 */
public interface RefreshCallback {
    default void onRunTask() {
    }

    /** Reloads what the holder's screen shows; holders with nothing to reload ignore it. */
    default void refreshView() {
    }

    /** Lets the holder run its retry: search again or reload what it lists. */
    default void release() {
    }
}
