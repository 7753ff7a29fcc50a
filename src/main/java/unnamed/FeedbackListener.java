package unnamed;

/**
 * The feedback dialog's outcome: cancelled, dismissed, or a message to send to support.
 */
public interface FeedbackListener {
    void onFeedbackCanceled();

    void onFeedbackDismissed();

    void sendFeedback(String message);
}
