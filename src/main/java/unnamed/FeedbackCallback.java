package unnamed;

/**
 * Receives the feedback text that the user wrote in the rating dialog.
 */
public interface FeedbackCallback {
    void onFeedback(String message);

    /** The dialog was cancelled. */
    default void onCancel() {
    }

    /** The dialog was dismissed. */
    default void onDismiss() {
    }
}
