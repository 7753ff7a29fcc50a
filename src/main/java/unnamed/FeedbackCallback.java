package unnamed;

/**
 * Receives the feedback text that the user wrote in the rating dialog.
 */
public interface FeedbackCallback {
    void onFeedback(String message);
}
